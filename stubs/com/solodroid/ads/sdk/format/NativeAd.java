// Stand-in for the solodroid ads SDK's native ad: keeps what AdsManager sets; serves no ad.
package com.solodroid.ads.sdk.format;

import android.app.Activity;
import android.widget.LinearLayout;

public class NativeAd {

    public static class Builder {
        public final Activity a;
        public LinearLayout b;
        public String r;
        public String s;
        public String t;
        public String u;
        public String v;
        public String w;
        public String x;
        public String y;
        public int z;
        public boolean A;
        public String B;
        public int C;
        public int D;

        public Builder(Activity activity) {
            this.a = activity;
        }

        // Loads the native ad: no ad network is reached, so the ad view stays empty.
        public void a() {
        }
    }
}
