// Stand-in for an AppLovin SDK internal (exoplayer copy: its frame release helper), named by inputmethod.b.
package com.applovin.exoplayer2.m;

import android.view.Display;

public abstract class m_2 {
    public static void a(m_2 helper, Display display) {
    }

    public static final class b {

        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
