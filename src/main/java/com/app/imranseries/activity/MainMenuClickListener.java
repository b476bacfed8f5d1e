/*
 * Handles the main menu's buttons by kind, and every kind hides the menu. Kind 0 only closes it.
 * Kind 1 closes it and exits after a delay. Kind 2 opens the store listing, and any other value
 * shares the store link as plain text.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.app.imranseries.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.showMenu(false);
                return;
            }
            case 1: {
                activity.showMenu(false);
                // The exit is posted on the main looper and runs 300 ms after the menu is hidden.
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityRunnable(activity, 1), 300);
                return;
            }
            case 2: {
                // If no app handles this ACTION_VIEW, startActivity throws
                // ActivityNotFoundException, and the menu stays open because showMenu comes after
                // it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.app.imranseries"));
                activity.startActivity(intent);
                activity.showMenu(false);
                return;
            }
            default: {
                // The shared text is the localized share_text, a newline, then the store URL.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(activity.getString(R.string.share_text));
                stringBuilder.append("\nhttps://play.google.com/store/apps/details?id=com.app.imranseries");
                String stringBuilder2 = stringBuilder.toString();
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                intent2.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent2.putExtra(Intent.EXTRA_TEXT, stringBuilder2);
                intent2.setType("text/plain");
                activity.startActivity(intent2);
                activity.showMenu(false);
            }
        }
    }
}
