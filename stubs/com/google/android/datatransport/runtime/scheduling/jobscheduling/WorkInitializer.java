// Stand-in for Google datatransport: reschedules the stored events' uploads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
    public EventStore b;
    public WorkScheduler c;
}
