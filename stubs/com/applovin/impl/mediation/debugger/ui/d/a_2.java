// Stand-in for an AppLovin SDK internal (mediation debugger), named by CallbackDispatcher.
package com.applovin.impl.mediation.debugger.ui.d;

public abstract class a_2 {
}
