// Stand-in for the solodroid push SDK's notification click callback.
package com.solodroid.push.sdk.utils;

public interface OnNotificationClickListener {
    void onNotificationClick();
}
