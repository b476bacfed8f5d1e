// Stand-in for the AppLovin MAX interstitial ad; none is ever loaded here.
package com.applovin.mediation.ads;

public abstract class MaxInterstitialAd {
    public abstract boolean isReady();

    public abstract void showAd();
}
