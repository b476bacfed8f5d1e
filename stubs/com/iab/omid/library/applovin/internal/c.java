// Stand-in for the OMID SDK in AppLovin: its active ad sessions, read by h.
package com.iab.omid.library.applovin.internal;

import com.iab.omid.library.applovin.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class c {
    private static final c instance = new c();
    private final List<a_2> sessions = new ArrayList<>();

    public static c c() {
        return instance;
    }

    public Collection<a_2> a() {
        return sessions;
    }
}
