/*
 * Routes four kinds of callback to one owner object, which each method casts to the type it
 * expects: a related-post click, a push notification click, a CoRequest result, and app update
 * info. An instance can serve only the callbacks whose cast matches its owner, so a handler built
 * for the splash screen may only receive onResult, and one built for MainActivity only onSuccess.
 * Only onItemClick reads kind; the other methods ignore it. The UI work that onResult starts is
 * posted to the splash activity's UI thread.
 */
package com.app.imranseries.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.app.imranseries.rest.CoRequest;
import com.app.imranseries.adapter.AdapterRelated;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Post;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.solodroid.push.sdk.provider.OneSignalPush;
import com.solodroid.push.sdk.utils.OnNotificationClickListener;

public final class ActivityCallbackHandler
        implements
        AdapterRelated.OnItemClickListener, CoRequest.CoiCall,
        OnSuccessListener<AppUpdateInfo>, OnNotificationClickListener {

    /**
     * Host object; if its type doesn't match the cast in the callback that fires, that callback
     * throws ClassCastException.
     */
    public final Object owner;
    /**
     * Read only by onItemClick.
     */
    public final int kind;

    public ActivityCallbackHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(Post obj) {
        // Kind 0 expects ActivityBookDetail, any other kind RelatedPostsCallback. Both
        // open the book detail, save the post id and destroy the banner ad.
        switch (kind) {
            case 0: {
                ActivityBookDetail self = (ActivityBookDetail) owner;
                Intent intent = new Intent(self.getApplicationContext(), ActivityBookDetail.class);
                intent.putExtra("key.EXTRA_OBJC", obj);
                // Labels are turned into text with String.valueOf, so a null labels value becomes
                // the text "null" before it is reformatted.
                intent.putExtra("key.EXTRA_LABELS", Tools.reformatLabels(String.valueOf(obj.labels)));
                self.startActivity(intent);
                // The id is saved and the banner destroyed on this host screen, not on the detail
                // screen being opened.
                self.sharedPref.savePostId(obj.id);
                self.adsManager.destroyBannerAd();
                break;
            }
            default: {
                // Precondition: the callback's detail field must be set, or this line throws a
                // NullPointerException.
                ActivityNotificationDetail host = ((RelatedPostsCallback) owner).detail;
                Intent intent = new Intent(host.getApplicationContext(), ActivityBookDetail.class);
                intent.putExtra("key.EXTRA_OBJC", obj);
                intent.putExtra("key.EXTRA_LABELS", Tools.reformatLabels(String.valueOf(obj.labels)));
                host.startActivity(intent);
                host.sharedPref.savePostId(obj.id);
                host.adsManager.destroyBannerAd();
            }
        }
    }

    @Override
    public final void onNotificationClick() {

        // The owner must be the application object; it is used only as a Context to start
        // MainActivity from outside any activity.
        Context ctx = (MyApplication) owner;
        Intent intent = new Intent(ctx.getApplicationContext(), MainActivity.class);
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; adding CLEAR_TASK
        // clears any existing task, so MainActivity becomes the root of the new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extras are read from the push SDK's static Data and AdditionalData fields, so they
        // carry whatever values those fields hold when the click arrives.
        intent.putExtra("id", OneSignalPush.Data.id);
        intent.putExtra("title", OneSignalPush.Data.title);
        intent.putExtra("message", OneSignalPush.Data.message);
        intent.putExtra("image", OneSignalPush.Data.image);
        intent.putExtra("launch_url", OneSignalPush.Data.launchUrl);
        intent.putExtra("unique_id", OneSignalPush.AdditionalData.uniqueId);
        intent.putExtra("post_id", OneSignalPush.AdditionalData.postId);
        intent.putExtra("link", OneSignalPush.AdditionalData.link);
        ctx.startActivity(intent);
    }

    @Override
    public final void onResult(String asccb, String data, String key, boolean success) {
        ActivitySplash activitySplash = (ActivitySplash) owner;
        // Logs "yes" or "no" for the outcome, at error level, under the tag "Tag".
        Log.e("Tag", success ? "yes" : "no");
        if (!success) {
            // On failure, SplashRunnable kind 2 opens MainActivity and then finishes the splash
            // screen.
            activitySplash.runOnUiThread(new SplashRunnable(activitySplash, 2));
        } else {
            // On success, DispatchRunnable kind 0 opens the host page; the arguments go in as
            // data, key, asccb, which that case reads back as second, third and fourth.
            activitySplash.runOnUiThread(new DispatchRunnable(activitySplash, data, key, asccb, 0));
        }
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        MainActivity activity = (MainActivity) owner;

        // The IMMEDIATE options are built and passed to appUpdateInfo.a; a null result turns the
        // flag into 0, so this branch runs only when field a is 2 and that call returns a non-null
        // value.
        if (appUpdateInfo.a == 2 && (appUpdateInfo.a(AppUpdateOptions.c(AppUpdateType.IMMEDIATE).a()) == null ? 0 : 1) != 0) {
            try {
                activity.appUpdateManager.b(appUpdateInfo, activity);
            } catch (IntentSender.SendIntentException e) {
                // A failed send of the intent is only printed, not rethrown.
                e.printStackTrace();
            }
        } else if (appUpdateInfo.a == 3) {
            try {
                // When field a is 3, the same call is made without the options check.
                activity.appUpdateManager.b(appUpdateInfo, activity);
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        }
    }
}
