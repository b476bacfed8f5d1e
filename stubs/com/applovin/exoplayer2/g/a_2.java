// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by CallbackDispatcher.
package com.applovin.exoplayer2.g;

public abstract class a_2 {
}
