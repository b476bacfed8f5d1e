/*
 * Displays a list of Post objects in a RecyclerView where each entry becomes a post card, a native
 * ad row or a progress row. getItemViewType classifies an entry: null means loading, a null title
 * means ad, and anything else is a post. onCreateViewHolder inflates the layout for that type and
 * onBindViewHolder fills it. Post cards show the title, the first category and the first image
 * found in the post's HTML content, and their taps reach itemClickListener through
 * AdapterClickListener.
 */
package com.app.imranseries.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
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
import java.util.Arrays;
import java.util.List;

import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class AdapterFavorite extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_AD = 2;
    private static final int VIEW_TYPE_LOADING = 0;
    public final AdsPref adsPref;
    public final Context context;
    public final List<Post> posts;
    public boolean loading;
    public OnItemClickListener itemClickListener;

    public AdapterFavorite(FragmentActivity context, RecyclerView view, ArrayList<Post> posts) {
        // The caller's list is kept by reference, so changes the caller makes to it show up here
        // and need matching notify calls on this adapter.
        this.posts = posts;
        this.context = context;
        SharedPref sharedPref = new SharedPref(context);
        adsPref = new AdsPref(context);
        AdsManager adsManager = new AdsManager(context);

        // The scroll tracking below is attached only when the RecyclerView uses a
        // StaggeredGridLayoutManager.
        if (view.getLayoutManager() instanceof StaggeredGridLayoutManager) {

            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    // Passing null lets the layout manager allocate the array, one position per
                    // span; the loop keeps the largest, e.g. spans at 7 and 9 give 9.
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

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list throws IndexOutOfBoundsException from get.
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
            // categories must be non-null; it is split on commas and only the first part is shown,
            // so "Drama,Action" shows "Drama" and an empty string shows an empty label.
            List<String> name =
                    new ArrayList<>(Arrays.asList(post.categories.split(",")));
            view.categoryView.setText(name.get(0));
            // jsoup parses content as HTML and the first img element's src is used, with spaces
            // encoded as %20; Glide loads it scaled to 300 by 300 and caches it on disk.
            Elements image = Parser.parse(post.content, "").select("img");
            if (!image.isEmpty()) {
                Glide.with(context).load(image.get(0).attr("src")
                        .replace(" ", "%20")).apply(new RequestOptions().override(300, 300)).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(view.imageView);
            } else {
                // Holders are recycled, so clearing stops a card without an image from keeping the
                // picture of the post it showed before.
                Glide.with(context).clear(view.imageView);
            }

            // A fresh listener per bind captures this row's post, so a recycled holder reports the
            // post it now shows.
            view.itemLayout.setOnClickListener(new AdapterClickListener(this, post, position, AdapterClickListener.TYPE_PARENT_FAVORITE));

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
            // The background drawable passed on follows the dark theme setting read from
            // SharedPref.
            if (sharedPref.getIsDarkTheme()) {
                nativeAdViewHolder.e(R.drawable.bg_native_ad_dark_medium);
            } else {
                nativeAdViewHolder.e(R.drawable.bg_native_ad_light_medium);
            }
            // getDimensionPixelOffset turns the item_ad_padding dimension into whole pixels for
            // the screen density, and the same value is used on all four sides.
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
            // Any holder that is not a post card or an ad is cast as a progress row, which matches
            // the fallback in onCreateViewHolder.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }

        // loading and ad rows span the full width of the grid
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // The cast above requires the layout manager to be a StaggeredGridLayoutManager, whose
        // LayoutParams carry the full-span flag; it is reset to false for posts because a recycled
        // holder may keep it from an earlier ad or loading row.
        if (getItemViewType(position) == VIEW_TYPE_LOADING || getItemViewType(position) == VIEW_TYPE_AD) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }

    }

    /**
     * viewType 1 inflates item_favorite, 2 the native ad layout, and any other value, including
     * the loading type 0, the progress layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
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

    /**
     * Looks up the card's views once per holder so each bind only sets values.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView categoryView;
        public final ImageView imageView;
        public final LinearLayout itemLayout;

        public OriginalViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.item_title);
            categoryView = v.findViewById(R.id.item_category);
            imageView = v.findViewById(R.id.item_image);
            itemLayout = v.findViewById(R.id.item_layout);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    public interface OnLoadMoreListener {

    }

}
