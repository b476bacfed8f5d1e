// Stand-in for Google datatransport: runs a section under the store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T c(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
