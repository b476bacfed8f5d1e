// Stand-in for the AppLovin full-screen ad view observer.
package com.applovin.adview;

public abstract class AppLovinFullscreenAdViewObserver {
}
