/*
 * Runs one of the book detail screen's posted loading steps, chosen by action: 0 and 1 both end
 * loading through showLoading(false). Any other value turns on the refresh spinner, hides the
 * content and starts the shimmer placeholder.
 */
package com.app.imranseries.activity;

import android.view.View;

public final class BookDetailRunnable implements Runnable {

    public final int action;
    public final ActivityBookDetail detail;

    public BookDetailRunnable(ActivityBookDetail detail, int action) {
        this.action = action;
        this.detail = detail;
    }

    @Override
    public void run() {
        switch (action) {
            // loadDetail
            case 0:
                detail.showLoading(false);
                break;

            // refreshDetail
            case 1:
                detail.showLoading(false);
                break;

            // showLoading
            default:
                // Spinner, content and shimmer change together, so only the placeholder is visible
                // while loading.
                detail.mSwipeRefreshLayout.setRefreshing(true);
                detail.mContentLayout.setVisibility(View.GONE);
                detail.mShimmerViewContainer.setVisibility(View.VISIBLE);
                detail.mShimmerViewContainer.startShimmer();
                break;
        }
    }
}
