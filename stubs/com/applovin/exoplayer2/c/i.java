// Stand-in for an AppLovin SDK internal (exoplayer copy: its decoder output buffer), named by inputmethod.b.
package com.applovin.exoplayer2.c;

public abstract class i {
    public interface a_2 {
        void releaseOutputBuffer(i buffer);
    }
}
