// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public final class f_2 {
    public static void a(f_2 owner, h request, AppLovinPostbackListener listener) {
    }
}
