package androidx.core.content.res;

import com.app.imranseries.activity.ActivityPdfView;
import com.app.imranseries.activity.ActivityPdfViewNotif;

/**
 * Shared runnable; {@link #b} selects the use: 1 the page jump of ActivityPdfView, 2 that of
 * ActivityPdfViewNotif, to page {@link #a} (counted from 0).
 */
public final class a_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;

    public /* synthetic */ a_2(int page, int type, Object activity) {
        this.a = page;
        this.b = type;
        this.c = activity;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 1:
                ((ActivityPdfView) this.c).pdfView.jumpTo(this.a, true);
                return;
            default:
                ((ActivityPdfViewNotif) this.c).pdfView.jumpTo(this.a, true);
                return;
        }
    }
}
