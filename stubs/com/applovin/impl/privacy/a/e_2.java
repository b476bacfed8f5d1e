// Stand-in for an AppLovin SDK internal, named by ActionRunnable.
package com.applovin.impl.privacy.a;

public abstract class e_2 {
}
