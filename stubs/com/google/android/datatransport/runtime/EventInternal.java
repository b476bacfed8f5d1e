// Stand-in for Google datatransport: an event to send.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
