/*
 * Runs one of three steps for the notification detail screen, chosen by kind. Kind 0 builds a
 * Blogger post request, stores it in detail.call and enqueues it with DetailPostCallback. Kind 1
 * hides the content and shows a running shimmer. Any other value ends the loading state.
 */
package com.app.imranseries.activity;

import android.view.View;

import com.app.imranseries.rest.ApiInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BloggerLoadRunnable implements Runnable {
    public final ActivityNotificationDetail detail;
    public final int kind;

    public BloggerLoadRunnable(ActivityNotificationDetail detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                detail.setLoading(true);
                String bloggerId = detail.sharedPref.getBloggerId();
                String postId = detail.postId;
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Timeouts are 5 s to connect, 10 s to write and 30 s to read, and the cache is
                // turned off.
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS);
                OkHttpClient client = builder.readTimeout(30, TimeUnit.SECONDS).cache(null).build();
                // The key list is split on commas after ", " is collapsed, so "k1, k2" becomes k1
                // and k2; a saved position at or past the list's length falls back to index 0.
                String[] keys = detail.sharedPref.getAPIKey().replace(", ", ",").split(",");
                // The base URL embeds the blogger id and post id, and passes through Config.url
                // before Retrofit uses it.
                detail.call = new Retrofit.Builder().baseUrl(com.app.imranseries.Config.url("https://www.googleapis.com/blogger/v3/blogs/" + bloggerId + "/posts/" + postId + "/")).addConverterFactory(GsonConverterFactory.create()).client(client).build().create(ApiInterface.class).getPostDetail(keys[detail.sharedPref.getApiKeyPosition() < keys.length ? detail.sharedPref.getApiKeyPosition() : 0]);
                detail.call.enqueue(new DetailPostCallback(detail));
                return;
            }
            case 1: {
                detail.swipeRefresh.setRefreshing(true);
                detail.lytContent.setVisibility(View.GONE);
                detail.lytShimmer.setVisibility(View.VISIBLE);
                detail.lytShimmer.startShimmer();
                return;
            }
            default: {
                // NotificationDetailListener posts this kind one second after a refresh turns
                // loading on, so the refresh ends here.
                detail.setLoading(false);
            }
        }
    }
}
