// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by inputmethod.b.
package com.applovin.exoplayer2.e;

public abstract class p {
    public abstract long an(long timeUs);
}
