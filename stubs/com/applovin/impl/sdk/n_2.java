// Stand-in for an AppLovin SDK internal (the SDK core), named by ActionRunnable, CallbackDispatcher and MultiActionClickListener.
package com.applovin.impl.sdk;

public abstract class n_2 {
}
