/*
 * Handles the notification detail screen's label list and pull-to-refresh. A label tap opens the
 * category screen for that label and destroys the banner ad. A refresh turns loading on, and one
 * second later BloggerLoadRunnable kind 2 turns it off; that posted runnable issues no request
 * itself.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.adapter.AdapterCategoryList;

import java.util.List;

public final class NotificationDetailListener implements SwipeRefreshLayout.OnRefreshListener,
        AdapterCategoryList.OnItemClickListener {
    public final ActivityNotificationDetail detail;

    public NotificationDetailListener(ActivityNotificationDetail activityNotificationDetail) {

        this.detail = activityNotificationDetail;
    }

    @Override
    public final void onItemClick(int position, List list) {
        ActivityNotificationDetail activity = this.detail;
        Intent intent = new Intent(activity.getApplicationContext(), ActivityCategoryDetail.class);
        // The entry at position is cast to String, so the adapter's list must hold strings.
        intent.putExtra("key.EXTRA_OBJC", (String) list.get(position));
        activity.startActivity(intent);
        activity.adsManager.destroyBannerAd();
    }

    @Override
    public final void onRefresh() {
        this.detail.setLoading(true);
        // new Handler() binds to the calling thread's looper, and refresh callbacks arrive on the
        // UI thread.
        new Handler().postDelayed(new BloggerLoadRunnable(this.detail, 2), 1000);
    }
}
