// Stand-in for Play in-app updates: no Play Store here, so no update is available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(1), true);
    }

    // Starts the update flow for an available update; with none, nothing starts.
    public boolean b(AppUpdateInfo appUpdateInfo, Activity activity) throws IntentSender.SendIntentException {
        return false;
    }
}
