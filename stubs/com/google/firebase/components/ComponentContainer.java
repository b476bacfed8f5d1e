// Stand-in for Firebase components: the container a factory reads its dependencies from.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> g(Class<T> type);
}
