// Stand-in for Firebase's injected provider.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
