// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.sdk.b;

import com.applovin.impl.sdk.ad.e_2;

public final class b {
    public static void e(b owner, e_2 ad, Runnable action) {
    }
}
