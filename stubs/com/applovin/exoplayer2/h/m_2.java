// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by CallbackDispatcher and ActionRunnable.
package com.applovin.exoplayer2.h;

public abstract class m_2 {
}
