// Stand-in for the AppLovin postback listener.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
