/*
 * Runs the action buttons of an ActivityNotificationDetail for one CallbackPostDetail, with mode
 * choosing the action: 0 toggles the bookmark, 1 shares the title, and any other mode opens the
 * PDF viewer. The bookmark toggle follows the activity's bookmark flag, writes through its dao,
 * shows a Snackbar, and then calls updateBookmarkState with the same detail. Opening the viewer
 * depends on the activity's permission check. It also saves the post id, destroys the banner ad
 * and advances the interstitial counter kept in sharedPref.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.view.View;

import com.app.imranseries.R;
import com.app.imranseries.callback.CallbackPostDetail;
import com.app.imranseries.helper.Tools;
import com.google.android.material.snackbar.Snackbar;

public final class DetailActionClickListener implements View.OnClickListener {
    /**
     * 0 bookmark, 1 share, any other value opens the viewer.
     */
    public final int mode;
    public final ActivityNotificationDetail detailActivity;
    public final CallbackPostDetail detail;

    public DetailActionClickListener(ActivityNotificationDetail activity, CallbackPostDetail detail, int mode) {
        this.mode = mode;
        this.detailActivity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Toggles the bookmark of the post
                String snackMessage;
                if (detailActivity.bookmark) {
                    detailActivity.dao.deleteBookmark(detail.id);
                    snackMessage = detailActivity.getString(R.string.bookmark_remove);
                } else {
                    // Unlike the PDF screens, this stores the raw title, not its reformatFileName
                    // form, and fixes the page position at 0.
                    detailActivity.dao.insertBookmark(
                            detail.id,
                            detail.title,
                            detail.content,
                            detailActivity.labels,
                            0,
                            System.currentTimeMillis()
                    );
                    snackMessage = detailActivity.getString(R.string.bookmark_saved);
                }
                Snackbar.make(detailActivity.coordinatorLayout, snackMessage, Snackbar.LENGTH_SHORT).show();
                detailActivity.updateBookmarkState(detail);
                break;
            }
            case 1: {
                Tools.shareContent(detailActivity, detail.title);
                break;
            }
            default: {
                // Opens the PDF viewer and shows an interstitial ad once the counter reaches the interval
                if (detailActivity.tools.verifyPermissions()) {
                    // An empty labels list falls back to the radio_unknown string; otherwise the
                    // list's toString text is passed through reformatLabels.
                    String labelsText = detail.labels.size() > 0
                            ? Tools.reformatLabels(String.valueOf(detail.labels))
                            : detailActivity.getResources().getString(R.string.radio_unknown);

                    Intent intent = new Intent(detailActivity.getApplicationContext(), ActivityPdfViewNotif.class);
                    intent.putExtra("key.EXTRA_OBJC", detail);
                    intent.putExtra("key.EXTRA_LABELS", labelsText);
                    detailActivity.startActivity(intent);

                    detailActivity.sharedPref.savePostId(detail.id);
                    detailActivity.adsManager.destroyBannerAd();

                    // With an interval of 3, a counter of 1 becomes 2 and a counter of 2 becomes
                    // 3. At 3 the counter resets to 1 and the ad is shown, so an ad comes every
                    // third open. An interval of 0 or less shows the ad on every open.
                    if (detailActivity.sharedPref.getInterstitialAdCounter()
                            >= detailActivity.adsPref.getInterstitialAdInterval()) {
                        detailActivity.sharedPref.updateInterstitialAdCounter(1);
                        detailActivity.adsManager.showInterstitialAd();
                    } else {
                        detailActivity.sharedPref.updateInterstitialAdCounter(
                                detailActivity.sharedPref.getInterstitialAdCounter() + 1
                        );
                    }
                }
                break;
            }
        }
    }
}
