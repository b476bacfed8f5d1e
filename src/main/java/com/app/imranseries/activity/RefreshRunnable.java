/*
 * Applies a refreshing flag to a target chosen by kind. For the category detail screen and the two
 * fragments, it sets the swipe spinner to the flag and shows a running shimmer whatever the flag's
 * value. Kinds 3 and above pass the target and the flag to static methods on AppLovin classes.
 */
package com.app.imranseries.activity;

import android.view.View;

import com.app.imranseries.fragment.FragmentBook;
import com.app.imranseries.fragment.FragmentCategory;

public final class RefreshRunnable implements Runnable {

    public final boolean refreshing;
    public final int kind;
    public final Object target;

    public RefreshRunnable(int kind, Object target, boolean refreshing) {
        this.kind = kind;
        this.target = target;
        this.refreshing = refreshing;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityCategoryDetail detail = (ActivityCategoryDetail) target;
                detail.mSwipeRefreshLayout.setRefreshing(refreshing);
                // The shimmer is shown and started even when refreshing is false, so this runnable
                // can't end the placeholder by itself.
                detail.mShimmerViewContainer.setVisibility(View.VISIBLE);
                detail.mShimmerViewContainer.startShimmer();
                break;
            }
            case 1: {
                FragmentBook self = (FragmentBook) target;
                self.swipeRefresh.setRefreshing(refreshing);
                self.shimmerLayout.setVisibility(View.VISIBLE);
                self.shimmerLayout.startShimmer();
                break;
            }
            case 2: {
                FragmentCategory category = (FragmentCategory) target;
                category.swipeRefresh.setRefreshing(refreshing);
                // Of the three screens, only the category fragment also hides its list while the
                // shimmer runs.
                category.recyclerView.setVisibility(View.GONE);
                category.shimmerLayout.setVisibility(View.VISIBLE);
                category.shimmerLayout.startShimmer();
                break;
            }
            case 3: {
                // The target must be an a_2 instance; the flag passes straight through.
                com.applovin.exoplayer2.b.g.a_2.c((com.applovin.exoplayer2.b.g.a_2) target, refreshing);
                break;
            }
            default: {
                com.applovin.impl.sdk.a.g.w((com.applovin.impl.sdk.a.g) target, refreshing);
            }
        }
    }
}
