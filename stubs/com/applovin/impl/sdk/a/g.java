// Stand-in for an AppLovin SDK internal, named by RefreshRunnable.
package com.applovin.impl.sdk.a;

public final class g {
    public static void w(g owner, boolean flag) {
    }
}
