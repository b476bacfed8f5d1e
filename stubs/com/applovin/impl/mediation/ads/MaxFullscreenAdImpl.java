// Stand-in for an AppLovin SDK internal, named by DispatchRunnable.
package com.applovin.impl.mediation.ads;

import android.app.Activity;

public final class MaxFullscreenAdImpl {
    public static void a(MaxFullscreenAdImpl ad, String adUnitId, String placement, Activity activity) {
    }
}
