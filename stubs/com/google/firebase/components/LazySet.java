// Stand-in for Firebase components: a set of providers resolved on first use.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    // Providers queued while the values are not yet resolved (b is null).
    public final Set<Provider<?>> a = new HashSet<>();
    public Set<Object> b;
}
