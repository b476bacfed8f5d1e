package com.app.imranseries.helper;

public class Constant {

    /**
     * Whether MyApplication may show an app-open ad when the app comes to the foreground. Off
     * until a screen turns it on.
     */
    public static boolean isAppOpen = false;

}
