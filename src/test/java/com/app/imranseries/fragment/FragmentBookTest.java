/*
 * Drives the book list on the main screen against the stub server. The tests cover paging by a
 * stored post token, opening a book, pull-to-refresh, moving to the next API key, and the failure
 * message with its retry. Each test builds the screen through Lists and polls with StartApp.await
 * until the list reaches the expected state.
 */
package com.app.imranseries.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.imranseries.R;
import com.app.imranseries.StartApp;
import com.app.imranseries.activity.ActivityBookDetail;
import com.app.imranseries.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentBookTest {

    /**
     * Some tests clear the static StubServer.ACCEPTED_KEYS, so the key the other tests rely on is
     * added back after every test.
     */
    @After
    public void keys() {
        StubServer.ACCEPTED_KEYS.add("valid-key-1");
    }

    @Test
    public void firstPageOpensABookThenNextPageAtTheEndAndRefreshStartsOver() throws Exception {
        // The first page holds 10 posts and leaves "10" as the stored post token.
        FragmentBook book = Lists.page(Lists.main("valid-key-1"), FragmentBook.class);
        StartApp.await(() -> book.posts.size() == 10);
        assertEquals("Songs of the Harbour", book.posts.get(0).title);
        assertEquals("10", book.prefs.getPostToken());
        // Robolectric only records the intent started by the click on lyt_parent, so
        // getNextStartedActivity reads it back to check it targets ActivityBookDetail.
        book.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent detail = shadowOf(book.getActivity()).getNextStartedActivity();
        assertEquals(ActivityBookDetail.class.getName(), detail.getComponent().getClassName());

        // Reaching the last row asks for the next page: the list grows to 13 posts and the stored
        // token becomes null once that page is in.
        book.recyclerView.scrollToPosition(book.adapter.getItemCount() - 1);
        StartApp.await(() -> book.posts.size() == 13);
        assertNull(book.prefs.getPostToken());

        // a pull works at the top of the list
        book.recyclerView.scrollToPosition(0);
        // The listener is called directly, so the refresh must drop the 13 posts and reload the
        // first page, giving 10 posts and token "10" again.
        Lists.pullToRefresh(book.swipeRefresh);
        StartApp.await(() -> book.posts.size() == 10 && "10".equals(book.prefs.getPostToken()));
        assertEquals("Songs of the Harbour", book.posts.get(0).title);
    }

    @Test
    public void refusedKeyMovesToTheNextKey() {
        // Keys are passed as one comma-separated string; the stub refuses the first, so the stored
        // key position ends at index 1 once the 10 posts load.
        FragmentBook book = Lists.page(Lists.main("revoked-key-0, valid-key-1"), FragmentBook.class);
        StartApp.await(() -> book.posts.size() == 10);
        assertEquals(1, (int) book.prefs.getApiKeyPosition());
    }

    @Test
    public void leftWhileARefusedLoadRetriesTheListAsksNoMore() {
        // With no key accepted, every load is refused. After the activity is destroyed and the
        // looper runs 5 seconds of delayed work, the stored retry count must not have grown.
        StubServer.ACCEPTED_KEYS.clear();
        ActivityController<MainActivity> main = Lists.start("valid-key-1");
        FragmentBook book = Lists.page(main.get(), FragmentBook.class);
        int retries = book.prefs.getRetryToken();
        main.pause().stop().destroy();
        StartApp.idle(5000);
        assertEquals(retries, (int) book.prefs.getRetryToken());
    }

    @Test
    public void failedLoadShowsRetryThatLoads() {
        // With no accepted key the first load fails, showing include_message with no posts. Once
        // the key is accepted again, retry must load 10 posts and hide the message.
        StubServer.ACCEPTED_KEYS.clear();
        FragmentBook book = Lists.page(Lists.main("valid-key-1"), FragmentBook.class);
        View failed = book.rootView.findViewById(R.id.include_message);
        StartApp.await(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(0, book.posts.size());

        StubServer.ACCEPTED_KEYS.add("valid-key-1");
        book.rootView.findViewById(R.id.retry).performClick();
        StartApp.await(() -> book.posts.size() == 10);
        assertEquals(View.GONE, failed.getVisibility());
    }
}
