// Stand-in for the OMID SDK in AppLovin: the device volume observer h starts and stops.
package com.iab.omid.library.applovin.devicevolume;

public final class d {
    public void c() {
    }

    public void d() {
    }
}
