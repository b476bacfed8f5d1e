/*
 * Sets up the main screen in onCreate in a fixed order: theme, layout, preferences and ads, a
 * delayed MainActivityRunnable, the toolbar, the pager with its three fragments linked both ways
 * to the bottom navigation, the exit menu's buttons, the ad loads, the update and review requests,
 * and last the intent's notification extras. Back toggles the exit menu instead of leaving.
 * Constant.isAppOpen is set true here and false in onAppExit, which also drops the banner.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.SharedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CallbackDispatcher;
import androidx.viewpager.widget.ViewPager;

import com.app.imranseries.R;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.fragment.FragmentBook;
import com.app.imranseries.fragment.FragmentBookmark;
import com.app.imranseries.fragment.FragmentCategory;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.helper.Constant;
import com.app.imranseries.helper.RtlViewPager;
import com.app.imranseries.helper.Tools;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The main screen: books, categories and bookmarks in a pager under the bottom navigation (the
 * RTL pager in a right-to-left layout), search and settings in the toolbar, the exit menu on back,
 * the update check and the in-app review. A clicked notification's post_id opens its detail, its
 * link opens the link.
 */
public class MainActivity extends AppCompatActivity {

    public View splashView;
    public View menuView;
    public SharedPref sharedPref;
    public AdsPref adsPref;
    public AdsManager adsManager;
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;
    public BottomNavigationView navigation;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_main);
        sharedPref = new SharedPref(this);
        // Each start of this screen drops the saved page token of the post list.
        sharedPref.resetPostToken();
        adsPref = new AdsPref(this);
        adsManager = new AdsManager(this);
        Constant.isAppOpen = true;

        splashView = findViewById(R.id.splash_view);
        Tools.fullScreenMode(this, true);
        // MainActivityRunnable kind 0 runs on the main thread 1000 ms later, after fullScreenMode
        // has been switched on and splashView found.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityRunnable(this, 0), 1000);

        Toolbar toolbar = findViewById(R.id.toolbar);
        Tools.setupToolbar(this, toolbar, getString(R.string.app_name), false);

        navigation = findViewById(R.id.navigation);
        // The layout holds both pagers; the layout direction picks which one is used, and the
        // navigation listener is given that same pager so taps move it.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            RtlViewPager rtlViewPager = findViewById(R.id.view_pager_rtl);
            viewPager = rtlViewPager;
            navigation.setOnNavigationItemSelectedListener(new SharedCallback(rtlViewPager, 1));
        } else {
            viewPager = findViewById(R.id.view_pager);
            navigation.setOnNavigationItemSelectedListener(new SharedCallback(viewPager, 0));
        }
        // Only the chosen pager is made visible here.
        viewPager.setVisibility(View.VISIBLE);
        // With three pages, a limit of 2 keeps all three fragments alive once made, so moving
        // between tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager to navigation: a swipe checks the menu item with the same index, so the
                // page order must match the menu order.
                navigation.getMenu().getItem(position).setChecked(true);
            }
        });

        menuView = findViewById(R.id.lyt_menu);
        findViewById(R.id.btn_menu_close).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.btn_menu_exit).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.btn_menu_rate).setOnClickListener(new MainMenuClickListener(this, 2));
        findViewById(R.id.btn_menu_share).setOnClickListener(new MainMenuClickListener(this, 3));

        // Consent status is updated before the banner and interstitial loads; the interstitial
        // gets the interval from the stored ads config, 3 until one is saved.
        adsManager.updateConsentStatus();
        adsManager.loadBannerAd(1);
        adsManager.loadInterstitialAd(1, adsPref.getInterstitialAdInterval());

        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The update info request is given ActivityCallbackHandler kind 2, and the review flow
        // request a CallbackDispatcher holding reviewManager.
        appUpdateManager.getAppUpdateInfo().b(new ActivityCallbackHandler(this, 2));
        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        reviewManager.requestReviewFlow().a(new CallbackDispatcher(this, 0, reviewManager));

        String postId = getIntent().getStringExtra("post_id");
        String link = getIntent().getStringExtra("link");
        // A non-empty post_id wins over a link; a null or empty extra counts as absent, so a
        // notification carrying both opens only the detail.
        if (postId != null && !postId.equals("")) {
            Intent intent = new Intent(getApplicationContext(), ActivityNotificationDetail.class);
            intent.putExtra("post_id", postId);
            startActivity(intent);
        } else if (link != null && !link.equals("")) {
            // ACTION_VIEW lets the system choose an app for the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Search and settings open over this screen, which stays in the back stack.
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(getApplicationContext(), ActivitySearch.class));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), ActivitySettings.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        adsManager.resumeBannerAd(1);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: one press shows the exit menu, the next hides it again.
        showMenu(menuView.getVisibility() != View.VISIBLE);
    }

    // The exit menu: close, exit, rate and share (MainMenuClickListener kinds 0 to 3).
    public void showMenu(boolean show) {
        menuView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // A list item opened another screen: its banner goes, onResume loads it again.
    public void onItemOpened() {
        adsManager.destroyBannerAd();
    }

    public void onAppExit() {
        Constant.isAppOpen = false;
        adsManager.destroyBannerAd();
    }

    /**
     * FragmentPagerAdapter keeps the fragments it makes, so getItem builds a new instance only the
     * first time a position is needed.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fragmentManager) {
            // Only the visible page's fragment reaches the resumed state; the others stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Positions 0 to 2 are books, categories and bookmarks.
            return 3;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentBook();
                case 1:
                    return new FragmentCategory();
                // Covers position 2; any other position would also give bookmarks.
                default:
                    return new FragmentBookmark();
            }
        }
    }
}
