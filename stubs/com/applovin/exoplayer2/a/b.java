// Stand-in for an AppLovin SDK internal (exoplayer copy: its analytics listener), named by CallbackDispatcher.
package com.applovin.exoplayer2.a;

public abstract class b {
    public interface a_2 {
    }
}
