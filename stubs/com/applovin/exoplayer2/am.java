// Stand-in for an AppLovin SDK internal (its exoplayer copy).
package com.applovin.exoplayer2;

public abstract class am {
}
