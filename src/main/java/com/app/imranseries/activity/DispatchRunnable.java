/*
 * Bundles four untyped arguments and a kind, so one Runnable class can carry five different
 * deferred calls. Each kind casts first to fourth to its own types, so callers must pass them in
 * exactly the order that case reads them. Kind 0 leaves the splash screen for the host page, kinds
 * 1 to 3 forward to static AppLovin methods, and any other kind schedules a datatransport event
 * and reports the outcome to a callback.
 */
package com.app.imranseries.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {

    /**
     * The meaning and type of each slot depend on kind; a slot of the wrong type throws
     * ClassCastException when run is called.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ActivitySplash splash = (ActivitySplash) first;
                // For kind 0, ActivityCallbackHandler passes data, key and asccb in that order, so
                // second holds data, third holds key and fourth holds asccb.
                String data = (String) second;
                String key = (String) third;
                String asccb = (String) fourth;
                Intent intent = new Intent(splash, com.app.co.colibrary.MyHostPage.class);
                intent.putExtra("data", data);
                intent.putExtra("key", key);
                intent.putExtra("asccb", asccb);
                // This path always sends event as false.
                intent.putExtra("event", false);

                splash.startActivity(intent);
                // The splash screen is finished right after the start, so Back doesn't return to
                // it.
                splash.finish();
                return;
            }
            case 1: {
                com.applovin.impl.adview.q adView = (com.applovin.impl.adview.q) first;
                ViewGroup frameLayout = (ViewGroup) second;
                // The arguments are reordered for static a: context and observer come before the
                // layout held in second.
                com.applovin.impl.adview.q.a(adView, (Context) third, (AppLovinFullscreenAdViewObserver) fourth, frameLayout);
                return;

            }
            case 2: {
                // All four slots go through in order to static method a.
                MaxFullscreenAdImpl.a((MaxFullscreenAdImpl) first, (String) second, (String) third, (Activity) fourth);
                return;

            }
            case 3: {
                AppLovinAdViewEventListener listener = (AppLovinAdViewEventListener) first;
                AppLovinAd appLovinAd = (AppLovinAd) second;
                AppLovinAdView appLovinAdView = (AppLovinAdView) third;
                AppLovinAdViewDisplayErrorCode appLovinAdViewDisplayErrorCode = (AppLovinAdViewDisplayErrorCode) fourth;
                // Listener, ad, view and error code go in slot order to static method r.
                com.applovin.impl.sdk.utils.m_2.r(listener, appLovinAd, appLovinAdView, appLovinAdViewDisplayErrorCode);
                return;

            }
            default: {
                DefaultScheduler defaultScheduler = (DefaultScheduler) first;
                TransportContext transportContext = (TransportContext) second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) third;
                EventInternal eventInternal = (EventInternal) fourth;
                Logger logger = DefaultScheduler.f;
                try {
                    // The lookup key is transportContext.b(), the same value that names the
                    // backend in the warning below.
                    TransportBackend backend = defaultScheduler.c.get(transportContext.b());
                    // An unregistered backend is logged, and the callback gets the error.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.b());
                        logger.warning(message);
                        transportScheduleCallback.f(new IllegalArgumentException(message));
                    } else {
                        // What the backend's b returns, not the original eventInternal, is what
                        // gets passed on.
                        EventInternal decoratedEvent = backend.b(eventInternal);
                        // The scheduler, the context and the decorated event are wrapped in a v
                        // built with 3, then passed to c of field e.
                        defaultScheduler.e.c(new com.applovin.exoplayer2.a.v(3, defaultScheduler, transportContext, decoratedEvent));
                        // The callback is invoked exactly once per run, on all three paths; only
                        // here with no error.
                        transportScheduleCallback.f(null);
                    }
                } catch (Exception e) {
                    // Any exception is logged and handed to the callback.
                    logger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.f(e);
                }
            }
        }
    }
}
