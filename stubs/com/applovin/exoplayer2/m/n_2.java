// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by ActionRunnable.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.v;

public abstract class n_2 {
    public static final class a_2 {

        public static void i(a_2 dispatcher, v format, h evaluation) {
        }
    }
}
