// Stand-in for the AppLovin SDK configuration handed to start-up listeners.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
