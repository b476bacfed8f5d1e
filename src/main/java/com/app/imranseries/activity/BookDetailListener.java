/*
 * Routes two kinds of events from the book detail screen. A tap on a label in the category list
 * opens that category. A swipe-to-refresh shows the loading state and hides it again one second
 * later through BookDetailRunnable action 1.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.adapter.AdapterCategoryList;

import java.util.List;

/**
 * Book detail listeners - OnItemClickListener and OnRefreshListener
 */
public final class BookDetailListener
        implements AdapterCategoryList.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final ActivityBookDetail detail;

    public BookDetailListener(ActivityBookDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(int position, List<String> listLabels) {
        Intent i = new Intent(detail.getApplicationContext(), ActivityCategoryDetail.class);
        // The position must be a valid index into listLabels.
        i.putExtra("key.EXTRA_OBJC", listLabels.get(position));
        detail.startActivity(i);
        detail.adsManager.destroyBannerAd();
    }

    @Override
    public void onRefresh() {
        detail.showLoading(true);
        // Handler() with no looper posts to the calling thread's looper, which here is the UI
        // thread that delivered the refresh.
        new Handler().postDelayed(new BookDetailRunnable(detail, 1), 1000);
    }
}
