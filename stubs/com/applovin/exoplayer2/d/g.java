// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by ActionRunnable.
package com.applovin.exoplayer2.d;

public abstract class g {
    public static final class a_2 {

        public static void a(a_2 dispatcher, g session, Exception error) {
        }
    }
}
