/*
 * Opens the PDF reader the way a tapped book opens it: a config is saved, Tools.onBookClicked
 * starts the reader, and ActivityPdfView is built from the intent it recorded. The tests check
 * that a downloaded book is saved and reopened without the server, the page-jump dialog including
 * empty input, a bookmark that keeps the current page, and the error view plus retry for a broken
 * file. Tests that stop the server restart it in finally and reassign Config.SERVER_URL, so the
 * next step and the next test can still reach it.
 */
package com.app.imranseries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.imranseries.Config;
import com.app.imranseries.R;
import com.app.imranseries.StartApp;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Post;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/**
 * Job 9: the reader, opened as a tapped book opens it (Tools.onBookClicked with the detail screen
 * off), against the replacement file server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void setUp() {
        // Each test gets a running server and its URL before opening the reader.
        Config.SERVER_URL = StubServer.start();
    }

    // "Stars and Sums": its PDF, book3, has 3 pages.
    private static Post book() {
        // Reads the bundled posts.json resource into Post objects and picks id 3003; the
        // AssertionError makes a missing entry fail here rather than with a null later.
        Post[] posts = new Gson().fromJson(new InputStreamReader(ReaderTest.class.getResourceAsStream("/server/data/posts.json")), Post[].class);
        for (Post post : posts) {
            if (post.id.equals("3003")) {
                return post;
            }
        }
        throw new AssertionError();
    }

    private static ActivityPdfView open(Post post) {
        // A bare Activity serves as the list screen, so the intent started by the click can be
        // read from its shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The config is saved before the click because onBookClicked reads it to decide which
        // screen to start.
        new SharedPref(list).saveConfig("false", "true", "true", "false", "true", "false", "", "", "");
        new Tools(list).onBookClicked(list, post);
        // The next started intent is null if the click started nothing.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityPdfView.class, intent).setup().get();
    }

    /**
     * Depth-first search of a view tree for a TextView whose text matches exactly; it finds the
     * snackbar message without knowing the message view's id.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the page dialog, types the page and presses OK, then advances the looper one second so
     * delayed page changes and messages take effect.
     */
    private static void jump(ActivityPdfView reader, String page) {
        reader.findViewById(R.id.btn_page).performClick();
        // The latest dialog is the one just opened by btn_page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_page)).setText(page);
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void bookIsDownloadedShownAndFoundAgainWithNoDownload() throws Exception {
        ActivityPdfView reader = open(book());
        StartApp.await(() -> reader.pdfView.getVisibility() == View.VISIBLE);
        assertEquals(3, reader.pdfView.getPageCount());
        // The counter shows pages from 1, while pdfView counts them from 0.
        assertEquals("1 / 3", reader.pageText.getText().toString());
        assertEquals("100%", reader.progressText.getText().toString());
        // The download is kept in external files under the book title plus ".pdf".
        assertTrue(new File(reader.getExternalFilesDir(null), "Stars and Sums.pdf").isFile());

        // With the server down, the second open must use the saved file; a progress of "0%" shows
        // that no download ran.
        StubServer.stop();
        try {
            ActivityPdfView again = open(book());
            assertEquals(View.VISIBLE, again.pdfView.getVisibility());
            assertEquals(3, again.pdfView.getPageCount());
            assertEquals("0%", again.progressText.getText().toString());
        } finally {
            // The server is restarted even if an assertion fails, so the following tests still
            // have it.
            Config.SERVER_URL = StubServer.start();
        }
    }

    @Test
    public void pageJumpAndBookmarkWithItsPage() throws Exception {
        ActivityPdfView reader = open(book());
        StartApp.await(() -> reader.pdfView.getVisibility() == View.VISIBLE);

        // Typing "3" moves to page index 2, shown as "3 / 3".
        jump(reader, "3");
        assertEquals(2, reader.pdfView.getCurrentPage());
        assertEquals("3 / 3", reader.pageText.getText().toString());

        // Empty input keeps the dialog open, shows msg_enter_page and leaves the page at index 2.
        jump(reader, "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(reader.parentView, reader.getString(R.string.msg_enter_page)));
        assertEquals(2, reader.pdfView.getCurrentPage());

        reader.bookmarkButton.performClick();
        // The bookmark stores the current zero-based page, here 2.
        assertEquals(2, AppDatabase.getDb(reader).get().getBookmark("3003").page_position);
        assertTrue(reader.isBookmarked);
    }

    @Test
    public void brokenFileShowsErrorViewAndRetryLoadsIt() throws Exception {
        Post post = book();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Writes bytes that are not a PDF at the path the reader uses, then stops the server so no
        // download can replace them.
        Files.write(new File(list.getExternalFilesDir(null), "Stars and Sums.pdf").toPath(), "not a pdf".getBytes());
        StubServer.stop();
        ActivityPdfView reader = open(post);
        try {
            // The restart sits in finally so a timeout here still brings the server back.
            StartApp.await(() -> reader.errorView.getVisibility() == View.VISIBLE);
        } finally {
            Config.SERVER_URL = StubServer.start();
        }
        // With the server running again, retry is expected to end with the PDF shown, three pages
        // loaded and the error view hidden.
        reader.findViewById(R.id.failed_retry).performClick();
        StartApp.await(() -> reader.pdfView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reader.errorView.getVisibility());
        assertEquals(3, reader.pdfView.getPageCount());
    }
}
