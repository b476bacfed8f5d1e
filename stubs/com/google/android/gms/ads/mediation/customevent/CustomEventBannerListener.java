// Stand-in for the Google Mobile Ads SDK's banner custom event listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventBannerListener extends CustomEventListener {
}
