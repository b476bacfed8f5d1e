// Stand-in for the solodroid ads SDK's legacy consent helper, which AdsManager only constructs.
package com.solodroid.ads.sdk.gdpr;

import android.app.Activity;

public class LegacyGDPR {
    public final Activity a;

    public LegacyGDPR(Activity activity) {
        this.a = activity;
    }
}
