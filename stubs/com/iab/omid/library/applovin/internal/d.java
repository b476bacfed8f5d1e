// Stand-in for the OMID SDK in AppLovin: the listener told when any ad session becomes active.
package com.iab.omid.library.applovin.internal;

public abstract class d {
    public interface a_2 {
        void a(boolean active);
    }
}
