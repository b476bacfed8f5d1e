// Stand-in for Google datatransport: why a log event was dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {

    public enum Reason {
        INVALID_PAYLOD
    }
}
