// Stand-in for Play in-app updates: what the store answered about an update.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    // Update availability: 1 not available, 2 available, 3 an update already in progress.
    public final int a;

    public AppUpdateInfo(int updateAvailability) {
        this.a = updateAvailability;
    }

    // The intent that starts an update of the given options; no store, so none.
    public PendingIntent a(AppUpdateOptions options) {
        return null;
    }
}
