// Stand-in for the solodroid ads SDK's Facebook Audience Network start-up: there is no network to start.
package com.solodroid.ads.sdk.helper;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkInitializeHelper {

    public static void a(Context context) {
        Log.d("AdNetwork", "Audience Network initialized");
    }

    public static void b(Context context, boolean debug) {
        Log.d("AdNetwork", "Audience Network initialized, debug " + debug);
    }
}
