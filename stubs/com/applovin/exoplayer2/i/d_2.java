// Stand-in for an AppLovin SDK internal (exoplayer copy: its subtitle decoder), named by inputmethod.b.
package com.applovin.exoplayer2.i;

public abstract class d_2 {
    public abstract void releaseOutputBuffer(k buffer);
}
