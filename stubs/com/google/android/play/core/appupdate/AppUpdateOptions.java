// Stand-in for Play in-app updates: the update type asked for.
package com.google.android.play.core.appupdate;

/**
 * Keeps only the update type, unlike Play's options, which also hold an asset-pack deletion flag.
 */
public final class AppUpdateOptions {
    public final int a;

    AppUpdateOptions(int appUpdateType) {
        this.a = appUpdateType;
    }

    public static Builder c(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static final class Builder {
        private final int type;

        Builder(int appUpdateType) {
            this.type = appUpdateType;
        }

        public AppUpdateOptions a() {
            return new AppUpdateOptions(type);
        }
    }
}
