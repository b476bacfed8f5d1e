/*
 * Reacts to a PDF load failure in ActivityPdfViewNotif by calling loadPdf again: with false in
 * mode 0 and with true in any other mode. Both modes log, but only the second adds the exception
 * message.
 */
package com.app.imranseries.activity;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public final class NotifLoadErrorListener implements OnErrorListener {
    public final int mode;
    public final ActivityPdfViewNotif notif;

    public NotifLoadErrorListener(ActivityPdfViewNotif notif, int mode) {
        this.mode = mode;
        this.notif = notif;
    }

    @Override
    public final void onError(Throwable exception) {
        switch (mode) {
            case 0: {
                notif.loadPdf(false);
                Log.d("loadPDF", "failed load pdf and try reload from url");
                break;
            }
            default: {
                notif.loadPdf(true);
                // getMessage may return null, which string concatenation prints as "null".
                Log.d("loadPDF", "failed load pdf and try reload from url " + exception.getMessage());
                break;
            }
        }
    }
}
