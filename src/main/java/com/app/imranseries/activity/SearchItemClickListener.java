/*
 * Acts as the item click listener for both adapters of ActivitySearch. A book click opens the book
 * through tools and requests an interstitial, and a history keyword click runs that search again.
 */
package com.app.imranseries.activity;

import android.view.View;

import com.app.imranseries.adapter.AdapterBook;
import com.app.imranseries.adapter.AdapterSearch;
import com.app.imranseries.model.Post;

public final class SearchItemClickListener implements AdapterBook.OnItemClickListener, AdapterSearch.OnItemClickListener {
    public final ActivitySearch search;

    public SearchItemClickListener(ActivitySearch search) {
        this.search = search;
    }

    @Override
    public final void onItemClick(Post post) {
        search.tools.onBookClicked(search, post);
        // No counter is checked, so each book click requests an interstitial.
        search.adsManager.showInterstitialAd();
        search.adsManager.destroyBannerAd();
    }

    @Override
    public final void onItemClick(String keyword) {
        // Runs a search for the chosen history keyword
        search.searchInput.setText(keyword);
        search.historyLayout.setVisibility(View.GONE);
        search.hideKeyboard();
        search.requestSearch();
    }
}
