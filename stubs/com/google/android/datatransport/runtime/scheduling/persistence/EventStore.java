// Stand-in for Google datatransport: the stored events.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    // Removes old events; answers how many.
    int k();

    Iterable<TransportContext> I();

    void m(Iterable<?> events);
}
