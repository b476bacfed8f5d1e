// Stand-in for the Google Mobile Ads SDK's custom event listener (click and open callbacks).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventListener {
    void a();

    void b();
}
