/*
 * A Runnable whose work is chosen by an integer tag fixed at construction. Tag 0 installs a
 * provider into an OptionalProvider once and then runs the handler it held. Tag 1 hands a provider
 * to a LazySet. Any other tag passes an Event to the EventHandler stored as the key of a map
 * entry.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class d implements Runnable {

    public final int a;

    public final Object c;
    public final Object b;

    public d(Object obj, int type, Object obj2) {
        this.a = type;
        this.c = obj;
        this.b = obj2;
    }


    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                OptionalProvider p = (OptionalProvider) c;
                Provider provider = (Provider) b;
                // Field b must still equal the sentinel OptionalProvider.d; a second run finds it
                // replaced and throws.
                if (p.b != OptionalProvider.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler = null;
                // Both fields are swapped under the provider's lock so no reader sees one changed
                // without the other; the handler is called only after the lock is released.
                synchronized (p) {
                    handler = p.a;
                    p.a = null;
                    p.b = provider;
                }
                handler.a();
                return;
            case 1:
                LazySet lazySet = (LazySet) c;
                Provider providerC = (Provider) b;
                synchronized (lazySet) {
                    // While lazySet.b is null the provider is queued in lazySet.a; once b exists,
                    // the provider's value is fetched at once and added there instead.
                    if (lazySet.b == null) {
                        lazySet.a.add(providerC);
                        return;
                    }
                    lazySet.b.add(providerC.get());
                }
                return;
            default:
                // Only the entry's key is used; its value is ignored.
                Map.Entry entry = (Map.Entry) c;
                Event event = (Event) b;
                ((EventHandler) entry.getKey()).handle(event);
        }
    }
}
