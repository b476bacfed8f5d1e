// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.adview;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.i;
import com.applovin.sdk.AppLovinPostbackListener;

public final class d {
    public static void b(i request, AppLovinPostbackListener listener, n_2 sdk) {
    }
}
