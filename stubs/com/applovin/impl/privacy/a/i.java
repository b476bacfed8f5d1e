// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.privacy.a;

import android.app.Activity;

public final class i {
    public static void c(i owner, e_2 state, Activity activity) {
    }
}
