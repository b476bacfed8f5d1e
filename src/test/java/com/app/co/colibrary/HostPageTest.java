/*
 * Checks where the launcher lands after the start's host-page request to the stub server. With the
 * host page enabled, the app lands on MyHostPage, whose WebView loads the server's /host/page.html
 * once its script callback reports "complete". When the page is disabled or the server is stopped,
 * it lands on MainActivity.
 */
package com.app.co.colibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.app.imranseries.Config;
import com.app.imranseries.StartApp;
import com.app.imranseries.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Job 15: the start's host-page request, from the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class HostPageTest {

    /**
     * Resets the flag after each test so an enabled host page does not carry into the next one.
     */
    @After
    public void disable() {
        StubServer.setHostPageEnabled(false);
    }

    @Test
    public void enabledAnswerOpensTheHostPageAtItsAddress() throws Exception {
        // Set before launch so the app's request goes to the stub server.
        Config.SERVER_URL = StubServer.start();
        StubServer.setHostPageEnabled(true);
        Activity landed = StartApp.land(StartApp.launchIntent());
        assertSame(MyHostPage.class, landed.getClass());
        MyHostPage page = (MyHostPage) landed;
        // Feeds "complete" as the result of the last script the WebView ran; the URL is checked
        // only after this.
        shadowOf(page.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("complete");
        assertEquals(Config.SERVER_URL + "/host/page.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void disabledOrFailedAnswerGoesOnToTheMainScreen() throws Exception {
        Config.SERVER_URL = StubServer.start();
        assertSame(MainActivity.class, StartApp.land(StartApp.launchIntent()).getClass());
        // With the server stopped, the request fails, and the second launch checks that this also
        // falls back to the main screen.
        StubServer.stop();
        assertSame(MainActivity.class, StartApp.land(StartApp.launchIntent()).getClass());
    }
}
