package com.app.imranseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.imranseries.activity.ActivityNotificationDetail;
import com.app.imranseries.activity.ActivityRedirect;
import com.app.imranseries.activity.MainActivity;
import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import server.StubServer;

/**
 * Job 1 (the start) and job 13 (a push click), from the manifest's application and launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static String serverUrl;
    static HttpServer offServer;

    @BeforeClass
    public static void startServers() throws Exception {
        serverUrl = StubServer.start();
        // The same config file with the app status turned off, served as the file server does.
        byte[] config;
        try (InputStream in = StartTest.class.getResourceAsStream("/server/data/config.json")) {
            config = new String(in.readAllBytes()).replace("\"status\": \"true\"", "\"status\": \"false\"").getBytes();
        }
        offServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        offServer.createContext("/uc", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        offServer.start();
    }

    @AfterClass
    public static void stopServer() {
        offServer.stop(0);
    }

    @Test
    public void startReachesMainScreenWithBooks() throws Exception {
        Config.SERVER_URL = serverUrl;
        Activity landed = StartApp.land(StartApp.launchIntent());
        assertSame(MainActivity.class, landed.getClass());
        MainActivity main = (MainActivity) landed;
        assertEquals(View.GONE, main.splashView.getVisibility());
        assertEquals(3, main.navigation.getMenu().size());
        StartApp.settle(main.viewPager);
        // The newest post of the replacement server heads the books list.
        assertTrue(StartApp.text(main.viewPager).startsWith("Songs of the Harbour\n"));
    }

    @Test
    public void appStatusOffOpensRedirect() throws Exception {
        Config.SERVER_URL = "http://127.0.0.1:" + offServer.getAddress().getPort();
        Activity landed = StartApp.land(StartApp.launchIntent());
        assertSame(ActivityRedirect.class, landed.getClass());
    }

    @Test
    public void notificationClickWithPostIdOpensDetail() throws Exception {
        Config.SERVER_URL = serverUrl;
        OneSignal.Notifications.click("n1", "New book", "Read it now", null, null,
                new JSONObject().put("unique_id", "u1").put("post_id", "3005").put("link", ""));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity landed = StartApp.land(main);
        assertSame(ActivityNotificationDetail.class, landed.getClass());
        assertEquals("3005", landed.getIntent().getStringExtra("post_id"));
    }
}
