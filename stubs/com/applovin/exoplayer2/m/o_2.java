// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by CallbackDispatcher.
package com.applovin.exoplayer2.m;

public abstract class o_2 {
}
