/*
 * Handles the keyboard's search key in ActivitySearch. An empty query shows a prompt and hides the
 * keyboard and the loading state. Otherwise the current results are cleared and a new search is
 * requested.
 */
package com.app.imranseries.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterBook;
import com.google.android.material.snackbar.Snackbar;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivitySearch search;

    public SearchEditorActionListener(ActivitySearch search) {
        this.search = search;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is consumed; returning false leaves other actions to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // No trim is done, so text made only of spaces counts as a query.
            if (search.searchInput.getText().toString().equals("")) {
                Snackbar.make(search.parentView, search.getString(R.string.msg_type_something), Snackbar.LENGTH_SHORT).show();
                search.hideKeyboard();
                search.showLoading(false);
            } else {
                AdapterBook adapterBook = search.bookAdapter;
                // The old results are removed and the adapter notified before requestSearch runs.
                adapterBook.posts.clear();
                adapterBook.notifyDataSetChanged();
                search.hideKeyboard();
                search.requestSearch();
            }
            return true;
        } else {
            return false;
        }
    }
}
