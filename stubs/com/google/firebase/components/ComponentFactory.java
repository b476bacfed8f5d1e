// Stand-in for Firebase components: a component factory.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
