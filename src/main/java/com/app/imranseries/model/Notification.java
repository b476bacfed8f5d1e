package com.app.imranseries.model;

import java.io.Serializable;

public class Notification implements Serializable {

    /**
     * Both ids start as empty strings rather than null.
     */
    public String fcm_notification_topic = "";
    public String onesignal_app_id = "";

}
