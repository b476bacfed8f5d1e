// Stand-in for Firebase components: the container limited to a component's declared dependencies.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public interface RestrictedComponentContainer extends ComponentContainer {
    <T> T a(Class<T> type);

    <T> Provider<T> c(Class<T> type);

    Object f(Qualified qualified);
}
