// Stand-in for the Google Mobile Ads SDK's loaded interstitial ad; none is ever loaded here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    // Shows the ad over the activity.
    public abstract void e(Activity activity);
}
