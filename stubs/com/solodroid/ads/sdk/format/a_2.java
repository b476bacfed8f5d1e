// Stand-in for the solodroid ads SDK's AdMob start-up listener (kind 0: primary network, 1: backup).
package com.solodroid.ads.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class a_2 implements OnInitializationCompleteListener {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("AdNetwork", (a == 0 ? "primary" : "backup") + " AdMob SDK initialized");
    }
}
