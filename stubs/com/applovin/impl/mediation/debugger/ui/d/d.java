// Stand-in for an AppLovin SDK internal (mediation debugger), named by CallbackDispatcher.
package com.applovin.impl.mediation.debugger.ui.d;

public abstract class d {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adUnit, c network);
    }
}
