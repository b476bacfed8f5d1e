// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.sdk.ad;

public abstract class e_2 {
}
