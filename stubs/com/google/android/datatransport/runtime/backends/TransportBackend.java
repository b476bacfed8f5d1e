// Stand-in for Google datatransport: a backend events are sent to.
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {
    EventInternal b(EventInternal event);
}
