// Stand-in for the solodroid ads SDK's AppLovin banner custom event; only its log line is called.
package com.solodroid.ads.sdk.helper;

import android.util.Log;

public class AppLovinCustomEventBanner {

    public static void a(int priority, String message) {
        Log.println(priority, "AppLovinBanner", message);
    }
}
