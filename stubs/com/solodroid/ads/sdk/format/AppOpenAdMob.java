// Stand-in for the solodroid ads SDK's AdMob app-open ad: shows no ad.
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class AppOpenAdMob {
    // True while an app-open ad is on screen; none is ever shown here.
    public boolean c;

    // Shows the app-open ad of the given unit when one is loaded: none is served.
    public void c(Activity activity, String adUnitId) {
    }
}
