// Stand-in for Google datatransport: the callback told when an event was scheduled.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void f();
}
