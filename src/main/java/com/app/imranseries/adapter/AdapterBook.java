/*
 * Feeds a staggered grid of book posts, with paging and native ads mixed in. The shared posts list
 * holds three kinds of entry, and getItemViewType tells them apart: null is the loading footer, a
 * Post with a non-empty title is a book card, and any other Post is an ad slot. The caller appends
 * a footer with addLoadingItem, the scroll listener asks for the next page through
 * onLoadMoreListener when the last position comes into view, and addItems strips the footer,
 * inserts an ad slot and appends the page. The loading flag ties these steps together so that only
 * one page is requested at a time.
 */
package com.app.imranseries.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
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

public class AdapterBook extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder, where any
     * value other than VIEW_ITEM or VIEW_AD inflates the loading row.
     */
    private final int VIEW_PROG = 0;
    private final int VIEW_ITEM = 1;
    private final int VIEW_AD = 2;

    /**
     * The constructor stores the caller's list, not a copy, and entries are read by adapter
     * position; a null entry is the loading footer.
     */
    public final List<Post> posts;

    /**
     * Stops the scroll listener from calling onLoadMore again. It is set true after a request or
     * when a footer is added, and cleared only in removeNullItems, which addItems calls.
     */
    public boolean loading;
    /**
     * Set by the caller; while it is null the scroll listener never requests a page and leaves
     * loading unchanged.
     */
    public OnLoadMoreListener onLoadMoreListener;
    /**
     * Called on every book card click without a null check, so it must be set before cards can be
     * clicked.
     */
    public OnItemClickListener onItemClickListener;
    public final Context context;
    public final SharedPref sharedPref;
    public final AdsPref adsPref;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(Post posts);
    }

    /**
     * context must be an Activity because it is cast for AdsManager, and the paging listener is
     * attached only if recyclerView already has a StaggeredGridLayoutManager, so the layout
     * manager must be set before this adapter is built.
     */
    public AdapterBook(Context context, RecyclerView recyclerView, ArrayList<Post> posts) {
        this.posts = posts;
        this.context = context;
        this.sharedPref = new SharedPref(context);
        this.adsPref = new AdsPref(context);
        new AdsManager((Activity) context);

        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    int[] lastVisibleItemPositions = null;
                    // Returns one last visible position per span; passing null makes the manager
                    // allocate the array.
                    lastVisibleItemPositions = staggeredLayoutManager.findLastVisibleItemPositions(null);
                    int maxSize = 0;
                    // Keeps the largest position across spans, e.g. spans reporting {18, 19} give
                    // maxSize 19.
                    for (int i = 0; i < lastVisibleItemPositions.length; i++) {
                        if (i == 0) {
                            maxSize = lastVisibleItemPositions[i];
                        } else if (lastVisibleItemPositions[i] > maxSize) {
                            maxSize = lastVisibleItemPositions[i];
                        }
                    }
                    // Request the next page once the last item becomes visible
                    if (!loading) {
                        // Fires only when the last adapter position is visible, e.g. with 20
                        // entries maxSize must reach 19.
                        if (maxSize == getItemCount() - 1) {
                            if (onLoadMoreListener != null) {
                                int visibleThreshold;
                                if (sharedPref.getBookColumns() == 3) {
                                    if (adsPref.getAdStatus().equals("1")) {
                                        switch (adsPref.getAdType()) {
                                            case "admob":
                                            case "google_ad_manager":
                                            case "fan":
                                            case "facebook":
                                            case "startapp":
                                            case "applovin":
                                            case "applovin_max":
                                                visibleThreshold = getItemCount() / 13;
                                                onLoadMoreListener.onLoadMore();
                                                break;
                                            default:
                                                visibleThreshold = getItemCount() / 12;
                                                onLoadMoreListener.onLoadMore();
                                                break;
                                        }
                                    } else {
                                        visibleThreshold = getItemCount() / 12;
                                        onLoadMoreListener.onLoadMore();
                                    }
                                } else {
                                    if (adsPref.getAdStatus().equals("1")) {
                                        switch (adsPref.getAdType()) {
                                            case "admob":
                                            case "google_ad_manager":
                                            case "fan":
                                            case "facebook":
                                            case "startapp":
                                            case "applovin":
                                            case "applovin_max":
                                                visibleThreshold = getItemCount() / 11;
                                                onLoadMoreListener.onLoadMore();
                                                break;
                                            default:
                                                visibleThreshold = getItemCount() / 10;
                                                onLoadMoreListener.onLoadMore();
                                                break;
                                        }
                                    } else {
                                        visibleThreshold = getItemCount() / 10;
                                        onLoadMoreListener.onLoadMore();
                                    }
                                }
                                // Set after the request, so later scroll events do nothing until
                                // removeNullItems clears it.
                                loading = true;
                            }
                        }
                    }
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // A Post with a null or empty title is the slot that addItems creates for a native ad.
        Post post = posts.get(position);
        if (post == null) {
            return VIEW_PROG;
        } else {
            if (post.title != null && !post.title.equals("")) {
                return VIEW_ITEM;
            } else {
                return VIEW_AD;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Each view type gets its own layout and holder; onBindViewHolder tells them apart by
        // holder class, not by view type.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_books, parent, false);
            vh = new OriginalViewHolder(v);
        } else if (viewType == VIEW_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_card, parent, false);
            vh = new NativeAdViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new ProgressViewHolder(v);
        }

        return vh;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OriginalViewHolder) {
            Post p = posts.get(position);
            OriginalViewHolder v = (OriginalViewHolder) holder;
            v.titleView.setText(p.title);
            // labels must be non-null; the first label is shown as the category, and an empty list
            // falls back to a fixed string resource.
            if (p.labels.size() > 0) {
                v.labelView.setText(p.labels.get(0));
            } else {
                v.labelView.setText(context.getString(R.string.post_title_book));
            }
            // Parses the post's HTML content with jsoup and uses the first img tag as the cover.
            Elements elements = Parser.parse(p.content, "").select("img");
            if (!elements.isEmpty()) {
                // Spaces in the src are escaped as %20, and the image is loaded at 300 by 300
                // pixels with disk caching.
                Glide.with(context)
                        .load(elements.get(0).attr("src").replace(" ", "%20"))
                        .apply(new RequestOptions().override(300, 300))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(v.imageView);
            } else {
                // Holders are recycled, so without this clear a card with no image would keep the
                // cover of an earlier post.
                Glide.with(context).clear(v.imageView);
            }
            // Captures this post, so each rebind replaces the listener with one for the current
            // item.
            View.OnClickListener clickListener = view -> onItemClickListener.onItemClick(p);
            v.container.setOnClickListener(clickListener);
        } else if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            nativeAdViewHolder.d(context, adsPref.getAdStatus(), adsPref.getAdType(), adsPref.getBackupAds(), adsPref.getAdMobNativeId(), adsPref.getAdManagerNativeId(), adsPref.getFanNativeUnitId(), adsPref.getAppLovinNativeAdManualUnitId(), adsPref.getAppLovinBannerMrecZoneId(), sharedPref.getIsDarkTheme());
            if (sharedPref.getIsDarkTheme()) {
                nativeAdViewHolder.e(R.drawable.bg_native_ad_card_dark);
            } else {
                nativeAdViewHolder.e(R.drawable.bg_native_ad_card);
            }
            // The same dimension is read for all four sides, giving the ad card even padding.
            int top = context.getResources().getDimensionPixelOffset(R.dimen.item_book_ad_padding);
            int bottom = context.getResources().getDimensionPixelOffset(R.dimen.item_book_ad_padding);
            int left = context.getResources().getDimensionPixelOffset(R.dimen.item_book_ad_padding);
            int right = context.getResources().getDimensionPixelOffset(R.dimen.item_book_ad_padding);
            nativeAdViewHolder.a.setPadding(left, top, right, bottom);
            nativeAdViewHolder.f(top, bottom, left, right);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

        // Footer and ad rows span every column while book cards take one. The cast assumes the
        // RecyclerView uses a StaggeredGridLayoutManager and throws ClassCastException otherwise.
        if (getItemViewType(position) == VIEW_PROG || getItemViewType(position) == VIEW_AD) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        } else {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(false);
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public void addItems(List<Post> items) {
        // Drops the loading footer and resets loading first, so itemCount below is the insert
        // position of the new page.
        removeNullItems();
        int itemCount = getItemCount();
        // An empty Post in the page is shown as a native ad
        if (adsPref.getAdStatus().equals("1")) {
            // When ad status is "1", the empty Post goes into the caller's list itself, so items
            // must be mutable. E.g. a page of 10 in two columns gets the slot at index 4 and grows
            // to 11; a three-column page needs at least 6 items, and with exactly 6 the slot lands
            // at the end.
            if (sharedPref.getBookColumns() == 3) {
                if (items.size() >= 6) {
                    items.add(6, new Post());
                }
                Log.d("INSERT_DATA", "3 columns");
            } else {
                if (items.size() >= 4) {
                    items.add(4, new Post());
                }
                Log.d("INSERT_DATA", "2 columns");
            }
        }

        // size is read after the ad insert, so the notified range covers the slot too.
        int size = items.size();
        posts.addAll(items);
        notifyItemRangeInserted(itemCount, size);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeNullItems() {
        loading = false;
        // getItemCount is read again on each pass because the list shrinks as footers are removed.
        for (int i = 0; i < getItemCount(); i++) {
            if (posts.get(i) == null) {
                posts.remove(i);
                notifyItemRemoved(i);
                // Steps back so the element shifted into index i is checked as well.
                i--;
            }
        }
    }

    public void addLoadingItem() {
        // No footer is added to an empty list; once one is added, loading blocks further requests
        // until addItems runs.
        if (getItemCount() != 0) {
            posts.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    /**
     * Holder for a book card; its views are looked up once, when it is inflated.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, labelView;
        public final ImageView imageView;
        public final LinearLayout container;

        public OriginalViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_book_title);
            labelView = v.findViewById(R.id.tv_category);
            imageView = v.findViewById(R.id.iv_book);
            container = v.findViewById(R.id.lyt_parent);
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
