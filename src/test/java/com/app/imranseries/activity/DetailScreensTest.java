/*
 * Exercises the book detail, notification detail and image detail screens against the replacement
 * server. Before each test, setUp starts the server and stores a blog with two keys and the key
 * position 1, which the screens read when they call the API. openBook fetches the first published
 * post directly through RestAdapter and starts ActivityBookDetail with it. The tests check the
 * title and labels, related books, the read button, bookmark toggling in the Room database,
 * loading a notification post by id including an unknown id, and queuing an image download.
 */
package com.app.imranseries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.imranseries.Config;
import com.app.imranseries.R;
import com.app.imranseries.StartApp;
import com.app.imranseries.adapter.AdapterCategoryList;
import com.app.imranseries.adapter.AdapterRelated;
import com.app.imranseries.callback.CallbackPostDetail;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.model.Post;
import com.app.imranseries.rest.RestAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Preferences over the application context, the same store the activities read their key and
     * ad counter from.
     */
    private SharedPref sharedPref;

    @Before
    public void setUp() {
        Config.SERVER_URL = StubServer.start();
        sharedPref = new SharedPref(RuntimeEnvironment.getApplication());
        // as the splash stores the config's blog: the first key is refused, the rotation reached the second
        sharedPref.saveBlog("1234567890", "revoked-key-0, valid-key-1");
        // The position is a zero-based index into the comma-separated keys, so 1 selects
        // "valid-key-1".
        sharedPref.updateApiKeyPosition(1);
    }

    private ActivityBookDetail openBook() throws Exception {
        // Calls the same API the app uses, passing the second key explicitly, with 1 as the page
        // size argument and no page token; the first item becomes the book.
        Post post = RestAdapter.createBlogApi("1234567890").listPostsPaged("published", "valid-key-1", 1, null).execute().body().items.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBookDetail.class);
        // The literal extra keys must match the ones the detail activity reads; the post travels
        // as a Serializable.
        intent.putExtra("key.EXTRA_OBJC", post);
        intent.putExtra("key.EXTRA_LABELS", "Ebook,Novel");
        // setup() runs create, start and resume, so the screen is fully shown before the
        // assertions.
        return Robolectric.buildActivity(ActivityBookDetail.class, intent).setup().get();
    }

    @Test
    public void bookDetailShowsTitleLabelsAndRelatedBooks() throws Exception {
        ActivityBookDetail detail = openBook();
        assertEquals(detail.post.title, detail.textTitle.getText().toString());
        AdapterCategoryList labels = (AdapterCategoryList) detail.relatedList.getAdapter();
        assertEquals(detail.post.labels, labels.items);
        AdapterRelated related = (AdapterRelated) ((RecyclerView) detail.findViewById(R.id.recycler_related)).getAdapter();
        // Waits until the related list holds more than one post, because position 1 is used below.
        StartApp.await(() -> related.getItemCount() > 1);
        // Advancing the main looper by two seconds runs delayed tasks, such as showing
        // lyt_related.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lyt_related).getVisibility());

        // a related book opens its own detail
        Post other = related.posts.get(1);
        // Calls the adapter's listener directly instead of clicking a row view.
        related.itemClickListener.onItemClick(other);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityBookDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(other.id, ((Post) next.getSerializableExtra("key.EXTRA_OBJC")).id);

        // read opens the reader with the book and counts toward the interstitial
        int counter = sharedPref.getInterstitialAdCounter();
        // The counter is read before the click, so one tap raises it by exactly one, for example
        // from 0 to 1.
        detail.findViewById(R.id.btn_read).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityPdfView.class.getName(), next.getComponent().getClassName());
        assertEquals(detail.post.id, ((Post) next.getSerializableExtra("key.EXTRA_OBJC")).id);
        assertEquals(counter + 1, (int) sharedPref.getInterstitialAdCounter());
    }

    @Test
    public void bookmarkTogglesInDatabase() throws Exception {
        ActivityBookDetail detail = openBook();
        View bookmark = detail.findViewById(R.id.btn_bookmark);
        // The first click inserts the bookmark and the second deletes it; getBookmark returns null
        // once the row is gone.
        bookmark.performClick();
        assertNotNull(AppDatabase.getDb(detail).get().getBookmark(detail.post.id));
        assertTrue(detail.bookmarked);
        bookmark.performClick();
        assertNull(AppDatabase.getDb(detail).get().getBookmark(detail.post.id));
    }

    private ActivityNotificationDetail openNotification(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNotificationDetail.class);
        // The notification detail receives only the post id, as the "post_id" string extra.
        intent.putExtra("post_id", postId);
        return Robolectric.buildActivity(ActivityNotificationDetail.class, intent).setup().get();
    }

    @Test
    public void notificationDetailLoadsPostById() throws Exception {
        ActivityNotificationDetail detail = openNotification("3005");
        // The title arrives over the network, so the test polls until it appears.
        StartApp.await(() -> detail.tvTitle.getText().toString().equals("The Lighthouse Keeper"));
        assertEquals(View.VISIBLE, detail.lytContent.getVisibility());
        // The post's labels are kept as a single comma-joined string.
        assertEquals("Ebook,Novel", detail.labels);

        detail.findViewById(R.id.btn_read).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityPdfViewNotif.class.getName(), next.getComponent().getClassName());
        // This reader is handed the CallbackPostDetail fetched by id, not a Post.
        assertEquals("3005", ((CallbackPostDetail) next.getSerializableExtra("key.EXTRA_OBJC")).id);
    }

    @Test
    public void notificationDetailOfMissingPostShowsError() throws Exception {
        // 9999 is expected to be absent from the replacement server, so loading fails.
        ActivityNotificationDetail detail = openNotification("9999");
        String error = detail.getString(R.string.msg_load_failed);
        // Polls until a snackbar text view exists inside the coordinator layout, then compares its
        // message.
        StartApp.await(() -> detail.coordinatorLayout.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(error, ((TextView) detail.coordinatorLayout.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, detail.lytShimmer.getVisibility());
        // After the failure the shimmer is hidden and the refresh indicator is stopped.
        assertTrue(!detail.swipeRefresh.isRefreshing());
    }

    @Test
    public void imageDetailQueuesDownload() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageDetail.class);
        // An image URL served by the replacement server; the download request must carry it
        // unchanged.
        intent.putExtra("image", Config.SERVER_URL + "/uc?export=download&id=cover");
        ActivityImageDetail detail = Robolectric.buildActivity(ActivityImageDetail.class, intent).setup().get();
        shadowOf(detail).clickMenuItem(R.id.action_download);
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued, and its URI equals the extra passed in.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(intent.getStringExtra("image"), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
