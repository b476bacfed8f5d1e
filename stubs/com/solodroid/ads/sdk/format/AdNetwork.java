// Stand-in for the solodroid ads SDK's ad network start-up: keeps the settings AdsManager gives it.
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class AdNetwork {

    public static class Initialize {
        public final Activity a;
        public String b;
        public String c;
        public String d;
        public boolean e;

        public Initialize(Activity activity) {
            this.a = activity;
        }
    }
}
