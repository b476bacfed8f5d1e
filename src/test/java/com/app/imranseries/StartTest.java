/*
 * Launches the app from its launcher intent and checks where the start lands, using two local HTTP
 * servers. Class setup starts the shared replacement server and a second loopback server that
 * serves the same config with its status flipped to off. Each test assigns Config.SERVER_URL
 * before launching, so that assignment has to come first. Depending on the server and the entry
 * point, the start should reach the main screen with books, the redirect screen, or the
 * notification detail after a push click. The bookmark test deletes the row it created.
 */
package com.app.imranseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.imranseries.activity.ActivityNotificationDetail;
import com.app.imranseries.activity.ActivityRedirect;
import com.app.imranseries.activity.MainActivity;
import com.app.imranseries.adapter.AdapterRelated;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.fragment.FragmentBook;
import com.app.imranseries.fragment.FragmentBookmark;
import com.app.imranseries.model.Post;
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
 * Job 1 (the start) and job 13 (a push click), from the manifest's application and launcher, and
 * the books that the main screen then lists and opens (jobs 3, 6 and 7).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Base URL returned by StubServer.start(), shared by all tests; each test copies it back into
     * Config.SERVER_URL because appStatusOffOpensRedirect overwrites that static field.
     */
    static String serverUrl;
    /**
     * Loopback server that answers only under /uc, with the status-off config; its port is
     * assigned at bind time.
     */
    static HttpServer offServer;

    @BeforeClass
    public static void startServers() throws Exception {
        serverUrl = StubServer.start();
        // The same config file with the app status turned off, served as the file server does.
        byte[] config;
        // The replace matches only the exact text "status": "true" with one space after the colon;
        // a config file formatted differently would keep status on and appStatusOffOpensRedirect
        // would fail.
        try (InputStream in = StartTest.class.getResourceAsStream("/server/data/config.json")) {
            config = new String(in.readAllBytes()).replace("\"status\": \"true\"", "\"status\": \"false\"").getBytes();
        }
        // Port 0 lets the OS pick a free port, read back later through getAddress().getPort(); a
        // backlog of 0 asks for the system default.
        offServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request under /uc gets status 200 and the same bytes; the length given to
        // sendResponseHeaders must equal the bytes written, here config.length.
        offServer.createContext("/uc", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        offServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Stops only the status-off server with no delay; the shared replacement server is left
        // running.
        offServer.stop(0);
    }

    @Test
    public void startReachesMainScreenWithBooks() throws Exception {
        // Must be set before the launch, since the start fetches its config from this URL.
        Config.SERVER_URL = serverUrl;
        Activity landed = StartApp.land(StartApp.launchIntent());
        assertSame(MainActivity.class, landed.getClass());
        MainActivity main = (MainActivity) landed;
        // The splash view is hidden once the main screen has handled the config.
        assertEquals(View.GONE, main.splashView.getVisibility());
        // The bottom navigation holds exactly three items.
        assertEquals(3, main.navigation.getMenu().size());
        // Lets the pager's first page finish loading before its text is read.
        StartApp.settle(main.viewPager);
        // The newest post of the replacement server heads the books list.
        assertTrue(StartApp.text(main.viewPager).startsWith("Songs of the Harbour\n"));

        // a main screen created again starts from the first page, not from the stored next page
        assertEquals("10", main.sharedPref.getPostToken());
        // After the first page the stored token is "10", yet a second launch still lists the
        // newest post first, so the token is not reused as the start page.
        MainActivity again = (MainActivity) StartApp.land(StartApp.launchIntent());
        StartApp.settle(again.viewPager);
        assertTrue(StartApp.text(again.viewPager).startsWith("Songs of the Harbour\n"));
    }

    @Test
    public void relatedBookBookmarkedIsListedWithItsLabel() throws Exception {
        Config.SERVER_URL = serverUrl;
        MainActivity main = (MainActivity) StartApp.land(StartApp.launchIntent());
        StartApp.settle(main.viewPager);
        // Taps the first book's lyt_parent; the detail activity it starts is then built from the
        // recorded intent.
        StartApp.page(main, FragmentBook.class).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        Activity detail = StartApp.land(shadowOf(main).getNextStartedActivity());
        RecyclerView related = detail.findViewById(R.id.recycler_related);
        // The related post at position 1 is captured before the tap, so the bookmark list can
        // later be compared against it.
        Post relatedBook = ((AdapterRelated) related.getAdapter()).posts.get(1);
        related.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        Activity relatedDetail = StartApp.land(shadowOf(detail).getNextStartedActivity());
        relatedDetail.findViewById(R.id.btn_bookmark).performClick();

        MainActivity again = (MainActivity) StartApp.land(StartApp.launchIntent());
        // Switches the bottom navigation to the bookmarks page.
        again.navigation.setSelectedItemId(R.id.navigation_bookmark);
        StartApp.settle(again.viewPager);
        FragmentBookmark bookmarks = StartApp.page(again, FragmentBookmark.class);
        // Expects the new bookmark at position 0, which holds only when no other bookmark is
        // stored.
        assertEquals(relatedBook.title, bookmarks.adapter.posts.get(0).title);
        TextView label = bookmarks.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_category);
        // The row's category text is the book's first label.
        assertEquals(relatedBook.labels.get(0), label.getText().toString());
        // Removes the bookmark so later tests start with the same bookmark table.
        AppDatabase.getDb(main).get().deleteBookmark(relatedBook.id);
    }

    @Test
    public void appStatusOffOpensRedirect() throws Exception {
        // Uses the loopback address that offServer was bound to, with its assigned port.
        Config.SERVER_URL = "http://127.0.0.1:" + offServer.getAddress().getPort();
        Activity landed = StartApp.land(StartApp.launchIntent());
        assertSame(ActivityRedirect.class, landed.getClass());
    }

    @Test
    public void notificationClickWithPostIdOpensDetail() throws Exception {
        Config.SERVER_URL = serverUrl;
        // Simulates a push click whose data carries post_id 3005 and an empty link; the click
        // starts MainActivity from the application context.
        OneSignal.Notifications.click("n1", "New book", "Read it now", null, null,
                new JSONObject().put("unique_id", "u1").put("post_id", "3005").put("link", ""));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building MainActivity from that intent must pass the click on to the notification
        // detail, which gets the same post_id.
        Activity landed = StartApp.land(main);
        assertSame(ActivityNotificationDetail.class, landed.getClass());
        assertEquals("3005", landed.getIntent().getStringExtra("post_id"));
    }
}
