// Stand-in for the solodroid ads SDK's AppLovin app-open ad: shows no ad.
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class AppOpenAdAppLovin {
    // True while an app-open ad is on screen; none is ever shown here.
    public boolean c;

    // Shows the app-open ad of the given unit when one is loaded: none is served.
    public void c(Activity activity, String adUnitId) {
    }
}
