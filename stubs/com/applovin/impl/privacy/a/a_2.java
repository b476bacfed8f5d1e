// Stand-in for an AppLovin SDK internal (its consent flow result), named by inputmethod.b and CallbackDispatcher.
package com.applovin.impl.privacy.a;

public abstract class a_2 {
}
