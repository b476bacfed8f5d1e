// Stand-in for a OneSignal SDK internal (its application service), named by ActionRunnable.
package com.onesignal.core.internal.application.impl;

public final class ApplicationService {

    public static void b(ApplicationService service, Runnable action, ApplicationService owner) {
    }
}
