/*
 * Handles the reply to FragmentCategory's label request by writing straight into the fragment's
 * public fields. A non-null body has its categories saved in the fragment's DbLabel under "label"
 * and shown through a new AdapterCategory. A null body, or a failure that is not a cancel, shows
 * the fragment's load-error message.
 */
package com.app.imranseries.fragment;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterCategory;
import com.app.imranseries.callback.CallbackLabel;
import com.app.imranseries.model.Feed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoryCallback implements Callback<CallbackLabel> {

	private final FragmentCategory fragment;

	CategoryCallback(FragmentCategory fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(@NonNull Call<CallbackLabel> call, @NonNull Response<CallbackLabel> response) {
		CallbackLabel result = response.body();
		if (result != null) {
            Feed feed = result.feed;
            // Saved under the key that loadCategories reads back, so the labels can be shown again
            // without a new request.
            fragment.dbLabel.saveCategories("label", feed.category);
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 1));
            fragment.adapter = new AdapterCategory(fragment.getActivity(), feed.category);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // This adapter gets a mode-1 listener; loadCategories later installs mode 0 on the
            // same adapter.
            fragment.adapter.onItemClickListener = new CategoryFragmentListener(fragment, 1);
            fragment.setLoading(false);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        } else {
            FragmentCategory.showLoadError(fragment);
        }
	}

	@Override
	public void onFailure(@NonNull Call<CallbackLabel> call, @NonNull Throwable t) {
		Log.e("onFailure", "error: " + t.getMessage());
		// onDestroyView cancels the call, and the error path would touch views it has torn down,
		// so a cancel only logs.
		if (!call.isCanceled()) {
			FragmentCategory.showLoadError(fragment);
		}
	}
}
