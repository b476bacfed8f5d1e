/*
 * Saves the dark theme choice as soon as the switch changes, then reopens MainActivity 250 ms
 * later through SettingsRestartRunnable action 0.
 */
package com.app.imranseries.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

/**
 * Dark theme switch listener in ActivitySettings
 */
public final class DarkThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivitySettings settings;

    public DarkThemeSwitchListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference is written before the restart is posted, so it is already stored when the
        // delayed task runs.
        settings.prefs.setIsDarkTheme(isChecked);

        // reopen MainActivity after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new SettingsRestartRunnable(settings, 0), 250);
    }
}
