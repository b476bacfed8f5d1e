/*
 * Toolbar click handler whose activity type depends on kind. Kind 0 restarts loading on the
 * category detail screen. Any other value opens search from the notification detail screen and
 * destroys that screen's banner ad.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity activity;

    public ToolbarClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ((ActivityCategoryDetail) activity).startLoading();
                return;
            }
            default: {
                ActivityNotificationDetail detail = (ActivityNotificationDetail) activity;
                detail.startActivity(new Intent(detail.getApplicationContext(), ActivitySearch.class));
                detail.adsManager.destroyBannerAd();
            }
        }
    }
}
