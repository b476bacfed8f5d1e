// Stand-in for an AppsFlyer SDK internal: a remote config update result.
package com.appsflyer.internal;

public abstract class AFe1kSDK {
}
