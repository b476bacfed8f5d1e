// Stand-in for an AppsFlyer SDK internal, named by inputmethod.b and ActionRunnable.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public final class AFa1cSDK {
    public static void e(AFa1cSDK sdk, Context context, Intent intent) {
    }

    public static void g(AFa1cSDK sdk, AFe1kSDK result) {
    }
}
