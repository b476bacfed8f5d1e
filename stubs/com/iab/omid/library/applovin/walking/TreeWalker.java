// Stand-in for the OMID SDK in AppLovin: the view tree walker h starts and stops.
package com.iab.omid.library.applovin.walking;

public final class TreeWalker {
    private static final TreeWalker instance = new TreeWalker();

    public static TreeWalker getInstance() {
        return instance;
    }

    public void g() {
    }

    public void h() {
    }

    public void j() {
    }
}
