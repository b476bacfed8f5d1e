/*
 * Checks the category tab. It lists 5 labels from the feed, and tapping one starts
 * ActivityCategoryDetail with the label's term in key.EXTRA_OBJC. That screen then lists only
 * posts carrying the label.
 */
package com.app.imranseries.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.imranseries.R;
import com.app.imranseries.StartApp;
import com.app.imranseries.activity.ActivityCategoryDetail;
import com.app.imranseries.model.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentCategoryTest {

    @Test
    public void labelsFromTheFeedAndATapOpensThatLabelsPosts() {
        FragmentCategory category = Lists.page(Lists.main("valid-key-1"), FragmentCategory.class);
        StartApp.await(() -> category.adapter.getItemCount() == 5);
        assertEquals("History", category.adapter.categories.get(1).term);

        // Robolectric records the started intent without launching it, so the test builds the
        // detail activity itself from that same intent.
        category.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent intent = shadowOf(category.getActivity()).getNextStartedActivity();
        assertEquals("History", intent.getStringExtra("key.EXTRA_OBJC"));

        ActivityCategoryDetail detail = Robolectric.buildActivity(ActivityCategoryDetail.class, intent).setup().get();
        StartApp.await(() -> detail.bookPosts.size() == 3);
        // bookPosts holds plain Objects, so each of the 3 is cast to Post before its labels are
        // checked for "History".
        for (Object post : detail.bookPosts) {
            assertTrue(((Post) post).labels.contains("History"));
        }
    }
}
