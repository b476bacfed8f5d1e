/*
 * Routes a dialog button click to one of two static handlers of
 * AlertDialogPrepromptForAndroidSettings. Tag 0 goes to a, and any other tag goes to b, each
 * receiving the stored callback, the dialog and the button index.
 */
package ui.dialog;

import android.content.DialogInterface;

import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction, so every click on one listener takes the same route.
     */
    public final int type;

    public final AlertDialogPrepromptForAndroidSettings.Callback callback;


    public DialogClickListener(AlertDialogPrepromptForAndroidSettings.Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AlertDialogPrepromptForAndroidSettings.a(this.callback, dialogInterface, i);
                return;
            default:
                AlertDialogPrepromptForAndroidSettings.b(this.callback, dialogInterface, i);
        }
    }
}
