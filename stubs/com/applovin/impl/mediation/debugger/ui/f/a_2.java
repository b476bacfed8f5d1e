// Stand-in for an AppLovin SDK internal (mediation debugger), named by CallbackDispatcher.
package com.applovin.impl.mediation.debugger.ui.f;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.n_2;

public final class a_2 {
    public static void a(a_2 owner, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 adUnit, c network) {
    }
}
