/*
 * Checks the bookmark tab against the app's Room database. With no rows it shows the empty layout;
 * after a row is inserted and the tab is left and entered again, it lists that row.
 */
package com.app.imranseries.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.app.imranseries.R;
import com.app.imranseries.StartApp;
import com.app.imranseries.activity.MainActivity;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.database.room.DAO;
import com.app.imranseries.model.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentBookmarkTest {

    @Test
    public void emptyWithoutBookmarksThenListsTheSavedOne() {
        // Bookmarks already stored would hide the empty state, so each one is deleted before the
        // screen is built.
        DAO dao = AppDatabase.getDb(RuntimeEnvironment.getApplication()).get();
        for (Post post : dao.getAllBookmark()) {
            dao.deleteBookmark(post.id);
        }
        MainActivity main = Lists.main("valid-key-1");
        main.navigation.setSelectedItemId(R.id.navigation_bookmark);
        FragmentBookmark bookmark = Lists.page(main, FragmentBookmark.class);
        StartApp.await(() -> bookmark.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, bookmark.adapter.getItemCount());

        // The row is written straight through the DAO, not through the screen, so the test selects
        // the book tab and then the bookmark tab again to make the list read the table anew.
        dao.insertBookmark("3005", "The Lighthouse Keeper",
                "<p>A keeper's year.</p>", "Ebook,Novel", 0, System.currentTimeMillis());
        main.navigation.setSelectedItemId(R.id.navigation_book);
        main.navigation.setSelectedItemId(R.id.navigation_bookmark);
        StartApp.await(() -> bookmark.adapter.getItemCount() == 1);
        assertEquals("The Lighthouse Keeper", bookmark.adapter.posts.get(0).title);
        assertEquals(View.GONE, bookmark.emptyLayout.getVisibility());
        // Removing the row leaves the table without this test's bookmark for later tests.
        dao.deleteBookmark("3005");
    }
}
