// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by ActionRunnable.
package com.applovin.exoplayer2.h;

public abstract class q {
    public static final class a_2 {

        public static void c(a_2 dispatcher, q source, m_2 load) {
        }
    }
}
