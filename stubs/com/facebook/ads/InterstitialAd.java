// Stand-in for the Facebook Audience Network interstitial ad; none is ever loaded here.
package com.facebook.ads;

public abstract class InterstitialAd {
    public abstract boolean isAdLoaded();

    public abstract void show();
}
