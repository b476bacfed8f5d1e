// Stand-in for Google datatransport: the client health metrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    void a();

    Object f();

    void i(long count, LogEventDropped.Reason reason, String logSource);
}
