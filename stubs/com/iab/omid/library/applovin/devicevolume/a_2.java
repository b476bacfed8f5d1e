// Stand-in for the OMID SDK in AppLovin: the audio settings read by h.
package com.iab.omid.library.applovin.devicevolume;

public final class a_2 {
}
