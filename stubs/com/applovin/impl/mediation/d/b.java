// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.mediation.d;

public final class b {
    public static void a(b owner, com.applovin.impl.mediation.b.h ad, com.applovin.impl.mediation.b.g.a_2 listener) {
    }
}
