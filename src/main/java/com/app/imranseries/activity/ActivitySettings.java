/*
 * Builds the settings screen in onCreate: the saved theme and column count from SharedPref fill
 * the switch and the display label, the app's cache folders are measured for the cache label, and
 * each row gets SettingsClickListener or ContextClickListener with a kind number picking its
 * action. handleSettingsAction shows the clear-cache confirmation, whose OK button hands the work
 * to CacheClearDialogListener.
 */
package com.app.imranseries.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.app.imranseries.R;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.helper.Tools;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * The settings: dark theme, display columns, cache, notifications, privacy policy, rate, more
 * apps, share and the version.
 */
public class ActivitySettings extends AppCompatActivity {
    public SharedPref prefs;
    public SwitchCompat darkSwitch;
    public TextView cacheSizeText;
    public String selectedColumn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, since a theme only affects views inflated after it is
        // applied.
        Tools.getTheme(this);
        setContentView(R.layout.activity_settings);
        this.prefs = new SharedPref(this);
        Tools.setNavigation(this);
        Tools.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.title_settings), true);

        this.darkSwitch = (SwitchCompat) findViewById(R.id.switch_theme);
        // The saved state is set before the listener is attached, so restoring it does not fire
        // DarkThemeSwitchListener.
        this.darkSwitch.setChecked(this.prefs.getIsDarkTheme());
        this.darkSwitch.setOnCheckedChangeListener(new DarkThemeSwitchListener(this));
        findViewById(R.id.btn_switch_theme).setOnClickListener(new SettingsClickListener(this, 1));

        TextView displayText = (TextView) findViewById(R.id.txt_current_display);
        // Only a stored count of 3 shows the two-column label; the default 2, or any other value,
        // shows single column.
        displayText.setText(this.prefs.getBookColumns() == 3 ? R.string.text_two_columns : R.string.text_single_column);
        findViewById(R.id.btn_display).setOnClickListener(new ContextClickListener(this, displayText, 3));

        this.cacheSizeText = (TextView) findViewById(R.id.txt_cache_size);
        // The shown size is the internal cache folder plus the external one, e.g. 1,200,000 and
        // 400,000 bytes give 1,600,000.
        long size = FileUtils.sizeOfDirectory(getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, and then only the
        // internal size counts.
        File externalCache = getExternalCacheDir();
        if (externalCache != null) {
            size += FileUtils.sizeOfDirectory(externalCache);
        }
        // byteCountToDisplaySize rounds down to whole units, so 1,600,000 bytes reads as 1 MB; the
        // label is computed once, here in onCreate.
        this.cacheSizeText.setText(getString(R.string.cache) + " " + FileUtils.byteCountToDisplaySize(size) + " " + getString(R.string.cache_used));
        findViewById(R.id.btn_clear_cache).setOnClickListener(new SettingsClickListener(this, 3));

        findViewById(R.id.btn_notification).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.btn_privacy_policy).setOnClickListener(new SettingsClickListener(this, 5));
        findViewById(R.id.btn_rate).setOnClickListener(new SettingsClickListener(this, 6));
        findViewById(R.id.btn_more).setOnClickListener(new SettingsClickListener(this, 7));
        findViewById(R.id.btn_share).setOnClickListener(new SettingsClickListener(this, 8));
        findViewById(R.id.btn_about).setOnClickListener(new SettingsClickListener(this, 0));
    }

    /**
     * Asks before the cache is cleared.
     */
    public final void handleSettingsAction() {
        // The cancel button has no listener, so it only dismisses the dialog; only OK reaches
        // CacheClearDialogListener.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.title_clear_cache)
                .setMessage(R.string.msg_clear_cache)
                .setPositiveButton(R.string.OKAY, new CacheClearDialogListener(this))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
