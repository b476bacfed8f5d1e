// Stand-in for the solodroid ads SDK's UMP consent holder: the consent information, the form and the activity.
package com.solodroid.ads.sdk.gdpr;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

public class GDPR {
    public ConsentInformation a;
    public ConsentForm b;
    public final Activity c;

    public GDPR(Activity activity) {
        this.c = activity;
    }
}
