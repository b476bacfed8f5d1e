// Stand-in for an AppLovin SDK internal (exoplayer copy: its binary search seeker), named by inputmethod.b.
package com.applovin.exoplayer2.e;

public abstract class a_2 {
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
