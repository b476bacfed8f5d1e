// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.sdk.a;

import android.view.View;

import java.util.List;

public final class b {
    public static void a(b owner, String event, Runnable action) {
    }

    public static void g(b owner, View view, List<?> views) {
    }
}
