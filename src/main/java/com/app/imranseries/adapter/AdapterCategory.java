/*
 * Binds Category items to cards that show the term, its first letter on a randomly colored tile
 * and an optional thumbnail loaded from the category image URL. A tap goes through showPopupMenu,
 * which only forwards the Category to onItemClickListener.
 */
package com.app.imranseries.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imranseries.R;
import com.app.imranseries.model.Category;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.List;
import java.util.Random;

public class AdapterCategory extends RecyclerView.Adapter {

    public List<Category> categories;
    public final Context context;

    public interface OnItemClickListener {
        void onItemClick(Category category);
    }

    /**
     * Called on every card tap without a null check, so it must be set before the list can be
     * tapped.
     */
    public OnItemClickListener onItemClickListener;

    public AdapterCategory(FragmentActivity context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder v = (ViewHolder) holder;
        Category c = categories.get(position);
        v.titleView.setText(c.term);

        // term must have at least one character, or substring throws
        // StringIndexOutOfBoundsException.
        String first = c.term.substring(0, 1);
        v.subtitleView.setText(first);

        // Random background color behind the first letter
        final int max = 15;
        // nextInt(15) yields 0 to 14, one index for each of the 15 colors, so max and the array
        // length must stay equal. The color is drawn again on each bind, so a card may change
        // color when it is scrolled back into view.
        int rand = new Random().nextInt(max);
        final int[] colors = new int[]{
                R.color.color1, R.color.color2, R.color.color3,
                R.color.color4, R.color.color5, R.color.color6,
                R.color.color7, R.color.color8, R.color.color9,
                R.color.color10, R.color.color11, R.color.color12,
                R.color.color13, R.color.color14, R.color.color15
        };
        v.imageView.setImageResource(colors[rand]);
        // image must be non-null. An empty string hides the thumbnail view, and otherwise spaces
        // in the URL are escaped as %20 before Glide loads it.
        if (!c.image.equals("")) {
            Glide.with(context)
                    .load(c.image.replace(" ", "%20"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .centerCrop()
                    .into(v.thumbnailView);
            v.thumbnailView.setVisibility(View.VISIBLE);
        } else {
            v.thumbnailView.setVisibility(View.GONE);

        }

        // Captures this bind's category, so the listener matches the recycled view's current item.
        View.OnClickListener clickListener = view -> showPopupMenu(view, c, position);
        v.container.setOnClickListener(clickListener);
    }

    private void showPopupMenu(View view, Category obj, int position) {
        onItemClickListener.onItemClick(obj);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false);
        return new ViewHolder(v);
    }

    /**
     * imageView is the colored tile behind the letter, and thumbnailView holds the picture loaded
     * by Glide.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, subtitleView;
        public final ImageView imageView;
        public final ImageView thumbnailView;
        public final LinearLayout container;

        public ViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_title);
            subtitleView = v.findViewById(R.id.tv_subtitle);
            imageView = v.findViewById(R.id.iv_thumbnail);
            thumbnailView = v.findViewById(R.id.iv_picture);
            container = v.findViewById(R.id.lyt_parent);
        }
    }

}
