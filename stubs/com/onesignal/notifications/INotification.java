// Stand-in for the OneSignal SDK's received notification.
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    String getNotificationId();

    String getTitle();

    String getBody();

    String getBigPicture();

    String getLaunchURL();

    JSONObject getAdditionalData();
}
