// Stand-in for the AppLovin banner view.
package com.applovin.adview;

public abstract class AppLovinAdView {
}
