// Stand-in for the solodroid ads SDK's consent form dismissal listener.
package com.solodroid.ads.sdk.gdpr;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;

public final class a_2 implements ConsentForm.OnConsentFormDismissedListener {
    public final GDPR a;
    public final Activity b;

    public a_2(GDPR gdpr, Activity activity) {
        this.a = gdpr;
        this.b = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Log.d("GDPR", "consent status: " + a.a.getConsentStatus());
    }
}
