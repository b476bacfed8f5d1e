// Stand-in for the Firebase app, named by the components factory com.google.firebase.components.a_2.
package com.google.firebase;

public abstract class FirebaseApp {
    // The app's persistence key.
    public abstract String c();
}
