/*
 * Displays at most ten related posts in a RecyclerView, each entry becoming a post card, a native
 * ad row or a progress row. Entries are classified as loading when null, as an ad when the title
 * is null, and as a post otherwise. getItemCount caps what the RecyclerView sees while posts may
 * hold more, and appendPosts drops null placeholders, adds new posts and notifies the inserted
 * range. Post cards show the title, first label and first HTML image, show or hide a badge by
 * comparing the post id with the stored post id, and send taps to itemClickListener through
 * AdapterClickListener.
 */
package com.app.imranseries.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.imranseries.R;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.model.Post;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solodroid.ads.sdk.format.NativeAdViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class AdapterRelated extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int VIEW_TYPE_ITEM = 1;
    private final static int VIEW_TYPE_AD = 2;
    private static final int VIEW_TYPE_LOADING = 0;
    public final SharedPref prefs;
    public final AdsPref adsPref;
    public final Context context;
    public final List<Post> posts;
    public boolean loading;
    public OnItemClickListener itemClickListener;

    /**
     * context must be an Activity, since it is cast to Activity for AdsManager; any other Context
     * throws ClassCastException here.
     */
    public AdapterRelated(Context context, RecyclerView view, ArrayList<Post> posts) {
        // The caller's list is kept by reference and is changed in place by appendPosts.
        this.posts = posts;
        this.context = context;
        this.prefs = new SharedPref(context);
        this.adsPref = new AdsPref(this.context);
        AdsManager adsManager = new AdsManager((Activity) context);

        if (view.getLayoutManager() instanceof StaggeredGridLayoutManager) {

            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    // One last-visible position comes back per span; the loop keeps the largest,
                    // e.g. 7 and 9 give 9.
                    int[] into = layoutManager.findLastVisibleItemPositions(null);

                    int lastVisibleItem = into[0];
                    for (int i : into) {
                        if (lastVisibleItem < i) {
                            lastVisibleItem = i;
                        }
                    }

                    if (!loading) {
                        getItemCount();
                    }
                }
            });
        }

        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                }

            }
        });

    }

    public void appendPosts(List<Post> posts) {
        // loading is reset to false before the list changes, and that flag is what the scroll
        // listener checks.
        loading = false;
        // drop loading placeholders before appending
        for (int i = 0; i < getItemCount(); i++) {
            // Only indices below getItemCount, at most ten, are scanned, and the bound is re-read
            // after each removal.
            if (this.posts.get(i) == null) {
                this.posts.remove(i);
                notifyItemRemoved(i);
                // Stepping back re-checks this index, which now holds the entry that remove
                // shifted down; nulls at 2 and 3 are both removed this way.
                i--;
            }
        }
        // The size is read after the removals, so the insert position follows the remaining rows.
        // For example, 4 rows plus 3 new posts notify an insert at position 4 with count 3; the
        // count stops at the ten-row cap, so 4 rows plus 10 posts notify 6.
        final int previousSize = getItemCount();
        // posts is the caller's list, so the caller sees the appended posts as well.
        this.posts.addAll(posts);
        notifyItemRangeInserted(previousSize, getItemCount() - previousSize);
    }

    @Override
    public int getItemCount() {
        // posts may hold more than ten entries, and those past the tenth are never bound; with 25
        // posts the count is 10, with 4 it is 4, with none it is 0.
        return Math.min(posts.size(), 10);
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        Post post = posts.get(position);
        if (post != null) {
            if (post.title == null) {
                return VIEW_TYPE_AD;
            } else return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_LOADING;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OriginalViewHolder) {
            Post post = posts.get(position);
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            view.titleView.setText(post.title);
            // labels must be non-null; an empty list shows the R.string.anime text instead of a
            // first label.
            if (post.labels.size() > 0) {
                view.labelView.setText(post.labels.get(0));
            } else {
                view.labelView.setText(context.getString(R.string.anime));
            }
            // jsoup parses content as HTML, and the first img src, with spaces as %20, is loaded
            // by Glide at 300 by 300 with disk caching.
            Elements image = Parser.parse(post.content, "").select("img");
            if (!image.isEmpty()) {
                Glide.with(context).load(image.get(0).attr("src")
                        .replace(" ", "%20")).apply(new RequestOptions().override(300, 300)).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(view.imageView);
            } else {
                // Clearing keeps a recycled holder from showing the previous post's image when
                // this post has none.
                Glide.with(context).clear(view.imageView);
            }
            // The badge is hidden for the post whose id equals the stored post id and shown for the
            // others. post.id must be non-null because equals is called on it.
            if (post.id.equals(prefs.getPostId())) {
                ((OriginalViewHolder) holder).currentBadge.setVisibility(View.GONE);
            } else {
                ((OriginalViewHolder) holder).currentBadge.setVisibility(View.VISIBLE);
            }
            // A new listener per bind captures this row's post, so recycled holders report what
            // they now show.
            view.itemLayout.setOnClickListener(new AdapterClickListener(this, post, position, AdapterClickListener.TYPE_PARENT_RELATED));

        } else if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            SharedPref sharedPref = new SharedPref(context);
            nativeAdViewHolder.d(
                    context,
                    adsPref.getAdStatus(),
                    adsPref.getAdType(),
                    adsPref.getBackupAds(),
                    adsPref.getAdMobNativeId(),
                    adsPref.getAdManagerNativeId(),
                    adsPref.getFanNativeUnitId(),
                    adsPref.getAppLovinNativeAdManualUnitId(),
                    adsPref.getAppLovinBannerMrecZoneId(),
                    sharedPref.getIsDarkTheme()
            );
            // The background drawable passed on follows the dark theme setting.
            if (sharedPref.getIsDarkTheme()) {
                nativeAdViewHolder.e(R.drawable.bg_native_ad_dark_medium);
            } else {
                nativeAdViewHolder.e(R.drawable.bg_native_ad_light_medium);
            }
            // The item_ad_padding dimension, converted to whole pixels for the screen density, is
            // used on all four sides.
            nativeAdViewHolder.a.setPadding(
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding)
            );
            nativeAdViewHolder.f(
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.item_ad_padding)
            );
        } else {
            // Any other holder is cast as a progress row, matching the fallback in
            // onCreateViewHolder.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }

        // loading and ad rows span the full width of the grid
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // The cast above requires a StaggeredGridLayoutManager; the flag is set false for posts
        // because a recycled holder may still carry it from an ad or loading row.
        if (getItemViewType(position) == VIEW_TYPE_LOADING || getItemViewType(position) == VIEW_TYPE_AD) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related, parent, false);
            holder = new OriginalViewHolder(view);
        } else if (viewType == VIEW_TYPE_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_ad, parent, false);
            holder = new NativeAdViewHolder(v);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    /**
     * Receives the Post of a tapped card when assigned to itemClickListener; a null listener makes
     * taps do nothing.
     */
    public interface OnItemClickListener {

        void onItemClick(Post obj);

    }

    public interface OnLoadMoreListener {

    }

    /**
     * Holds a card's views, including currentBadge, which onBindViewHolder shows or hides per
     * post.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView labelView;
        public final ImageView imageView;
        public final LinearLayout currentBadge;
        public final LinearLayout itemLayout;

        public OriginalViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.item_title);
            labelView = v.findViewById(R.id.item_category);
            imageView = v.findViewById(R.id.item_image);
            itemLayout = v.findViewById(R.id.item_layout);
            currentBadge = v.findViewById(R.id.item_current_badge);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

}
