// Stand-in for the Google Mobile Ads (AdMob) SDK's start-up: no ad server, so it completes at once.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class zzej {
    private static final zzej instance = new zzej();

    public static zzej c() {
        return instance;
    }

    public void d(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
