/*
 * Runs a deferred step on MainActivity, chosen by kind. Kind 0 hides the splash view, turns off
 * full-screen mode and sets up navigation. Any other value finishes the activity and then calls
 * onAppExit.
 */
package com.app.imranseries.activity;

import android.view.View;

import com.app.imranseries.helper.Tools;

public final class MainActivityRunnable implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public MainActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                activity.splashView.setVisibility(View.GONE);
                Tools.fullScreenMode(activity, false);
                Tools.setNavigation(activity);
                return;
            }
            default: {
                // finish comes first, so onAppExit runs after the activity has been asked to
                // close; MainMenuClickListener posts this kind 300 ms after hiding the menu.
                activity.finish();
                activity.onAppExit();
            }
        }
    }
}
