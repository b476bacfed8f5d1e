// Stand-in for the solodroid ads SDK's banner: keeps what AdsManager sets; serves no ad.
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class BannerAd {

    public static class Builder {
        public final Activity a;
        public String f;
        public String g;
        public String h;
        public String i;
        public String j;
        public String k;
        public String l;
        public String m;
        public int n;
        public boolean o;

        public Builder(Activity activity) {
            this.a = activity;
        }

        // Loads the banner: no ad network is reached, so the banner stays empty.
        public void a() {
        }
    }
}
