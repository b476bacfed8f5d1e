// Stand-in for the AppLovin ad view event listener.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
