/*
 * Sets up process-wide services when the app process starts, and shows an app-open ad each time
 * the app as a whole comes back to the foreground. onCreate registers this class for activity
 * callbacks and adds a process lifecycle observer, then builds the ad preference store, three
 * app-open ad objects and push messaging. onActivityStarted records an activity in
 * currentActivity, and lifecycleObserver's onStart later reads that activity and the same
 * preferences to pick one ad network by adType. Both callbacks read adsPref, so they depend on
 * onCreate having set it first; the other activity callbacks are empty.
 */
package com.app.imranseries.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.app.imranseries.R
import com.app.imranseries.database.prefs.AdsPref
import com.app.imranseries.helper.Constant
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.solodroid.ads.sdk.format.AppOpenAdAppLovin
import com.solodroid.ads.sdk.format.AppOpenAdManager
import com.solodroid.ads.sdk.format.AppOpenAdMob
import com.solodroid.push.sdk.provider.OneSignalPush
import push.clicks.NotificationClickHandler

open class MyApplication : Application(), Application.ActivityLifecycleCallbacks {

    lateinit var appOpenAdMob: AppOpenAdMob
    lateinit var appOpenAdManager: AppOpenAdManager
    lateinit var appOpenAdAppLovin: AppOpenAdAppLovin
    lateinit var adsPref: AdsPref
    /**
     * Assigned only in onActivityStarted and read in lifecycleObserver; it holds the last started
     * activity that passed the ad checks and is not cleared when that activity stops.
     */
    lateinit var currentActivity: Activity

    final override fun onCreate() {
        super.onCreate()
        // Registering first means onActivityStarted also runs for the launch activity.
        registerActivityLifecycleCallbacks(this)
        FirebaseAnalytics.getInstance(this)
        // The process-level onStart fires once when the first activity becomes visible after the
        // app was in the background, not on every switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Created before any activity can start, since both callbacks read adsPref without a null
        // check.
        adsPref = AdsPref(this)
        appOpenAdMob = AppOpenAdMob()
        appOpenAdManager = AppOpenAdManager()
        appOpenAdAppLovin = AppOpenAdAppLovin()

        val pushBuilder = OneSignalPush.Builder(this)
        pushBuilder.a = resources.getString(R.string.oneSignalAppId)
        val clickCallback = ActivityCallbackHandler(this, 4)
        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        // The app id comes from pushBuilder.a, so the builder field must be set first.
        OneSignal.initWithContext(this, pushBuilder.a)
        // Opts the device into push delivery right after initialisation.
        OneSignal.User.pushSubscription.optIn()
        // The click listener receives both the builder and the callback handler.
        OneSignal.Notifications.addClickListener(NotificationClickHandler(pushBuilder, clickCallback))

        // The topic name comes from resources, so it can change without a code edit.
        FirebaseMessaging.getInstance().subscribeToTopic(resources.getString(R.string.firebaseTopic))
    }

    // Shows an app-open ad on the remembered activity when the app comes to the foreground.
    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            Log.d("MyApplication", "onMoveToForeground")
            // Two gates come first: Constant.isAppOpen must be true and adStatus must be exactly
            // "1"; otherwise no network branch runs.
            if (Constant.isAppOpen) {
                if (adsPref.adStatus.equals("1")) {

                    // Only one network runs per foreground event; an adType outside these values
                    // shows nothing, and an id of "0" skips its network, e.g. adType "admob" with
                    // adMobAppOpenAdId "0" does nothing.
                    when (adsPref.adType) {

                        "admob" -> {
                            if (!adsPref.adMobAppOpenAdId.equals("0")) {
                                // Activities started with a "unique_id" extra never get an
                                // app-open ad.
                                if (!currentActivity.intent.hasExtra("unique_id")) {
                                    appOpenAdMob.c(
                                        currentActivity,
                                        adsPref.adMobAppOpenAdId
                                    )
                                }
                            }
                        }

                        "google_ad_manager" -> {
                            if (!adsPref.adManagerAppOpenAdId.equals("0")) {
                                if (!currentActivity.intent.hasExtra("unique_id")) {
                                    appOpenAdManager.c(
                                        currentActivity,
                                        adsPref.adManagerAppOpenAdId
                                    )
                                }
                            }
                        }

                        "applovin", "applovin_max" -> {
                            if (!adsPref.appLovinAppOpenAdUnitId.equals("0")) {
                                if (!currentActivity.intent.hasExtra("unique_id")) {
                                    appOpenAdAppLovin.c(
                                        currentActivity,
                                        adsPref.appLovinAppOpenAdUnitId
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Empty callbacks are kept only because the interface requires them.
     */
    final override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    // Remembers the started activity as the target for app-open ads.
    final override fun onActivityStarted(activity: Activity) {
        if (adsPref.adStatus.equals("1")) {
            // The branches mirror those in lifecycleObserver, so a network whose id is "0" never
            // updates currentActivity.
            when (adsPref.adType) {
                "google_ad_manager" -> {
                    if (!adsPref.adManagerAppOpenAdId.equals("0")) {
                        if (!appOpenAdManager.c) {
                            currentActivity = activity
                        }
                    }
                }
                "admob" -> {
                    if (!adsPref.adMobAppOpenAdId.equals("0")) {
                        if (!appOpenAdMob.c) {
                            currentActivity = activity
                        }
                    }
                }
                "applovin", "applovin_max" -> {
                    if (!adsPref.appLovinAppOpenAdUnitId.equals("0")) {
                        if (!appOpenAdAppLovin.c) {
                            currentActivity = activity
                        }
                    }
                }
            }
        }
    }

    final override fun onActivityResumed(activity: Activity) {
    }

    final override fun onActivityPaused(activity: Activity) {
    }

    final override fun onActivityStopped(activity: Activity) {
    }

    final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    final override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * attachBaseContext runs before onCreate, so MultiDex is installed before onCreate touches any
     * classes from secondary dex files.
     */
    public final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

}
