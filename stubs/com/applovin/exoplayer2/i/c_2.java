// Stand-in for an AppLovin SDK internal (exoplayer copy: its subtitle decoder), named by inputmethod.b.
package com.applovin.exoplayer2.i;

public abstract class c_2 {
    public static void a(c_2 decoder, k buffer) {
    }
}
