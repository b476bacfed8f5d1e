/*
 * Searches the blog's posts for the text in the field. onCreate wires the field, the clear and
 * retry buttons, a staggered grid of result books and a history list. requestSearch records the
 * text and posts a deferred action after 100 ms. setSearchResult takes an API key from the
 * comma-separated list at the position stored in SharedPref and queries the blog API. When a
 * response has no body, it moves to the next key and reposts that same deferred action, up to 10
 * times. The key position and the retry count live in SharedPref, so they carry over between
 * searches.
 */
package com.app.imranseries.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterBook;
import com.app.imranseries.adapter.AdapterSearch;
import com.app.imranseries.callback.CallbackPost;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Post;
import com.app.imranseries.rest.RestAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the blog's posts for the typed text, with the API key rotation of the lists. The text
 * is kept in the search history, which the field shows newest first when touched.
 */
public class ActivitySearch extends AppCompatActivity {
    /**
     * Stays null until the first search. It is kept so that onDestroy can cancel a pending
     * request.
     */
    public Call<CallbackPost> callbackCall = null;
    /**
     * This list is shared with bookAdapter and cleared in place, so the adapter always sees the
     * current results.
     */
    public final ArrayList<Post> posts = new ArrayList<>();
    public EditText searchInput;
    public View parentView;
    public View historyLayout;
    public View progressBar;
    public RecyclerView recyclerView;
    public AdapterBook bookAdapter;
    public AdapterSearch searchAdapter;
    public SharedPref sharedPref;
    public AdsPref adsPref;
    public AdsManager adsManager;
    public Tools tools;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_search);
        this.sharedPref = new SharedPref(this);
        this.adsPref = new AdsPref(this);
        this.tools = new Tools(this);
        this.adsManager = new AdsManager(this);
        this.adsManager.loadBannerAd(1);
        this.adsManager.loadInterstitialAd(1, this.adsPref.getInterstitialAdInterval());
        Tools.setNavigation(this);
        Tools.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), "", true);

        this.parentView = findViewById(R.id.parent_view);
        this.historyLayout = findViewById(R.id.lyt_suggestion);
        this.progressBar = findViewById(R.id.progress_bar);
        this.searchInput = (EditText) findViewById(R.id.et_search);
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchInput.setOnTouchListener(new SearchTouchListener(this));
        findViewById(R.id.bt_clear).setOnClickListener(new SearchViewClickListener(this, 0));
        findViewById(R.id.failed_retry).setOnClickListener(new SearchViewClickListener(this, 1));

        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_posts);
        // The column count comes from preferences, so the grid width follows the user's setting.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(this.sharedPref.getBookColumns(), StaggeredGridLayoutManager.VERTICAL));
        this.bookAdapter = new AdapterBook(this, this.recyclerView, this.posts);
        this.bookAdapter.onItemClickListener = new SearchItemClickListener(this);
        this.recyclerView.setAdapter(this.bookAdapter);

        RecyclerView historyList = (RecyclerView) findViewById(R.id.recycler_suggestion);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        this.searchAdapter = new AdapterSearch(this);
        this.searchAdapter.itemClickListener = new SearchItemClickListener(this);
        historyList.setAdapter(this.searchAdapter);
        // The history list starts hidden and only appears when the field's touch listener shows
        // it.
        this.historyLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps the text in the history and asks for its results a moment later.
     */
    public final void requestSearch() {
        this.historyLayout.setVisibility(View.GONE);
        showNotFound(false);
        showFailed(false);
        // The text is added to the history before the request runs, so it is kept even if the
        // search fails.
        this.searchAdapter.addHistory(this.searchInput.getText().toString());
        showLoading(true);
        // The search is posted 100 ms later on the main looper rather than run at once.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(this, 1), 100L);
    }

    public final void setSearchResult() {
        // Only a comma followed by exactly one space is normalised. For example, "a, b,c" becomes
        // ["a","b","c"].
        List<String> keys = Arrays.asList(this.sharedPref.getAPIKey().replace(", ", ",").split(","));
        int lastIndex = keys.size() - 1;
        // A stored position past the end, for example 4 after the list shrank to 3 keys, is reset
        // to 0 before the key is read.
        if (this.sharedPref.getApiKeyPosition() > lastIndex) {
            this.sharedPref.updateApiKeyPosition(0);
        }
        String key = keys.get(this.sharedPref.getApiKeyPosition());
        // The call is stored in callbackCall before it is enqueued, so onDestroy can cancel it
        // while it is in flight.
        this.callbackCall = RestAdapter.createBlogApi(this.sharedPref.getBloggerId()).searchPosts(this.searchInput.getText().toString(), key, 20);
        this.callbackCall.enqueue(new Callback<CallbackPost>() {
            @Override
            public void onResponse(@NonNull Call<CallbackPost> call, @NonNull Response<CallbackPost> response) {
                // Retrofit's body() is null for a non-success response, so a null here means the
                // key was rejected or the server failed.
                CallbackPost resp = response.body();
                if (resp != null) {
                    // Old results are cleared and the adapter told before the new items are added,
                    // so results never pile up across searches.
                    posts.clear();
                    bookAdapter.notifyDataSetChanged();
                    bookAdapter.addItems(resp.items);
                    showLoading(false);
                    // Loading is already hidden, so an empty result shows only the not-found
                    // layout.
                    if (resp.items.size() == 0) {
                        showNotFound(true);
                    }
                    // The retry count is reset on success, so the next search gets the full 10 key
                    // rotations.
                    sharedPref.updateRetryToken(0);
                    return;
                }
                // Move on to the next API key, wrapping around after the last one, and retry
                if (sharedPref.getRetryToken() < 10) {
                    // With 3 keys the last index is 2: position 2 wraps to 0, and position 0 moves
                    // to 1.
                    sharedPref.updateApiKeyPosition(sharedPref.getApiKeyPosition() >= lastIndex ? 0 : sharedPref.getApiKeyPosition() + 1);
                    // The count allows retries while it is 0 to 9. When it reaches 10, the branch
                    // below gives up.
                    sharedPref.updateRetryToken(sharedPref.getRetryToken() + 1);
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(ActivitySearch.this, 1), 100L);
                    return;
                }
                // The count is reset before the failure is shown, so a manual retry starts with
                // fresh attempts.
                sharedPref.updateRetryToken(0);
                showLoading(false);
                showFailed(true);
            }

            @Override
            public void onFailure(@NonNull Call<CallbackPost> call, @NonNull Throwable t) {
                Log.e("onFailure", "error: " + t.getMessage());
                // onDestroy cancels the call, which ends here. This check keeps that cancellation
                // from touching the views of a closing screen.
                if (!call.isCanceled()) {
                    showLoading(false);
                    showFailed(true);
                }
            }
        });
    }

    public final void showNotFound(boolean show) {
        findViewById(R.id.lyt_no_item).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void showFailed(boolean show) {
        findViewById(R.id.lyt_failed).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void showLoading(boolean show) {
        this.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void hideKeyboard() {
        this.tools.showKeyboard(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.adsManager.destroyBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted is true once the call has been enqueued, so a call that was never sent is
        // left alone.
        if (this.callbackCall != null && this.callbackCall.isExecuted()) {
            this.callbackCall.cancel();
        }
        this.adsManager.destroyBannerAd();
    }
}
