// Stand-in for Firebase components: a provider given later, with the handler waiting for it.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OptionalProvider {
    // The empty provider, held until the real one is given.
    public static final Provider<Object> d = () -> null;
    public Deferred.DeferredHandler a;
    public Provider<?> b = d;
}
