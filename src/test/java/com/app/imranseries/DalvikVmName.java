package com.app.imranseries;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * On a device Retrofit hands its answers to the main thread; it tells a device by the VM's name,
 * which Robolectric leaves as the JVM's. Set here before any test runs (surefire's listener).
 */
public class DalvikVmName extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        System.setProperty("java.vm.name", "Dalvik");
    }
}
