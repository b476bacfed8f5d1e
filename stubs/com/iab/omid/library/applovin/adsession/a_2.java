// Stand-in for the OMID SDK in AppLovin: an ad session.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.publisher.AdSessionStatePublisher;

public abstract class a_2 {
    public abstract AdSessionStatePublisher getAdSessionStatePublisher();
}
