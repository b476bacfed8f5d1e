// Stand-in for an AppLovin SDK internal, named by DispatchRunnable.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public final class q {
    public static void a(q view, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
