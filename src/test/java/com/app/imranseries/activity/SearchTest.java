/*
 * Drives the search screen through its input field and keyboard search action, then polls the
 * results that load asynchronously. Before each test, open starts the server, stores a blog with
 * two keys and builds the activity. The tests check a query with one result and one with none, the
 * snackbar on empty input with no request made, and the search history. The history is shown
 * newest first on a freshly created screen, and tapping an entry searches it again.
 */
package com.app.imranseries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.imranseries.Config;
import com.app.imranseries.R;
import com.app.imranseries.StartApp;
import com.app.imranseries.database.prefs.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.StubServer;

/**
 * Job 11: search through the blog API's search, its history and the empty text's prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Replaced by a new activity in the history test, so the history must survive from the first
     * screen.
     */
    ActivitySearch search;

    @Before
    public void open() {
        Config.SERVER_URL = StubServer.start();
        new SharedPref(RuntimeEnvironment.getApplication()).saveBlog("1234567890", "revoked-key-0, valid-key-1");
        search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
    }

    /**
     * Sets the text, then fires IME_ACTION_SEARCH as the keyboard's search key would.
     */
    void type(String text) {
        search.searchInput.setText(text);
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsABookOrNone() {
        type("lighthouse");
        // "lighthouse" matches exactly one post on the server.
        StartApp.await(() -> search.posts.size() == 1);
        assertEquals("The Lighthouse Keeper", search.posts.get(0).title);

        type("submarine");
        // "submarine" matches nothing, so the empty-result layout is shown and the list is empty.
        StartApp.await(() -> search.findViewById(R.id.lyt_no_item).getVisibility() == View.VISIBLE);
        assertEquals(0, search.posts.size());
    }

    @Test
    public void emptyTextShowsSnackbarAndAsksNothing() {
        type("");
        // Runs the posted work that shows the snackbar.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = search.parentView.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(search.getString(R.string.msg_type_something), snackbar.getText().toString());
        // A null callbackCall shows that no search request was made.
        assertNull(search.callbackCall);
    }

    @Test
    public void historyNewestFirstAndTapSearchesAgain() {
        type("river");
        // "river" matches two posts, which the later tap from the history relies on.
        StartApp.await(() -> search.posts.size() == 2);
        type("lighthouse");
        StartApp.await(() -> search.posts.size() == 1);

        // A fresh screen reads the history that the earlier searches stored.
        search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) on the input field is what opens the history list.
        search.searchInput.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.historyLayout.getVisibility());
        // The last search comes first: "lighthouse" before "river".
        assertEquals(Arrays.asList("lighthouse", "river"), search.searchAdapter.history);

        RecyclerView history = search.findViewById(R.id.recycler_suggestion);
        // Position 1 is "river"; tapping it fills the input, searches again and hides the history.
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("river", search.searchInput.getText().toString());
        StartApp.await(() -> search.posts.size() == 2);
        assertEquals(View.GONE, search.historyLayout.getVisibility());
    }
}
