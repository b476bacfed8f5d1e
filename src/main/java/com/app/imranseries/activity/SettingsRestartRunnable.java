/*
 * Reopens MainActivity after a settings change; it runs as a delayed task posted by the dark theme
 * switch listener and the settings click listener. Action 0 and every other value build the same
 * intent with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.app.imranseries.activity;

import android.content.Intent;

public final class SettingsRestartRunnable implements Runnable {

    public final int action;
    public final ActivitySettings settings;

    public SettingsRestartRunnable(ActivitySettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public void run() {
        switch (action) {
            // darkThemeRestart
            case 0:
                Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP finishes every activity above
                // it, this settings screen included. Without SINGLE_TOP among these flags, the
                // existing MainActivity is also recreated rather than reused, unless its launch
                // mode says otherwise.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(intent);
                break;

            // restartAppThemeChange
            default:
                Intent intent1 = new Intent(settings.getApplicationContext(), MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(intent1);
                break;
        }
    }
}
