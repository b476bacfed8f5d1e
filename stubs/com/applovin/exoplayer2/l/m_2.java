// Stand-in for an AppLovin SDK internal (its exoplayer copy), named by CallbackDispatcher.
package com.applovin.exoplayer2.l;

public abstract class m_2 {
}
