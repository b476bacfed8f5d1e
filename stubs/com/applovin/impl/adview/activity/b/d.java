// Stand-in for an AppLovin SDK internal, named by MultiActionClickListener.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.n_2;

public final class d {
    public static void v(d presenter, Activity activity, n_2 sdk, View view) {
    }
}
