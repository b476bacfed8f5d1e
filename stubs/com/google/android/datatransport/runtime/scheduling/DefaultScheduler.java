// Stand-in for Google datatransport: the scheduler, with its backends by name and its guard.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger f = Logger.getLogger(DefaultScheduler.class.getName());
    public Map<String, TransportBackend> c;
    public SynchronizationGuard e;
}
