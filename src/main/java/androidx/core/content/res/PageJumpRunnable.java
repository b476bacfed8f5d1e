package androidx.core.content.res;

import com.app.imranseries.activity.ActivityPdfView;
import com.app.imranseries.activity.ActivityPdfViewNotif;

/**
 * Shared runnable; {@link #kind} selects the use: 1 the page jump of ActivityPdfView, 2 that of
 * ActivityPdfViewNotif, to page {@link #page} (counted from 0).
 */
public final class PageJumpRunnable implements Runnable {
    public final int page;
    public final int kind;
    public final Object activity;

    public PageJumpRunnable(int page, int kind, Object activity) {
        this.page = page;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((ActivityPdfView) this.activity).pdfView.jumpTo(this.page, true);
                return;
            default:
                ((ActivityPdfViewNotif) this.activity).pdfView.jumpTo(this.page, true);
                return;
        }
    }
}
