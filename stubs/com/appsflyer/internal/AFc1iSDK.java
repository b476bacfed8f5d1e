// Stand-in for an AppsFlyer SDK internal, named by ActionRunnable.
package com.appsflyer.internal;

public final class AFc1iSDK {
    public static void d(AFc1iSDK sdk, Throwable error, String message) {
    }
}
