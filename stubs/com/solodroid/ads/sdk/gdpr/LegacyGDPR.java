// Stand-in for the solodroid ads SDK's legacy consent helper, which AdsManager only constructs.
package com.solodroid.ads.sdk.gdpr;

import android.app.Activity;

public class LegacyGDPR {
    public LegacyGDPR(Activity activity) {
    }
}
