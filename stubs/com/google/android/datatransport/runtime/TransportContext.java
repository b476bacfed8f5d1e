// Stand-in for Google datatransport: the backend and priority an event goes to.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
    // The backend's name.
    public abstract String b();
}
