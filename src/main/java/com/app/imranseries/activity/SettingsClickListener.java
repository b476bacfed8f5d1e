/*
 * Handles taps on the settings screen, one action per instance. Action 0 shows a version dialog, 1
 * flips the dark theme and schedules a restart, and 2 opens the system notification settings.
 * Actions 3 and 4 hand off to handleSettingsAction, 5 to 7 open the privacy policy, the Play Store
 * listing and the more-apps page, and any other value shares the store link. The privacy and
 * more-apps URLs come from prefs; the other links and the package id are built from fixed strings.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.imranseries.R;
import com.app.imranseries.helper.Tools;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Settings click listener - handles version info, theme, notifications, privacy, rating, sharing, etc
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final ActivitySettings settings;

    public SettingsClickListener(ActivitySettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // show app version dialog
            case 0:
                LayoutInflater inflater = LayoutInflater.from(settings);
                // Inflated with a null root, so layout params on the XML root are not applied; the
                // dialog takes the view through setView.
                View dialogView = inflater.inflate(R.layout.dialog_custom_rate, null);

                TextView tv = (TextView) dialogView.findViewById(R.id.mess);
                // The message is the localized version label followed by a fixed build string.
                String msg = settings.getString(R.string.version) + " 38 (2.9.0)";
                tv.setText(msg);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settings);
                builder.setView(dialogView);
                builder.setPositiveButton(R.string.OKAY, new DismissDialogListener(0));
                AlertDialog dialog = builder.create();
                dialog.show();
                break;

            // darkSwitchClick
            case 1:
                // The switch is read before it changes, and both the preference and the switch are
                // set to the opposite value, so a checked switch leads to the light theme and an
                // unchecked one to the dark theme.
                if (settings.darkSwitch.isChecked()) {
                    settings.prefs.setIsDarkTheme(false);
                    settings.darkSwitch.setChecked(false);
                } else {
                    settings.prefs.setIsDarkTheme(true);
                    settings.darkSwitch.setChecked(true);
                }

                // reopen MainActivity after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new SettingsRestartRunnable(settings, 1), 250);
                break;

            // openNotificationSettings
            case 2:
                Intent intent = new Intent();

                // Both branches use ACTION_APP_NOTIFICATION_SETTINGS. On Android 8.0 and later the
                // package goes in EXTRA_APP_PACKAGE; on older releases it goes in the app_package
                // and app_uid extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.app.imranseries");
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", "com.app.imranseries");
                    intent.putExtra("app_uid", settings.getApplicationInfo().uid);
                }
                settings.startActivity(intent);
                break;

            // Actions 3 and 4 both call handleSettingsAction with no argument, so the method
            // cannot tell them apart.
            case 3:
                settings.handleSettingsAction();
                break;

            case 4:
                settings.handleSettingsAction();
                break;

            // openPrivacyPolicy
            case 5:
                Tools.openWebPage(settings, settings.getString(R.string.privacy_policy),
                        settings.prefs.getPrivacyPolicyUrl());
                break;

            // rateAction
            case 6:
                // Opened as a plain ACTION_VIEW link. If no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                settings.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.app.imranseries")));
                break;

            // moreApp
            case 7:
                // The URL is read from prefs on each click, so a changed value takes effect
                // without recreating the listener.
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.prefs.getMoreAppsUrl())));
                break;

            // shareAction
            default:
                // Shares plain text made of the share_content string, a newline and the store
                // link, with the app name as the subject.
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_SEND);
                intent1.putExtra(Intent.EXTRA_SUBJECT, settings.getString(R.string.app_name));
                intent1.putExtra(Intent.EXTRA_TEXT,
                        settings.getString(R.string.share_content) +
                                "\n" + "https://play.google.com/store/apps/details?id=" + "com.app.imranseries");
                intent1.setType("text/plain");
                settings.startActivity(intent1);
                break;
        }
    }
}
