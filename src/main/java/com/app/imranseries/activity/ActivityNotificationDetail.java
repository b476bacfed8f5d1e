/*
 * Shows one post chosen by the "post_id" intent extra: title, content, category chips, bookmark,
 * share and read actions, related posts and ads. onCreate binds the views and creates the DAO,
 * prefs and ads helpers. It then posts a BloggerLoadRunnable 10 ms later and inflates a shimmer
 * placeholder that stays visible until setLoading(false). The public view fields, labels and call
 * are shared state that the listener and callback classes read and fill in. When the post arrives,
 * they call updateBookmarkState and setLoading, and showErrorSnackbar on failure.
 */
package com.app.imranseries.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.R;
import com.app.imranseries.callback.CallbackPostDetail;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.database.room.DAO;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.helper.Tools;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;

/**
 * Shows a single post opened by its ID: title, image and content, the category list,
 * bookmark, share and download actions, related posts and ads.
 */
public class ActivityNotificationDetail extends AppCompatActivity
{

    public SharedPref sharedPref;
    public CoordinatorLayout coordinatorLayout;

    // Post Image and Content Views
    public ImageView imgToolbar;
    public TextView tvTitle;
    public WebView webView;

    // Category list
    public RecyclerView recyclerView;
    public TextView tvMsgEmpty;
    public LinearLayout loMsgEmpty;

    // Action buttons
    public ImageButton actionBookmark, actionShare, actionSearch;
    public Button actionRead;

    public ShimmerFrameLayout lytShimmer;
    public LinearLayout lytContent;
    public DAO dao;
    /**
     * Replaced in onCreate by the intent extra, so the empty default lasts only until then.
     */
    public String postId = "";
    /**
     * Recomputed from the DAO in onResume and updateBookmarkState. It is true when a stored
     * bookmark row exists.
     */
    public boolean bookmark = false;
    /**
     * Filled when the post arrives, either with comma-joined labels such as "A,B" or with the
     * no-category text.
     */
    public String labels;
    /**
     * The pending post request. onDestroy cancels it if it is still running.
     */
    public Call<CallbackPostDetail> call = null;
    public Tools tools;
    public AdsManager adsManager;
    public FrameLayout bannerContainer;
    public AdsPref adsPref;
    public SwipeRefreshLayout swipeRefresh;
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_book_detail);

        // One DAO instance, taken from the app database, serves every bookmark lookup here.
        dao = AppDatabase.getDb(this).get();
        tools = new Tools(this);
        adsManager = new AdsManager(this);
        adsPref = new AdsPref(this);
        sharedPref = new SharedPref(this);

        Tools.setNavigation(this);
        postId = getIntent().getStringExtra("post_id");
        coordinatorLayout = findViewById(R.id.parent_view);
        lytContent = findViewById(R.id.lyt_content);
        lytShimmer = findViewById(R.id.shimmer_view_container);

        imgToolbar = findViewById(R.id.book_image);
        tvTitle = findViewById(R.id.book_title);
        webView = findViewById(R.id.book_description);
        recyclerView = findViewById(R.id.recycler_labels);
        tvMsgEmpty = findViewById(R.id.txt_category);
        loMsgEmpty = findViewById(R.id.lyt_label_empty);
        actionBookmark = findViewById(R.id.btn_bookmark);
        actionShare = findViewById(R.id.btn_share);
        actionSearch = findViewById(R.id.btn_search);
        actionRead = findViewById(R.id.btn_read);
        bannerContainer = findViewById(R.id.banner_ad_view);

        // Setup SwipeRefreshLayout
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // A pull to refresh goes to NotificationDetailListener, which receives this activity.
        swipeRefresh.setOnRefreshListener(new NotificationDetailListener(this));
        // The first load is posted with a 10 ms delay, so it runs after onCreate has finished
        // binding the views.
        new Handler().postDelayed(new BloggerLoadRunnable(this, 0), 10);

        // ------------------- Toolbar ---------------------
        Tools.setupToolbar(this, findViewById(R.id.toolbar), "", true);

        ViewStub stubBottomSheet = findViewById(R.id.view_stub);
        stubBottomSheet.setLayoutResource(R.layout.view_shimmer_detail);
        // The placeholder layout is inflated here; setLoading(false) later hides it.
        stubBottomSheet.inflate();

        // Initialize Ads
        adsManager.loadBannerAd(1);
        // The banner, interstitial and native ads all use placement 1. The interstitial interval
        // comes from the ads preferences.
        adsManager.loadInterstitialAd(1, adsPref.getInterstitialAdInterval());

        // ****** Native Ad ******
        Tools.setNativeAdStyle(this, findViewById(R.id.native_ad_view), "large");
        adsManager.loadNativeAd(1, "large");
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState)
    {

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);

    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // This is checked on every resume, so a bookmark added or removed on another screen is
        // shown correctly on return. A null row means the post is not bookmarked.
        bookmark = dao.getBookmark(postId) != null;
        if (bookmark)
        {
            actionBookmark.setImageResource(R.drawable.ic_bookmark_on);
        }
        else
        {
            actionBookmark.setImageResource(R.drawable.ic_bookmark_off);
        }
        adsManager.resumeBannerAd(1);
    }


    public final void setLoading(boolean loading)
    {
        if (loading)
        {
            // Loading is started by posting to swipeRefresh's queue, so the runnable runs once the
            // view is attached.
            swipeRefresh.post(new BloggerLoadRunnable(this, 1));
        }
        else
        {
            // The end of loading stops the spinner, reveals the content and stops the shimmer
            // animation as well as hiding it.
            swipeRefresh.setRefreshing(false);

            lytContent.setVisibility(View.VISIBLE);
            lytShimmer.setVisibility(View.GONE);
            lytShimmer.stopShimmer();
        }
    }

    @Override
    public final void onDestroy()
    {
        // Cancelling makes the callback see isCanceled(), so a late failure shows no snackbar and
        // touches no views.
        if (call != null && !call.isCanceled())
        {
            call.cancel();
        }
        super.onDestroy();
        adsManager.destroyBannerAd();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The toolbar's up arrow behaves the same as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, and takes the activity explicitly so the callback classes can call it. The short
     * snackbar is anchored on coordinatorLayout.
     */
    public static void showErrorSnackbar(ActivityNotificationDetail activity)
    {
        Snackbar snackbar;
        if (Tools.isConnect(activity))
        {
            snackbar = Snackbar.make(activity.coordinatorLayout, activity.getString(R.string.msg_load_failed), Snackbar.LENGTH_SHORT);
        }
        else
        {
            snackbar = Snackbar.make(activity.coordinatorLayout, activity.getString(R.string.msg_load_failed), Snackbar.LENGTH_SHORT);
        }
        snackbar.show();
    }

    public final void updateBookmarkState(CallbackPostDetail result)
    {
        // The bookmark is looked up by the id in the response rather than by postId. The icon then
        // matches the post that was actually loaded.
        bookmark = dao.getBookmark(result.id) != null;
        if (bookmark)
        {
            actionBookmark.setImageResource(R.drawable.ic_bookmark_on);
        }
        else
        {
            actionBookmark.setImageResource(R.drawable.ic_bookmark_off);
        }
    }
}
