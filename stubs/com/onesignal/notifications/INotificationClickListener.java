// Stand-in for the OneSignal SDK's notification click listener.
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}
