// Stand-in for the solodroid push SDK's OneSignal provider: the builder and the last clicked notification's values.
package com.solodroid.push.sdk.provider;

import android.content.Context;

public class OneSignalPush {

    public static class Builder {
        // a: OneSignal app id; b to e: id, title, message and image of the clicked notification;
        // f and g: its unique id and post id.
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;

        public Builder(Context context) {
        }
    }

    public static class Data {
        public static String id;
        public static String title;
        public static String message;
        public static String image;
        public static String launchUrl;
    }

    public static class AdditionalData {
        public static String uniqueId;
        public static String postId;
        public static String link;
    }
}
