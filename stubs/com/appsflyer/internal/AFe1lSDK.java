// Stand-in for an AppsFlyer SDK internal: the remote config update listener.
package com.appsflyer.internal;

public interface AFe1lSDK {
    void onRemoteConfigUpdateFinished(AFe1kSDK result);
}
