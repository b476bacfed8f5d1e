/*
 * Handles category taps and pull-to-refresh for FragmentCategory. A tap starts
 * ActivityCategoryDetail with the category term as an extra and, when getActivity() is not null,
 * shows an interstitial; mode 1 stops there, any other mode also calls MainActivity.onItemOpened.
 * Refresh empties the adapter, turns loading on and one second later runs a
 * CategoryFragmentRunnable in mode 1, which calls loadCategories.
 */
package com.app.imranseries.fragment;

import android.content.Intent;
import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.activity.ActivityCategoryDetail;
import com.app.imranseries.activity.MainActivity;
import com.app.imranseries.adapter.AdapterCategory;
import com.app.imranseries.model.Category;

public final class CategoryFragmentListener implements SwipeRefreshLayout.OnRefreshListener, AdapterCategory.OnItemClickListener {
    /**
     * 1 skips onItemOpened; any other value calls it.
     */
    public final int mode;
    public final FragmentCategory category;

    public CategoryFragmentListener(FragmentCategory category, int mode) {
        this.mode = mode;
        this.category = category;
    }

    @Override
    public final void onItemClick(Category category) {
        Intent intent;
        switch (this.mode) {
            case 1:
                FragmentCategory fragmentCategory = this.category;
                intent = new Intent(fragmentCategory.getActivity(), ActivityCategoryDetail.class);
                // Only the term string is passed, not the Category object.
                intent.putExtra("key.EXTRA_OBJC", category.term);
                fragmentCategory.startActivity(intent);
                // The ad calls run only when getActivity() is not null. The activity has already been
                // started either way.
                if (fragmentCategory.getActivity() != null) {
                    ((MainActivity) fragmentCategory.getActivity()).adsManager.showInterstitialAd();
                    return;
                }
                return;
            default:
                FragmentCategory fragmentCategory2 = this.category;
                intent = new Intent(fragmentCategory2.getActivity(), ActivityCategoryDetail.class);
                intent.putExtra("key.EXTRA_OBJC", category.term);
                fragmentCategory2.startActivity(intent);
                if (fragmentCategory2.getActivity() != null) {
                    ((MainActivity) fragmentCategory2.getActivity()).adsManager.showInterstitialAd();
                    ((MainActivity) fragmentCategory2.getActivity()).onItemOpened();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRefresh() {
        FragmentCategory fragmentCategory = this.category;
        AdapterCategory adapterCategory = fragmentCategory.adapter;
        adapterCategory.categories.clear();
        // Notifying right after the clear leaves the list empty on screen during the one-second
        // wait.
        adapterCategory.notifyDataSetChanged();
        fragmentCategory.setLoading(true);
        // new Handler() binds to the calling thread's Looper, here the main thread that delivers
        // the refresh callback.
        new Handler().postDelayed(new CategoryFragmentRunnable(fragmentCategory, 1), 1000L);
    }
}
