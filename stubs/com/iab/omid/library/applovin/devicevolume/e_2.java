// Stand-in for the OMID SDK in AppLovin: makes the device volume observer.
package com.iab.omid.library.applovin.devicevolume;

import android.content.Context;
import android.os.Handler;

public final class e_2 {
    public d a(Handler handler, Context context, a_2 settings, c listener) {
        return new d();
    }
}
