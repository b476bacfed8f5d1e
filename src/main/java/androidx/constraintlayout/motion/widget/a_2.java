package androidx.constraintlayout.motion.widget;

import androidx.appcompat.app.AlertDialog;

import com.app.imranseries.activity.ActivityPdfView;
import com.app.imranseries.activity.ActivityPdfViewNotif;

/**
 * Shared runnable; {@link #b} selects the use: 10 cancels the page dialog of ActivityPdfView, 13
 * that of ActivityPdfViewNotif (the keyboard hidden, the dialog dismissed).
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final int b;
    public final AlertDialog c;

    public /* synthetic */ a_2(Object activity, int type, AlertDialog dialog) {
        this.a = activity;
        this.b = type;
        this.c = dialog;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 10:
                ((ActivityPdfView) this.a).tools.showKeyboard(false);
                this.c.dismiss();
                return;
            default:
                ((ActivityPdfViewNotif) this.a).tools.showKeyboard(false);
                this.c.dismiss();
                return;
        }
    }
}
