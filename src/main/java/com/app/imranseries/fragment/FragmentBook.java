/*
 * Shows blog posts page by page in a staggered grid, fetched through RestAdapter's blog API.
 * loadPosts clears the message views, shows either the full loading state or a loading item, and
 * posts a mode-1 FragmentRunnable after 100 ms. fetchPosts picks an API key and requests the page
 * named by the saved post token. A reply appends its items and stores the next token, while a null
 * body advances the key and schedules a retry, up to ten in a row. The page token, key position
 * and retry count are read and written through SharedPref rather than held in fields.
 */
package com.app.imranseries.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.R;
import com.app.imranseries.activity.RefreshRunnable;
import com.app.imranseries.adapter.AdapterBook;
import com.app.imranseries.callback.CallbackPost;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.sqlite.DbFavorite;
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

public class FragmentBook extends Fragment {

    /**
     * The latest posts request; each fetchPosts replaces it, and onDestroyView cancels it once
     * executed.
     */
    public Call<CallbackPost> currentCall = null;
    /**
     * Posts the delayed fetches and retries, so that a new load and onDestroyView drop the pending
     * ones.
     */
    public final Handler handler = new Handler();
    /**
     * Handed to AdapterBook when the view is built; pages are then added through adapter.addItems.
     */
    public final ArrayList<Post> posts = new ArrayList<>();
    
    /**
     * Used as key index 0 when the stored key position runs past the end of the key list.
     */
    public static final int PAGE_START = 0;
    public View rootView;

