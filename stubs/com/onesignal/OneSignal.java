// Stand-in for the OneSignal push SDK: keeps the click listeners; with no push service, click(...) delivers a click.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationClickListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class OneSignal {

    // Each start of the app registers its listeners anew.
    public static void initWithContext(Context context, String appId) {
        Notifications.listeners.clear();
    }

    public static final class Debug {
        public static LogLevel logLevel;
    }

    public static final class User {
        public static final PushSubscription pushSubscription = new PushSubscription();
    }

    public static final class PushSubscription {
        public boolean optedIn;

        public void optIn() {
            optedIn = true;
        }
    }

    public static final class Notifications {
        static final List<INotificationClickListener> listeners = new ArrayList<>();

        public static void addClickListener(INotificationClickListener listener) {
            listeners.add(listener);
        }

        // The user taps a notification: every registered listener gets the click event.
        public static void click(String id, String title, String body, String bigPicture, String launchUrl,
                                 JSONObject additionalData) {
            INotification notification = new INotification() {
                public String getNotificationId() { return id; }
                public String getTitle() { return title; }
                public String getBody() { return body; }
                public String getBigPicture() { return bigPicture; }
                public String getLaunchURL() { return launchUrl; }
                public JSONObject getAdditionalData() { return additionalData; }
            };
            for (INotificationClickListener listener : new ArrayList<>(listeners)) {
                listener.onClick(() -> notification);
            }
        }
    }
}
