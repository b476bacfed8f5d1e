// Stand-in for the AppLovin ad view display error codes.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
}
