// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by ActionRunnable and RefreshRunnable.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.v;

public abstract class g {
    public static final class a_2 {

        public static void c(a_2 dispatcher, boolean flag) {
        }

        public static void h(a_2 dispatcher, v format, h evaluation) {
        }
    }
}
