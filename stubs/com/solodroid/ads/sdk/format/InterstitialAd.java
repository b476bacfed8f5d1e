// Stand-in for the solodroid ads SDK's interstitial: keeps what AdsManager sets and its counter; loads and shows no ad.
package com.solodroid.ads.sdk.format;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;

public class InterstitialAd {

    public static class Builder {
        public final Activity a;
        // The loaded ad of each network; no network answers here, so they stay null.
        public com.google.android.gms.ads.interstitial.InterstitialAd b;
        public com.google.android.gms.ads.interstitial.InterstitialAd c;
        public com.facebook.ads.InterstitialAd d;
        public MaxInterstitialAd e;
        public AppLovinInterstitialAdDialog f;
        public AppLovinAd g;
        // Click counter, starting at 1.
        public int i = 1;
        public String j;
        public String k;
        public String l;
        public String m;
        public String n;
        public String o;
        public String p;
        public String q;
        public int r;
        public int s;

        public Builder(Activity activity) {
            this.a = activity;
        }

        // Loads the interstitial of the primary network: nothing is served.
        public void c() {
        }

        // Loads the backup network's interstitial when no ad is held: nothing is served.
        public void e() {
        }
    }
}
