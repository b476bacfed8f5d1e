package androidx.constraintlayout.motion.widget;

import androidx.appcompat.app.AlertDialog;

import com.app.imranseries.activity.ActivityPdfView;
import com.app.imranseries.activity.ActivityPdfViewNotif;

/**
 * Shared runnable; {@link #kind} selects the use: 10 cancels the page dialog of ActivityPdfView, 13
 * that of ActivityPdfViewNotif (the keyboard hidden, the dialog dismissed).
 */
public final class PageDialogCancelRunnable implements Runnable {
    public final Object activity;
    public final int kind;
    public final AlertDialog dialog;

    public PageDialogCancelRunnable(Object activity, int kind, AlertDialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                ((ActivityPdfView) this.activity).tools.showKeyboard(false);
                this.dialog.dismiss();
                return;
            default:
                ((ActivityPdfViewNotif) this.activity).tools.showKeyboard(false);
                this.dialog.dismiss();
                return;
        }
    }
}
