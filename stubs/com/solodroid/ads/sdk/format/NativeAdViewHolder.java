// Stand-in for the solodroid ads SDK's native ad list row: styles the row; serves no ad.
package com.solodroid.ads.sdk.format;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final View a;

    public NativeAdViewHolder(View view) {
        super(view);
        this.a = view;
    }

    // Loads the row's native ad: no ad network is reached, so the row stays empty.
    public void d(Context context, String adStatus, String adType, String backupAdType, String adMobNativeId,
                  String adManagerNativeId, String fanNativeId, String appLovinNativeId, String appLovinMrecZoneId,
                  boolean darkTheme) {
    }

    public void e(int backgroundResource) {
        a.setBackgroundResource(backgroundResource);
    }

    public void f(int top, int bottom, int left, int right) {
        a.setPadding(left, top, right, bottom);
    }
}
