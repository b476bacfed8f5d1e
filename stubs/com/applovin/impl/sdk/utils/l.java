// Stand-in for an AppLovin SDK internal (image helpers), named by ActionRunnable.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.n_2;

public final class l {
    public static void c(String url, n_2 sdk, ImageView view) {
    }

    public static void f(n_2 sdk, Bitmap bitmap, ImageView view) {
    }
}
