/*
 * Inserts two bookmarks through the DAO, reads one back field by field, checks the list order and
 * deletes one. After the delete the row is no longer found and the list holds one entry.
 */
package com.app.imranseries.database.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.imranseries.model.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Test
    public void bookmarkIsSavedFoundAndRemoved() {
        DAO dao = AppDatabase.getDb(RuntimeEnvironment.getApplication()).get();
        // The arguments are id, title, content, categories, page position and a long value; the
        // list order below follows that last value.
        dao.insertBookmark("3001", "The River Road", "<p>A quiet novel</p>", "Ebook,Novel", 4, 100L);
        dao.insertBookmark("3005", "The Lighthouse Keeper", "<p>A keeper waits</p>", "Ebook", 0, 200L);

        Post post = dao.getBookmark("3001");
        assertEquals("The River Road", post.title);
        assertEquals("Ebook,Novel", post.categories);
        assertEquals(4, post.page_position);
        List<Post> all = dao.getAllBookmark();
        // The row with 200 comes before the row with 100, so getAllBookmark lists larger values
        // first.
        assertEquals("3005", all.get(0).id);
        assertEquals("3001", all.get(1).id);

        dao.deleteBookmark("3001");
        assertNull(dao.getBookmark("3001"));
        assertEquals(1, dao.getAllBookmark().size());
    }
}
