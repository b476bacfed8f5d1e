// Stand-in for an AppLovin SDK internal (its exoplayer copy): a section DispatchRunnable runs under the datatransport guard.
package com.applovin.exoplayer2.a;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class v implements SynchronizationGuard.CriticalSection<Object> {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public v(int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final Object execute() {
        return null;
    }
}
