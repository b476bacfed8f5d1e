// Stand-in for Google datatransport: the callback told when an event was scheduled, with the
// error when it was not (null on success).
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void f(Exception error);
}