    public RecyclerView recyclerView;
    public AdapterBook adapter;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPref prefs;
    public Tools tools;
    public ShimmerFrameLayout shimmerLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_book, container, false);
        if (getActivity() != null) {
            prefs = new SharedPref(getActivity());
            new DbFavorite(getActivity());
            new AdsManager(getActivity());
            tools = new Tools(getActivity());
        }
        recyclerView = rootView.findViewById(R.id.recyclerView);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        
        swipeRefresh.setColorSchemeResources(R.color.colorOrange);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The column count from prefs also picks the ad layout below and the page size in
        // fetchPosts.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(prefs.getBookColumns(), StaggeredGridLayoutManager.VERTICAL));
        adapter = new AdapterBook(getActivity(), recyclerView, posts);
        recyclerView.setAdapter(adapter);

        // Item clicks, load-more and swipe refresh each get their own mode-0 BookFragmentListener.
        adapter.onItemClickListener = new BookFragmentListener(0, this);
        
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
        
        adapter.onLoadMoreListener = new BookFragmentListener(0, this);
        swipeRefresh.setOnRefreshListener(new BookFragmentListener(0, this));
        // Only schedules the request through the handler, so the ad stub below is still inflated
        // in this same pass.
        loadPosts();

        final ViewStub stub = rootView.findViewById(R.id.layout_advertising);
        // Three columns take the grid ad layout; any other count takes the staggered one.
        if (prefs.getBookColumns() == 3) {
            stub.setLayoutResource(R.layout.layout_advertising_inside_grid);
        } else {
            stub.setLayoutResource(R.layout.layout_advertising_inside_staggered);
        }
        stub.inflate();

        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled call reaches onFailure, which checks isCanceled and leaves the views alone.
        if (currentCall != null) {
            if (currentCall.isExecuted()) {
                currentCall.cancel();
            }
        }
        // Drops any pending delayed load or retry, since it would touch views that are now gone.
        handler.removeCallbacksAndMessages(null);
        shimmerLayout.stopShimmer();
    }


    /**
     * A null post token marks the first page and shows the full loading state; with a token set,
     * the adapter gets a loading item instead. Clearing the handler first means loads repeated
     * within 100 ms end in a single posted runnable.
     */
    public final void loadPosts() {
        showMessage("", false);
        showEmpty(false);
        if (prefs.getPostToken() == null) {
            setLoading(true);
        } else {
            adapter.addLoadingItem();
        }

        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new FragmentRunnable(this, 1), 100);
    }

    /**
     * Reads the key list, key position and page token at call time, so a retry after the position
     * moved asks with the next key. The key setting is comma-separated: "a, b,c" becomes "a,b,c"
     * and then [a, b, c], giving lastPosition 2; a stored position of 3 falls back to key a and is
     * saved as 0.
     */
    public final void fetchPosts() {
        // List of api key to be used
        List<String> apiKeys = Arrays.asList(prefs.getAPIKey().replace(", ",",").split(","));

        // Index of the last api key in the list
        int lastPosition = apiKeys.size() - 1;
        int keyPosition = prefs.getApiKeyPosition();

        // If the current key position is bigger than the lastPosition of key
        // then it will be looped from the first key at position index 0
        String apiKey;
        if (keyPosition > lastPosition) {
            apiKey = apiKeys.get(PAGE_START);
            prefs.updateApiKeyPosition(0);
        } else {
            apiKey = apiKeys.get(prefs.getApiKeyPosition());
        }

        // Three columns ask for 12 posts per page, four full rows of three; other counts ask for
        // 10.
        if (prefs.getBookColumns() == 3) {
            currentCall = RestAdapter.createBlogApi(prefs.getBloggerId()).listPostsPaged("published", apiKey, 12, prefs.getPostToken());
        } else {
            currentCall = RestAdapter.createBlogApi(prefs.getBloggerId()).listPostsPaged("published", apiKey, 10, prefs.getPostToken());
        }

        // The callback keeps lastPosition from this call for its key rotation on a null body.
        currentCall.enqueue(new PostsCallback(this) {
            @Override
            public void onResponse(@NonNull Call<CallbackPost> call, @NonNull Response<CallbackPost> response) {
                CallbackPost result = response.body();
                // A non-null body counts as success even with no items, and resets the retry count
                // to 0.
                if (result != null) {
                    List<Post> items = result.items;
                    adapter.addItems(items);
                    setLoading(false);

                    // show empty message when server is connected but no post were available
                    if (items.size() == 0) showEmpty(true);

                    // Update the post token
                    // Or else put reset to its default value
                    if (result.nextPageToken != null) {
                        prefs.updatePostToken(result.nextPageToken);
                    } else {
                        prefs.resetPostToken();
                    }
                    prefs.updateRetryToken(0);

                } else {
                    // With lastPosition 2, a position of 2 wraps to 0 while 0 and 1 step up by
                    // one. Retries are allowed while the count is 0 to 9, so from a count of 0 the
                    // eleventh null body in a row shows the error and resets the count.
                    if (prefs.getRetryToken() < 10) {
                        if (prefs.getApiKeyPosition() >= lastPosition) {
                            prefs.updateApiKeyPosition(0);
                        } else {
                            prefs.updateApiKeyPosition(prefs.getApiKeyPosition() + 1);
                        }

                        // The count is raised right after posting, but the runnable only runs 100
                        // ms later, so the retry sees both the new key position and the new count.
                        handler.postDelayed(new FragmentRunnable(this, 0), 100);
                        prefs.updateRetryToken(prefs.getRetryToken() + 1);

                        Log.d("FragmentBook", "Retry token with api key position : "
                                + prefs.getApiKeyPosition() + "1");

                    } else {
                        showLoadError(FragmentBook.this);
                        prefs.updateRetryToken(0);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallbackPost> call, @NonNull Throwable t) {
                Log.e("onFailure", "" + t.getMessage());
                // onDestroyView cancels calls once the views are gone; those skip the error view.
                if (!call.isCanceled()) showLoadError(FragmentBook.this);
            }
        });
    }

    /**
     * Removes the adapter's null items and ends the loading state before the failure message,
     * which also hides the list and wires the retry button.
     */
    public static void showLoadError(FragmentBook book) {
        book.adapter.removeNullItems();
        book.setLoading(false);
        if (Tools.isConnect(book.getActivity())) {
            book.showMessage(book.getString(R.string.msg_failed), true);
        } else {
            book.showMessage(book.getString(R.string.msg_failed), true);
        }
    }
    
    // show message when loading data failed
    public final void showMessage(String msg, boolean visibility) {
        View customView = rootView.findViewById(R.id.include_message);
        ((TextView)rootView.findViewById(R.id.msg_text)).setText(msg);
        if (visibility) {
            recyclerView.setVisibility(View.GONE);
            customView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            customView.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.retry).setOnClickListener(new FragmentClickListener(0, this));
    }
    
    // show message when post is empty
    public final void showEmpty(boolean visibility) {
        View customView = rootView.findViewById(R.id.include_message_empty);
        ((TextView)rootView.findViewById(R.id.msg_recycler_empty)).setText(R.string.msg_no_posts);
        if (visibility) {
            recyclerView.setVisibility(View.GONE);
            customView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            customView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Turning loading on goes through a mode-1 RefreshRunnable posted to the SwipeRefreshLayout's
     * queue, so it starts on a later pass; turning it off is immediate and also hides and stops
     * the shimmer.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            swipeRefresh.post(new RefreshRunnable(1, this, loading));
        } else {
            swipeRefresh.setRefreshing(loading);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }

    /**
     * The posts request's callback; FragmentRunnable mode 0 retries through its owner.
     */
    public abstract static class PostsCallback implements Callback<CallbackPost> {
        /**
         * The fragment this callback was created for.
         */
        public final FragmentBook owner;

        PostsCallback(FragmentBook owner) {
            this.owner = owner;
        }
    }
}
