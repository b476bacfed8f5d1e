// Stand-in for Google datatransport: the uploader, with its event store and health metrics store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {
    public EventStore c;
    public ClientHealthMetricsStore i;
}
