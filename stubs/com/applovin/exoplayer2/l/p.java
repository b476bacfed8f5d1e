// Stand-in for an AppLovin SDK internal (exoplayer copy: its listener set), named by CallbackDispatcher.
package com.applovin.exoplayer2.l;

public abstract class p {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b<T> {
        void invoke(T listener, m_2 flags);
    }
}
