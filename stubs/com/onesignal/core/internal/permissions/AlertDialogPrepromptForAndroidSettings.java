// Stand-in for a OneSignal SDK internal (its settings pre-prompt dialog), named by DialogClickListener.
package com.onesignal.core.internal.permissions;

import android.content.DialogInterface;

public final class AlertDialogPrepromptForAndroidSettings {

    public interface Callback {
    }

    public static void a(Callback callback, DialogInterface dialog, int which) {
    }

    public static void b(Callback callback, DialogInterface dialog, int which) {
    }
}
