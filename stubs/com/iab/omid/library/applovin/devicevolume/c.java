// Stand-in for the OMID SDK in AppLovin: the device volume listener.
package com.iab.omid.library.applovin.devicevolume;

public interface c {
    void a(float volume);
}
