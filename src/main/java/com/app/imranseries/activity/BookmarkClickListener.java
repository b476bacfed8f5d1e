/*
 * Handles a click in one of three ways, picked by mode. Modes 0 and 1 toggle the bookmark for the
 * post shown in an ActivityPdfView or an ActivityPdfViewNotif, and any other mode passes a list
 * click on to an AdapterCategoryList's listener. target is cast according to mode, so the caller
 * must pass the matching type or onClick throws ClassCastException. In the bookmark modes,
 * isBookmarked decides between delete and insert through the activity's dao, a Snackbar reports
 * the result, and updateBookmarkState runs only after the dao write.
 */
package com.app.imranseries.activity;

import android.view.View;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterCategoryList;
import com.app.imranseries.helper.Tools;
import com.google.android.material.snackbar.Snackbar;

public final class BookmarkClickListener implements View.OnClickListener {
    /**
     * Chooses the branch: 0 for ActivityPdfView, 1 for ActivityPdfViewNotif, anything else for
     * AdapterCategoryList.
     */
    public final int mode;
    /**
     * The activity or adapter the click acts on; its runtime type must match mode.
     */
    public final Object target;
    /**
     * Stored as the bookmark position in modes 0 and 1, and passed as the first argument of
     * onItemClick in other modes.
     */
    public final int position;

    public BookmarkClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Toggles the bookmark, saving the current position
                final ActivityPdfView activity = (ActivityPdfView) target;

                String snackMessage;
                // The toggle trusts the cached flag instead of querying dao, so the flag must
                // agree with the stored row for the toggle to go the right way.
                if (activity.isBookmarked) {
                    activity.dao.deleteBookmark(activity.post.id);
                    snackMessage = activity.getString(R.string.bookmark_remove);
                } else {
                    // The title is stored in reformatFileName form, the same form
                    // NameMatchFilenameFilter matches. position is saved as the bookmark's
                    // page_position.
                    activity.dao.insertBookmark(
                            activity.post.id,
                            Tools.reformatFileName(activity.post.title),
                            activity.post.content,
                            activity.labels,
                            position,
                            System.currentTimeMillis()
                    );
                    snackMessage = activity.getString(R.string.bookmark_saved);
                }
                Snackbar.make(activity.parentView, snackMessage, Snackbar.LENGTH_SHORT).show();
                activity.updateBookmarkState();
                break;
            }
            case 1: {
                // Toggles the bookmark, saving the current position
                final ActivityPdfViewNotif activity = (ActivityPdfViewNotif) target;

                String snackMessage;
                // Same toggle as mode 0, read from the notification viewer's fields.
                if (activity.isBookmarked) {
                    activity.dao.deleteBookmark(activity.post.id);
                    snackMessage = activity.getString(R.string.bookmark_remove);
                } else {
                    activity.dao.insertBookmark(
                            activity.post.id,
                            Tools.reformatFileName(activity.post.title),
                            activity.post.content,
                            activity.labels,
                            position,
                            System.currentTimeMillis()
                    );
                    snackMessage = activity.getString(R.string.bookmark_saved);
                }
                Snackbar.make(activity.parentView, snackMessage, Snackbar.LENGTH_SHORT).show();
                activity.updateBookmarkState();
                break;
            }
            default: {
                AdapterCategoryList adapter = (AdapterCategoryList) target;
                // With no listener set the click is ignored; otherwise the whole items list goes
                // along with the position.
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener.onItemClick(position, adapter.items);
                }
                break;
            }
        }
    }
}
