/*
 * Lists the books of the category named by the intent extra as a paged staggered grid. onCreate
 * clears the page token, wires AdapterBook and the refresh layout, and calls startLoading, which
 * shows a loading state and continues through a deferred runnable. requestPosts fetches one page
 * for the category with the current API key and appends it. The next-page token, API key position
 * and retry counter live in SharedPref, so each request reads what the previous response stored.
 * showEmptyState, showMessage and setLoading switch the list between the empty, failed and loading
 * views.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterBook;
import com.app.imranseries.callback.CallbackPost;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Post;
import com.app.imranseries.rest.RestAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCategoryDetail extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the request in flight so onDestroy can cancel it.
     */
    public Call<CallbackPost> callbackCall = null;
    /**
     * Backing list handed to AdapterBook, and items reach it through the adapter.
     */
    public final ArrayList bookPosts = new ArrayList<>();
    public String categoryId;
    public RecyclerView recyclerView;
    public AdapterBook mBookAdapter;
    public ShimmerFrameLayout mShimmerViewContainer;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public SharedPref sharedPref;
    public AdsPref adsPref;
    public AdsManager adsManager;
    public Tools tools;

    /**
     * Removes placeholder null rows and stops the loading indicators. Both connectivity branches
     * show the same load-failed message with its retry button.
     */
    public static void handleLoadError(ActivityCategoryDetail detail) {
        detail.mBookAdapter.removeNullItems();
        detail.setLoading(false);
        if (Tools.isConnect(detail)) {
            detail.showMessage(detail.getString(R.string.msg_load_failed), true);
        } else {
            detail.showMessage(detail.getString(R.string.msg_load_failed), true);
        }
    }

    /**
     * A null page token means the first page, which uses the full shimmer. Later pages append a
     * loading row to the adapter instead. Either way, work resumes 100 ms later through
     * DeferredActionRunnable kind 2.
     */
    public final void startLoading() {
        showMessage("", false);
        showEmptyState(false);
        if (this.sharedPref.getCategoryDetailToken() == null) {
            setLoading(true);
        } else {
            this.mBookAdapter.addLoadingItem();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DeferredActionRunnable(this, 2), 100L);
    }

    public final void requestPosts() {
        // Key choice matches the detail screen: "k1, k2" gives lastIndex 1, and a stored position
        // above 1 falls back to k1 and is reset to 0.
        List<String> keys = Arrays.asList(this.sharedPref.getAPIKey().replace(", ", ",").split(","));
        int lastIndex = keys.size() - 1;
        String key = this.sharedPref.getApiKeyPosition().intValue() > lastIndex ? keys.get(0) : keys.get(this.sharedPref.getApiKeyPosition().intValue());
        if (this.sharedPref.getApiKeyPosition().intValue() > lastIndex) {
            this.sharedPref.updateApiKeyPosition(0);
        }
        // Three columns request 12 posts per page, which fills four rows of three, and any other
        // column count requests 10. The stored token selects the page, with null meaning the
        // first.
        if (this.sharedPref.getBookColumns().intValue() == 3) {
            this.callbackCall = RestAdapter.createBlogApi(this.sharedPref.getBloggerId()).listPagedPosts(this.categoryId, "published", key, 12, this.sharedPref.getCategoryDetailToken());
        } else {
            this.callbackCall = RestAdapter.createBlogApi(this.sharedPref.getBloggerId()).listPagedPosts(this.categoryId, "published", key, 10, this.sharedPref.getCategoryDetailToken());
        }
        this.callbackCall.enqueue(new Callback<CallbackPost>() {
            @Override
            public void onResponse(@NonNull Call<CallbackPost> call, @NonNull Response<CallbackPost> response) {
                CallbackPost mResponse = response.body();
                if (mResponse != null) {
                    List<Post> items = mResponse.items;
                    // Items are appended, so pages accumulate. An empty page switches to the empty
                    // view even if earlier pages had items.
                    ActivityCategoryDetail.this.mBookAdapter.addItems(items);
                    ActivityCategoryDetail.this.setLoading(false);
                    if (items.size() == 0) {
                        ActivityCategoryDetail.this.showEmptyState(true);
                    }
                    String nextPageToken = mResponse.nextPageToken;
                    // A next token is stored for the following load-more; without one the stored
                    // token is reset.
                    if (nextPageToken != null) {
                        ActivityCategoryDetail.this.sharedPref.updateCategoryDetailToken(nextPageToken);
                    } else {
                        ActivityCategoryDetail.this.sharedPref.resetCategoryDetailToken();
                    }
                    ActivityCategoryDetail.this.sharedPref.updateRetryToken(0);
                    return;
                }
                // On a null body, while the shared counter is below 10, the key position rotates
                // (the last index wraps to 0), the request is retried 100 ms later through
                // DeferredActionRunnable kind 0, and the counter rises by one. Once the counter
                // reaches 10, the error view is shown and the counter is reset.
                if (ActivityCategoryDetail.this.sharedPref.getRetryToken().intValue() < 10) {
                    // Move on to the next API key, wrapping around after the last one, and retry
                    if (ActivityCategoryDetail.this.sharedPref.getApiKeyPosition().intValue() >= lastIndex) {
                        ActivityCategoryDetail.this.sharedPref.updateApiKeyPosition(0);
                    } else {
                        ActivityCategoryDetail.this.sharedPref.updateApiKeyPosition(ActivityCategoryDetail.this.sharedPref.getApiKeyPosition().intValue() + 1);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new DeferredActionRunnable(ActivityCategoryDetail.this, 0), 100L);
                    ActivityCategoryDetail.this.sharedPref.updateRetryToken(ActivityCategoryDetail.this.sharedPref.getRetryToken().intValue() + 1);
                    return;
                }
                ActivityCategoryDetail.handleLoadError(ActivityCategoryDetail.this);
                ActivityCategoryDetail.this.sharedPref.updateRetryToken(0);
            }

            @Override
            public void onFailure(@NonNull Call<CallbackPost> call, @NonNull Throwable t) {
                Log.e("onFailure", "error: " + t.getMessage());
                // A call cancelled by onDestroy skips the error handling, so the views of a
                // finishing activity are left alone.
                if (!call.isCanceled()) {
                    ActivityCategoryDetail.handleLoadError(ActivityCategoryDetail.this);
                }
            }
        });
    }

    /**
     * Sets the text and reattaches the retry listener on every call, even when hiding. The show
     * flag swaps the list and the failure view.
     */
    public final void showMessage(String msg, boolean show) {
        View failedView = findViewById(R.id.lyt_failed);
        ((TextView) findViewById(R.id.failed_message)).setText(msg);
        if (show) {
            this.recyclerView.setVisibility(View.GONE);
            failedView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(new ToolbarClickListener(this, 0));
    }

    public final void showEmptyState(boolean show) {
        View emptyView = findViewById(R.id.lyt_no_item);
        TextView message = findViewById(R.id.no_item_message);
        message.setText(R.string.msg_no_books);
        if (show) {
            this.recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Turning loading off stops the spinner and the shimmer at once. Turning it on is posted to
     * the refresh layout through RefreshRunnable.
     */
    public final void setLoading(boolean loading) {
        if (!loading) {
            this.mSwipeRefreshLayout.setRefreshing(loading);
            this.mShimmerViewContainer.setVisibility(View.GONE);
            this.mShimmerViewContainer.stopShimmer();
            return;
        }
        this.mSwipeRefreshLayout.post(new RefreshRunnable(0, this, loading));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.adsManager.destroyBannerAd();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_category_detail);
        this.sharedPref = new SharedPref(this);
        this.adsPref = new AdsPref(this);
        this.tools = new Tools(this);
        this.adsManager = new AdsManager(this);
        this.adsManager.loadBannerAd(1);
        this.adsManager.loadInterstitialAd(1, this.adsPref.getInterstitialAdInterval());
        Tools.setNavigation(this);
        // Clears any token left by an earlier visit, so the first request starts at page one. This
        // must run before startLoading, which checks the token.
        this.sharedPref.resetCategoryDetailToken();
        this.categoryId = getIntent().getStringExtra("key.EXTRA_OBJC");
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
        this.recyclerView = findViewById(R.id.recycler_posts);
        this.mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        this.mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The same column setting also picks the page size and the shimmer layout below.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(this.sharedPref.getBookColumns().intValue(), StaggeredGridLayoutManager.VERTICAL));
        this.mBookAdapter = new AdapterBook(this, this.recyclerView, this.bookPosts);
        this.recyclerView.setAdapter(this.mBookAdapter);
        // One listener class receives item clicks, load-more requests and swipe-refresh.
        this.mBookAdapter.onItemClickListener = new CategoryDetailListener(this);
        this.mBookAdapter.onLoadMoreListener = new CategoryDetailListener(this);
        this.mSwipeRefreshLayout.setOnRefreshListener(new CategoryDetailListener(this));
        startLoading();
        Tools.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), this.categoryId, true);
        ViewStub stub = findViewById(R.id.view_stub);
        if (this.sharedPref.getBookColumns().intValue() == 3) {
            stub.setLayoutResource(R.layout.view_shimmer_grid);
        } else {
            stub.setLayoutResource(R.layout.view_shimmer_staggered);
        }
        stub.inflate();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adsManager.resumeBannerAd(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only an executed call is cancelled, and its onFailure then sees isCanceled and skips the
        // error view.
        if (this.callbackCall != null && this.callbackCall.isExecuted()) {
            this.callbackCall.cancel();
        }
        this.mShimmerViewContainer.stopShimmer();
        this.adsManager.destroyBannerAd();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_category_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(getApplicationContext(), ActivitySearch.class));
            this.adsManager.destroyBannerAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
