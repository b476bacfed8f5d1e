// Stand-in for an AppLovin SDK internal (its consent flow), named by inputmethod.b, CallbackDispatcher, ActionRunnable and DialogClickHandler.
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

public abstract class c {
    public static void d(c flow, com.applovin.impl.privacy.a.a_2 result) {
    }

    public static void e(c flow, a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
    }

    public static void f(c flow, Activity activity, a_2 listener) {
    }

    public static void g(c flow, Uri uri, DialogInterface dialog, int which) {
    }

    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }
}
