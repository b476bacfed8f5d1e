/*
 * Shows load progress as a percentage, together with a loading status, in either PDF screen: mode
 * 0 means ActivityPdfView and any other mode ActivityPdfViewNotif. It sets TextViews, so it must
 * run on the UI thread.
 */
package com.app.imranseries.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imranseries.R;

public final class PageProgressRunnable implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Both numbers are fixed when the runnable is built, so each update needs a new instance.
     */
    public final int page;
    public final int pageCount;

    public PageProgressRunnable(AppCompatActivity activity, int page, int pageCount, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.page = page;
        this.pageCount = pageCount;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final ActivityPdfView activity = (ActivityPdfView) this.activity;

                // The percentage is integer and truncated: page 5 of 12 gives 41%. pageCount must
                // be non-zero, or the division throws ArithmeticException.
                int progress = (page * 100) / pageCount;
                activity.progressText.setText(progress + "%");
                activity.statusText.setText(activity.getString(R.string.menu_load_pdf));
                break;
            }
            default: {
                final ActivityPdfViewNotif activity = (ActivityPdfViewNotif) this.activity;

                // Same truncated integer percentage as mode 0, with the same need for a non-zero
                // pageCount.
                int progress = (page * 100) / pageCount;
                activity.progressText.setText(progress + "%");
                activity.statusText.setText(activity.getString(R.string.menu_load_pdf));
                break;
            }
        }
    }
}
