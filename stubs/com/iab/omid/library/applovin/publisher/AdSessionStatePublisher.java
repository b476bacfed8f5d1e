// Stand-in for the OMID SDK in AppLovin: publishes an ad session's state.
package com.iab.omid.library.applovin.publisher;

public abstract class AdSessionStatePublisher {
    public abstract void a(float volume);
}
