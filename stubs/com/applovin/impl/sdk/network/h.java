// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.sdk.network;

public abstract class h {
}
