/*
 * A single shared instance that fans a float value out to ad sessions and switches the TreeWalker.
 * c() creates that instance on first use with new collaborators. a(Context) must run before d() or
 * e(), because both call the observer d that it builds from b_3, c_3's settings and this as
 * callback. d() registers with b.g(), starts it, starts the TreeWalker and the observer, and e()
 * stops them in roughly reverse order.
 */
package com.iab.omid.library.applovin.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.applovin.walking.TreeWalker;

public class h implements com.iab.omid.library.applovin.devicevolume.c, d.a_2 {

    private float a;

    private static h f;

    private final com.iab.omid.library.applovin.devicevolume.b c_3;

    private final com.iab.omid.library.applovin.devicevolume.e_2 b_3;

    private c e;

    private com.iab.omid.library.applovin.devicevolume.d d;

    public h(com.iab.omid.library.applovin.devicevolume.e_2 b_3, com.iab.omid.library.applovin.devicevolume.b c_3) {
        this.a = 0.0f;
        this.b_3 = b_3;
        this.c_3 = c_3;
    }

    /**
     * The instance is created once and then reused; later calls ignore nothing because no
     * arguments are taken.
     */
    public static h c() {
        if (f == null) {
            com.iab.omid.library.applovin.devicevolume.b audio = new com.iab.omid.library.applovin.devicevolume.b();
            com.iab.omid.library.applovin.devicevolume.e_2 factory = new com.iab.omid.library.applovin.devicevolume.e_2();
            f = new h(factory, audio);
        }
        return f;
    }

    /**
     * Fetches c.c() the first time and caches it in e for later calls.
     */
    private c a() {
        if (this.e == null) {
            this.e = c.c();
        }
        return this.e;
    }

    /**
     * Returns the last value passed to a(float), or 0.0 before any call.
     */
    public float b() {
        return this.a;
    }

    public void d() {
        b.g().a(this);
        b.g().e();
        TreeWalker.getInstance().h();
        this.d.c();
    }

    public void e() {

        TreeWalker.getInstance().j();
        b.g().f();
        this.d.d();
    }

    @Override
    public void a(float volume) {
        // The value is stored before forwarding, so b() reflects it even when no sessions exist.
        this.a = volume;
        for (com.iab.omid.library.applovin.adsession.a_2 it : a().a()) {
            it.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.applovin.devicevolume.a_2 settings = c_3.a();
        // Replaces any earlier observer, so calling this twice drops the reference to the first
        // one.
        this.d = b_3.a(
                new Handler(),
                context,
                settings,
                this
        );
    }


    @Override
    public void a(boolean state) {
        // true calls the TreeWalker's h(), the same call d() makes, while false calls g().
        if (state) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }
}
