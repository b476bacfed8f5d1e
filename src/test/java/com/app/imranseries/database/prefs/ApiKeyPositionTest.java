/*
 * With two keys stored, advancing the API key position from its starting value reaches 1, and
 * advancing past the last key wraps back to 0.
 */
package com.app.imranseries.database.prefs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiKeyPositionTest {

    @Test
    public void positionWrapsPastTheLastKey() {
        SharedPref sharedPref = new SharedPref(RuntimeEnvironment.getApplication());
        sharedPref.saveBlog("1234567890", "revoked-key-0, valid-key-1");

        // The caller passes position + 1, so for two keys 2 must come back as 0.
        sharedPref.updateApiKeyPosition(sharedPref.getApiKeyPosition() + 1);
        assertEquals(1, (int) sharedPref.getApiKeyPosition());
        sharedPref.updateApiKeyPosition(sharedPref.getApiKeyPosition() + 1);
        assertEquals(0, (int) sharedPref.getApiKeyPosition());
    }
}
