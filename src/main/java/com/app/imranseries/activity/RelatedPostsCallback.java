package com.app.imranseries.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterRelated;
import com.app.imranseries.callback.CallbackPost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback handler for the related posts loading API call in the detail post activity.
 * Populates the related posts RecyclerView with posts sharing the first category label
 * of the currently viewed post. On a null response, moves to the next API key for later
 * requests, up to 10 times in a row.
 */
class RelatedPostsCallback implements Callback<CallbackPost> {
    public final AdapterRelated relatedAdapter;
    public final ActivityNotificationDetail detail;
    public final int lastKeyIndex;
    public final TextView titleView;
    public final RelativeLayout layout;


    /**
     * Constructor for related posts callback with adapter and visibility controls
     * @param detail the outer ActivityNotificationDetail instance
     * @param titleView the title TextView for related posts section
     * @param layout the RelativeLayout hidden based on results
     * @param adapter the AdapterRelated instance for displaying posts
     * @param lastKeyIndex the index of last available API key for the key rotation
     */
    public RelatedPostsCallback(ActivityNotificationDetail detail, TextView titleView, RelativeLayout layout, AdapterRelated adapter, int lastKeyIndex) {
        this.detail = detail;
        this.titleView = titleView;
        this.layout = layout;
        this.relatedAdapter = adapter;
        this.lastKeyIndex = lastKeyIndex;
    }

    /**
     * Called when the related posts fetch call fails
     * <p>
     * Logs the error and hides the related section if the request wasn't canceled.
     */
    @Override
    public final void onFailure(@NonNull Call<CallbackPost> call, @NonNull Throwable t) {
        Log.e("onFailure", "" + t.getMessage());
        if (!call.isCanceled()) {
            this.layout.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the related posts fetch receives a response
     * <p>
     * On success, sets the related posts section title, posts a delayed update of the layout,
     * appends posts to the adapter, and hides the section if only one post comes back.
     * Resets retry token on success. On a null response, moves to the next API key up to
     * 10 times in a row and hides the section.
     */
    @Override
    public final void onResponse(@NonNull Call<CallbackPost> call, @NonNull Response<CallbackPost> response) {
        CallbackPost resp = response.body();
        if (resp != null) {
            this.titleView.setText(this.detail.getString(R.string.title_related_books));
            // Posted to the main looper with a 2 second delay, so it runs after the posts below
            // have been appended.
            new Handler(Looper.getMainLooper()).postDelayed(new VisibilityRunnable(this.layout, 1), 2000);
            this.relatedAdapter.appendPosts(resp.items);

            this.relatedAdapter.itemClickListener = new ActivityCallbackHandler(this, 1);

            // A single result clears the title and hides the section. Zero results leave it
            // visible.
            if (resp.items.size() == 1) {
                titleView.setText("");
                layout.setVisibility(View.GONE);
            }
            // Any response with a body resets the consecutive-failure counter.
            this.detail.sharedPref.updateRetryToken(0);
        }
        else {
            // Rotate to the next API key and count the retry
            if (this.detail.sharedPref.getRetryToken().intValue() < 10) {
                // With lastKeyIndex 2, the stored position cycles 0, 1, 2, then back to 0. The new
                // key is used only by later requests, not for a retry here.
                if (this.detail.sharedPref.getApiKeyPosition().intValue() >= this.lastKeyIndex) {
                    this.detail.sharedPref.updateApiKeyPosition(0);
                } else {
                    this.detail.sharedPref.updateApiKeyPosition(this.detail.sharedPref.getApiKeyPosition().intValue() + 1);
                }
                this.detail.sharedPref.updateRetryToken(this.detail.sharedPref.getRetryToken().intValue() + 1);
            } else {
                this.detail.sharedPref.updateRetryToken(0);
            }
            // The section is hidden on every empty response. Network failures in onFailure hide it
            // too, but never rotate the key.
            this.layout.setVisibility(View.GONE);
        }
    }
}
