// Stand-in for an AppLovin SDK internal (exoplayer copy: its subtitle output buffer), named by inputmethod.b.
package com.applovin.exoplayer2.i;

public abstract class k extends com.applovin.exoplayer2.c.i {
}
