// Stand-in for the OMID SDK in AppLovin: gives the audio settings.
package com.iab.omid.library.applovin.devicevolume;

public final class b {
    public a_2 a() {
        return new a_2();
    }
}
