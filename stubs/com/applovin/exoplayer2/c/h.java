// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by ActionRunnable.
package com.applovin.exoplayer2.c;

public abstract class h {
}
