// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.mediation.b;

public abstract class h {
}
