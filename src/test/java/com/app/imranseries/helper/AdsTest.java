/*
 * Starts the app from its launcher intent with ads on and checks two things. Book taps move the
 * interstitial counter through the interval of 3, and coming back from the background asks for one
 * app-open ad for the main activity. The app-open object is replaced by one that only records its
 * calls, and the After step leaves the process lifecycle stopped.
 */
package com.app.imranseries.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.imranseries.Config;
import com.app.imranseries.R;
import com.app.imranseries.StartApp;
import com.app.imranseries.activity.MainActivity;
import com.app.imranseries.activity.MyApplication;
import com.app.imranseries.fragment.FragmentBook;
import com.solodroid.ads.sdk.format.AppOpenAdMob;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Job 14 (ads) from the app's start, with the config's ads on (AdMob, interval 3, an app-open id).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bookTapsCountToTheIntervalAndReturningAsksForAnAppOpenAd() throws Exception {
        Config.SERVER_URL = StubServer.start();
        StartApp.installProviders();
        List<Activity> appOpenAds = new ArrayList<>();
        ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdMob = new AppOpenAdMob() {
            @Override
            public void c(Activity activity, String adUnitId) {
                appOpenAds.add(activity);
            }
        };
        MainActivity main = (MainActivity) StartApp.land(StartApp.launchIntent());
        StartApp.settle(main.viewPager);
        View book = StartApp.page(main, FragmentBook.class).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent);
        int interval = main.adsPref.getInterstitialAdInterval();
        assertEquals(3, interval);
        // After taps 1 and 2 the counter must read tap + 1 (2, then 3). The third tap, equal to
        // the interval, must set it back to 1 with no app-open call.
        for (int tap = 1; tap < interval; tap++) {
            book.performClick();
            assertEquals(tap + 1, main.adsManager.interstitialAd.i);
        }
        book.performClick();
        assertEquals(1, main.adsManager.interstitialAd.i);
        assertTrue(appOpenAds.isEmpty());

        // to the background and back
        StartApp.controller.pause().stop();
        // ProcessLifecycleOwner reports the process stopped only after a short delay following the
        // last activity stop, so the looper is advanced one second before the state is checked as
        // CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Returning to the foreground must ask for exactly one app-open ad, for main.
        StartApp.controller.restart().resume();
        assertEquals(List.of(main), appOpenAds);
    }

    @After
    public void toTheBackground() {
        // the process lifecycle outlives this test's app: leave it stopped for the next one
        StartApp.controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
