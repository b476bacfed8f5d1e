/*
 * Reacts to a PDF load failure in ActivityPdfView by calling loadPdf again: with false in mode 0
 * and with true otherwise. Only the non-zero mode adds the exception message to its log line.
 */
package com.app.imranseries.activity;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public final class PdfLoadErrorListener implements OnErrorListener {
    public final int mode;
    public final ActivityPdfView view;

    public PdfLoadErrorListener(ActivityPdfView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onError(Throwable exception) {
        switch (mode) {
            case 0: {
                view.loadPdf(false);
                Log.d("loadPDF", "failed load pdf and try reload from url");
                break;
            }
            default: {
                view.loadPdf(true);
                // A null message from getMessage is printed as "null" by the concatenation.
                Log.d("loadPDF", "failed load pdf and try reload from url " + exception.getMessage());
                break;
            }
        }
    }
}
