// Stand-in for Firebase's deferred provider and the handler that waits for it.
package com.google.firebase.inject;

public interface Deferred {

    interface DeferredHandler {
        void a();
    }
}
