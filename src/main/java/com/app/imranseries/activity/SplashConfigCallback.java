package com.app.imranseries.activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.app.imranseries.callback.CallbackConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of the remote config file (SplashRunnable kind 0). Its blog, app, url, notification
 * and ads settings are stored, then init goes on through SplashRunnable kind 1. A failed fetch
 * goes on too, with the settings stored by an earlier start.
 */
public final class SplashConfigCallback implements Callback<CallbackConfig> {

    public final ActivitySplash activity;

    public SplashConfigCallback(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(@NonNull Call<CallbackConfig> call, @NonNull Response<CallbackConfig> response) {
        CallbackConfig resp = response.body();
        if (resp != null) {
            activity.sharedPref.saveBlog(resp.blog.blogger_id, resp.blog.api_key);
            activity.adsManager.saveConfig(activity.sharedPref, resp.app, resp.url);
            activity.adsManager.saveAds(activity.adsPref, resp.ads);
            activity.sharedPref.saveNotification(resp.notification.fcm_notification_topic, resp.notification.onesignal_app_id);
            activity.appStatus = resp.app.status;
        }
        activity.runOnUiThread(new SplashRunnable(activity, 1));
    }

    @Override
    public final void onFailure(@NonNull Call<CallbackConfig> call, @NonNull Throwable t) {
        Log.e("onFailure", "" + t.getMessage());
        activity.runOnUiThread(new SplashRunnable(activity, 1));
    }
}
