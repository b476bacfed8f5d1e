/*
 * Checks what the settings screen stores and applies. The shared helper assertRestartsMainScreen
 * confirms that a setting change starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and returns that
 * intent. The dark theme test builds MainActivity from the returned intent to confirm the theme is
 * applied. The columns test checks the stored choice and label, and the cache test writes a
 * 2048-byte file to the cache and checks the reported size before and after clearing.
 */
package com.app.imranseries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.imranseries.Config;
import com.app.imranseries.R;
import com.app.imranseries.database.prefs.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/**
 * Job 12: the settings that are stored and applied, and the cache clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the recorded intent so a caller can build MainActivity from it; a missing restart
     * fails with a null intent.
     */
    static Intent assertRestartsMainScreen(ActivitySettings settings) {
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The CLEAR_TOP bit must be set in the intent's flags.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return intent;
    }

    @Test
    public void darkThemeStoredAndApplied() {
        Config.SERVER_URL = StubServer.start();
        // Only this test needs the server and a blog, because it goes on to create MainActivity.
        new SharedPref(RuntimeEnvironment.getApplication()).saveBlog("1234567890", "valid-key-1");
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.darkSwitch.performClick();
        // Advances the clock 300 ms so the delayed handling of the switch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(new SharedPref(settings).getIsDarkTheme());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, assertRestartsMainScreen(settings)).setup().get();
        TypedValue light = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        // A resolved isLightTheme of 0 means false, so the restarted main screen uses the dark
        // theme.
        assertEquals(0, light.data);
    }

    @Test
    public void columnsChoiceStored() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(R.id.btn_display).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the list item at position 1 (id 1) without a view, then confirms with the
        // positive button.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPref prefs = new SharedPref(RuntimeEnvironment.getApplication());
        // The choice at index 1 is stored as 3 book columns and display position 1, and the screen
        // shows the two-columns text.
        assertEquals(3, (int) prefs.getBookColumns());
        assertEquals(1, prefs.getDisplayPosition(0));
        assertEquals(settings.getString(R.string.text_two_columns), ((TextView) settings.findViewById(R.id.txt_current_display)).getText().toString());
        assertRestartsMainScreen(settings);
    }

    @Test
    public void cacheCleared() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        // 2048 zero bytes in the cache directory are reported as "2 KB".
        Files.write(cached.toPath(), new byte[2048]);
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals("Cache 2 KB used", settings.cacheSizeText.getText().toString());

        settings.findViewById(R.id.btn_clear_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the clearing, after which the file is gone and the size reads "0 Bytes".
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("Cache 0 Bytes used", settings.cacheSizeText.getText().toString());
    }
}
