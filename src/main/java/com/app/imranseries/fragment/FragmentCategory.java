/*
 * Shows blog labels as a one-column list of categories. On creation a mode-1 FragmentClickListener
 * is run directly to start the label request, and CategoryCallback saves the reply in DbLabel and
 * shows it. loadCategories later reads the labels saved under "label" back into the current
 * adapter. onDestroyView cancels an executed request and clears the handler, and the error view's
 * retry button uses the same mode-1 listener as the first load.
 */
package com.app.imranseries.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.R;
import com.app.imranseries.activity.RefreshRunnable;
import com.app.imranseries.adapter.AdapterCategory;
import com.app.imranseries.callback.CallbackLabel;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.sqlite.DbLabel;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Category;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FragmentCategory extends Fragment {

    /**
     * Cancelled in onDestroyView once executed; CategoryCallback's onFailure then skips the error
     * view.
     */
    public Call<CallbackLabel> currentCall = null;
    /**
     * Posts the delayed label request, so that onDestroyView drops it while it is pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared with CategoryCallback, which saves the labels, and loadCategories, which reads them
     * back.
     */
    public DbLabel dbLabel;
    public RecyclerView recyclerView;
    public AdapterCategory adapter;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPref prefs;
    public ShimmerFrameLayout shimmerLayout;
    
    public View rootView;

    /**
     * Ends loading first, which makes the list visible, then showMessage hides it again behind the
     * failure message; this order leaves the message on top.
     */
    public static void showLoadError(FragmentCategory category) {
        category.setLoading(false);
        if (Tools.isConnect(category.getActivity())) {
            category.showMessage(category.getString(R.string.msg_failed), true);
        } else {
            category.showMessage(category.getString(R.string.msg_failed), true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        if (getActivity() != null) {
            prefs = new SharedPref(getActivity());
        }
        
        dbLabel = new DbLabel(getActivity());
		recyclerView = rootView.findViewById(R.id.recyclerView);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        
        swipeRefresh.setColorSchemeResources(R.color.colorOrange);
        // The same one-column grid that CategoryCallback sets when the labels arrive.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Starts empty; CategoryCallback swaps in a new adapter with the labels, and
        // loadCategories fills whichever adapter is current.
        adapter = new AdapterCategory(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // The first load asks the label feed, as retry does; refresh reads the saved labels again.
        new FragmentClickListener(1, this).onClick(rootView);
        // Refresh uses a mode-0 CategoryFragmentListener, the same mode loadCategories gives the
        // items.
        swipeRefresh.setOnRefreshListener(new CategoryFragmentListener(this, 0));

        final ViewStub stub = rootView.findViewById(R.id.layout_advertising);
        stub.setLayoutResource(R.layout.layout_advertising_category);
        stub.inflate();
        
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (currentCall != null) {
            // Only an executed call is cancelled; the handler is then cleared so a pending delayed
            // request never starts.
            if (currentCall.isExecuted()) {
                currentCall.cancel();
            }
        }
        handler.removeCallbacksAndMessages(null);
        shimmerLayout.stopShimmer();
    }
    
    // Load the categories
	public final void loadCategories() {
		setLoading(false);
        List<Category> items = dbLabel.getAllCategory("label");
        adapter.categories = items;
        adapter.notifyDataSetChanged();
        // Zero categories hides the list and shows the empty view; any category hides it again.
        showEmpty(items.size() == 0);
        // Set on every load, replacing the mode-1 listener CategoryCallback gave the adapter.
        adapter.onItemClickListener = new CategoryFragmentListener(this, 0);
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
        // Retry uses the same mode-1 listener as the first load in onCreateView.
        rootView.findViewById(R.id.retry).setOnClickListener(new FragmentClickListener(1, this));
    }

    // show message when there are no categories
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
     * Turning loading on goes through a mode-2 RefreshRunnable posted to the SwipeRefreshLayout;
     * turning it off is immediate, stops the shimmer and, unlike FragmentBook's version, also
     * shows the list.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            swipeRefresh.post(new RefreshRunnable(2, this, loading));
        } else {
            swipeRefresh.setRefreshing(loading);
            recyclerView.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }
    
}
