// Stand-in for the OMID SDK in AppLovin: its ad session registry, started and stopped by h.
package com.iab.omid.library.applovin.internal;

public final class b {
    private static final b instance = new b();
    public d.a_2 a;

    public static b g() {
        return instance;
    }

    public void a(d.a_2 listener) {
        this.a = listener;
    }

    public void e() {
    }

    public void f() {
    }
}
