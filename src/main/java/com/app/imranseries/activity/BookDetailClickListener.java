/*
 * Turns taps on the book detail screen into one of five actions, chosen by the int given at
 * construction: 0 opens the category, 1 opens search, 2 shares the title, 3 opens the PDF reader,
 * and any other value toggles the bookmark. Each branch reads shared state straight from the
 * ActivityBookDetail fields, so those fields must be set before a click arrives.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.view.View;

import com.app.imranseries.R;
import com.app.imranseries.helper.Tools;
import com.google.android.material.snackbar.Snackbar;

/**
 * Book detail click listener - handles category, search, share, read and bookmark actions
 */
public final class BookDetailClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; values above 3 and negative values all fall through to the bookmark
     * branch.
     */
    public final int action;
    public final ActivityBookDetail detail;

    public BookDetailClickListener(ActivityBookDetail detail, int action) {
        this.action = action;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // open the book's category
            case 0:
                Intent i = new Intent(detail.getApplicationContext(), ActivityCategoryDetail.class);
                i.putExtra("key.EXTRA_OBJC", detail.labels);
                detail.startActivity(i);
                // The banner is destroyed only after the next screen has been started, in both
                // navigation branches.
                detail.adsManager.destroyBannerAd();
                break;

            // open search
            case 1:
                Intent i1 = new Intent(detail.getApplicationContext(), ActivitySearch.class);
                detail.startActivity(i1);
                detail.adsManager.destroyBannerAd();
                break;

            // shareContent
            case 2:
                Tools.shareContent(detail, detail.post.title);
                break;

            // open the pdf reader
            case 3:
                // Unless verifyPermissions returns true, nothing happens here, and the ad counter
                // does not move either.
                if (detail.tools.verifyPermissions()) {
                    Intent i3 = new Intent(detail.getApplicationContext(), ActivityPdfView.class);
                    i3.putExtra("key.EXTRA_OBJC", detail.post);
                    i3.putExtra("key.EXTRA_LABELS", detail.labels);
                    detail.startActivity(i3);
                    detail.sharedPref.savePostId(detail.post.id);

                    detail.adsManager.destroyBannerAd();
                    // display interstitial ad
                    if (detail.sharedPref.getInterstitialAdCounter() >= detail.adsPref.getInterstitialAdInterval()) {
                        // A counter at or above the interval shows the ad and restarts the count
                        // at 1; otherwise the count grows by one. With an interval of 3 and a
                        // count of 1, three opens give 2, then 3, then an ad with the count back
                        // at 1, so an ad shows on every third open.
                        detail.sharedPref.updateInterstitialAdCounter(1);
                        detail.adsManager.showInterstitialAd();
                    } else {
                        detail.sharedPref.updateInterstitialAdCounter(detail.sharedPref.getInterstitialAdCounter() + 1);
                    }
                }
                break;

            // toggle bookmark
            default:
                // The bookmarked flag is only read here, not changed; updateBookmarkIcon is called
                // after either change.
                if (detail.bookmarked) {
                    detail.mBookmarkDao.deleteBookmark(detail.post.id);
                    Snackbar.make(detail.coordinatorLayout, detail.getString(R.string.bookmark_removed), Snackbar.LENGTH_SHORT).show();
                } else {
                    // Stores the post id, title, content and labels, with 0 and the current epoch
                    // milliseconds as the last two values.
                    detail.mBookmarkDao.insertBookmark(
                            detail.post.id, detail.post.title, detail.post.content,
                            detail.labels, 0, System.currentTimeMillis()
                    );
                    Snackbar.make(detail.coordinatorLayout, detail.getString(R.string.bookmark_added), Snackbar.LENGTH_SHORT).show();
                }
                detail.updateBookmarkIcon();
                break;
        }
    }
}
