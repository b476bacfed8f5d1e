/*
 * Routes a click to one of four actions chosen by mode, and casts target, arg and extra to types
 * that depend on that mode. Mode 0 opens the post's first image full screen. Modes 1 and 2 confirm
 * the page-jump dialog of ActivityPdfView and ActivityPdfViewNotif. Any other mode hands
 * everything to a static method of another class. If the mode and the argument types do not match,
 * a ClassCastException is thrown at click time.
 */
package com.app.imranseries.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.imranseries.callback.CallbackPostDetail;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Decides both the action and how target, arg and extra are cast.
     */
    public final int mode;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public MultiActionClickListener(int mode, Object target, Object arg, Object extra) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Opens the first image of the post in full screen
                final ActivityNotificationDetail activity = (ActivityNotificationDetail) target;
                final CallbackPostDetail objcPost = (CallbackPostDetail) arg;
                final org.jsoup.select.Elements imageElements = (org.jsoup.select.Elements) extra;

                Intent intent = new Intent(activity.getApplicationContext(), ActivityImageDetail.class);
                intent.putExtra("name", objcPost.title);
                // Only the first element's src is used, with spaces turned into %20; an empty
                // Elements makes get(0) throw IndexOutOfBoundsException.
                intent.putExtra("image", imageElements.get(0).attr("src").replace(" ", "%20"));
                activity.startActivity(intent);
                break;
            }
            case 1: {
                // Confirms the page input after a short delay
                final ActivityPdfView activity = (ActivityPdfView) target;
                final android.widget.EditText editText = (android.widget.EditText) arg;
                final AlertDialog dialog = (AlertDialog) extra;

                // A Handler built with no arguments posts to the calling thread's Looper, so the
                // ActionRunnable, given mode 1 and the same activity, input and dialog, runs 300
                // ms later on that thread.
                new android.os.Handler().postDelayed(new androidx.room.ActionRunnable(1, activity, editText, dialog), 300);
                break;
            }
            case 2: {
                // Confirms the page input after a short delay
                final ActivityPdfViewNotif activity = (ActivityPdfViewNotif) target;
                final android.widget.EditText editText = (android.widget.EditText) arg;
                final AlertDialog dialog = (AlertDialog) extra;

                // Same delayed confirm as mode 1, but the ActionRunnable gets mode 2 and the
                // notification viewer.
                new android.os.Handler().postDelayed(new androidx.room.ActionRunnable(2, activity, editText, dialog), 300);
                break;
            }
            default: {
                // Passes the three fields, after casting them, and the clicked view on unchanged.
                com.applovin.impl.adview.activity.b.d.v((com.applovin.impl.adview.activity.b.d) target,
                        (Activity) arg, (com.applovin.impl.sdk.n_2) extra, view);
                break;
            }
        }
    }
}
