/*
 * Connects the category detail screen's book list to its actions. A tap hands the book to
 * tools.onBookClicked and then shows an interstitial. Reaching the end loads the next page while a
 * page token remains. Pull-to-refresh empties the list and loads it again from no token.
 */
package com.app.imranseries.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.adapter.AdapterBook;
import com.app.imranseries.model.Post;

public final class CategoryDetailListener
        implements AdapterBook.OnItemClickListener,
        AdapterBook.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final ActivityCategoryDetail detail;

    public CategoryDetailListener(ActivityCategoryDetail detail) {

        this.detail = detail;
    }

    @Override
    public final void onItemClick(Post obj) {
        ActivityCategoryDetail activity = this.detail;
        activity.tools.onBookClicked(activity, obj);
        activity.adsManager.showInterstitialAd();
    }

    @Override
    public final void onLoadMore() {
        ActivityCategoryDetail activity = this.detail;
        // A null token means there is no further page, so the adapter's null items are removed
        // instead of loading again.
        if (activity.sharedPref.getCategoryDetailToken() != null) {
            this.detail.startLoading();
        } else {
            activity.mBookAdapter.removeNullItems();
        }
    }

    @Override
    public final void onRefresh() {
        ActivityCategoryDetail activity = this.detail;
        // A call that has already run is cancelled first, so it does not deliver into the list
        // being cleared.
        if (activity.callbackCall != null && activity.callbackCall.isExecuted()) {
            activity.callbackCall.cancel();
        }
        activity.mBookAdapter.posts.clear();
        activity.mBookAdapter.notifyDataSetChanged();
        // Order matters: the list is cleared and the token reset before startLoading, so the
        // request begins again with no token.
        activity.sharedPref.resetCategoryDetailToken();
        activity.startLoading();
    }
}
