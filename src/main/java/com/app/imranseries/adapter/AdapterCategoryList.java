/*
 * Shows a list of strings as chips, and picks each chip's background for the dark or light theme
 * stored in SharedPref. A tap on a chip's title is handled by a BookmarkClickListener built from
 * the chip's position, the constant 2 and this adapter.
 */
package com.app.imranseries.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imranseries.R;
import com.app.imranseries.activity.BookmarkClickListener;
import com.app.imranseries.database.prefs.SharedPref;

import java.util.List;

public class AdapterCategoryList extends RecyclerView.Adapter {

    /**
     * The caller's list is kept, not copied, so changes made to it appear only after a notify
     * call.
     */
    public final List<String> items;
    public interface OnItemClickListener {
        void onItemClick(final int position, List<String> items);
    }

    public OnItemClickListener onItemClickListener;

    public final Context context;
    public final SharedPref sharedPref;

    public AdapterCategoryList(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        sharedPref = new SharedPref(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder v = (ViewHolder) holder;
        final String s = items.get(position);
        v.titleView.setText(s);

        // The theme setting is read on every bind, so a rebind picks up a changed setting.
        if (sharedPref.getIsDarkTheme()) {
            v.container.setBackgroundResource(R.drawable.bg_chip_dark);
        } else {
            v.container.setBackgroundResource(R.drawable.bg_chip);
        }

        // A new listener is built on each bind so it carries the current position; only the title
        // view is made clickable, not the whole chip.
        BookmarkClickListener onClickListener = new BookmarkClickListener(
                position,
                2,
                AdapterCategoryList.this
        );
        v.titleView.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so chips take the theme of
        // the context passed to the constructor.
        View v = LayoutInflater.from(context).inflate(R.layout.item_category_chip, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final LinearLayout container;

        public ViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_chip_title);
            container = v.findViewById(R.id.lyt_chip);
        }
    }

}
