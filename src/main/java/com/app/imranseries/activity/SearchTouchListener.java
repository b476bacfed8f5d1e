/*
 * On any touch of the search field, loads the saved search history into the history adapter, shows
 * it newest first and keeps the soft keyboard visible.
 */
package com.app.imranseries.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.app.imranseries.adapter.AdapterSearch;

import java.util.Collections;
import java.util.List;

public final class SearchTouchListener implements View.OnTouchListener {
    public final ActivitySearch search;

    public SearchTouchListener(ActivitySearch search) {
        this.search = search;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Shows the search history, newest first, with the keyboard
        ActivitySearch activity = this.search;
        AdapterSearch adapter = activity.searchAdapter;
        List<String> historyList = adapter.loadHistory();
        adapter.history = historyList;
        // The list is reversed in place after being assigned, so the adapter's reference sees the
        // reversed order.
        Collections.reverse(historyList);
        adapter.notifyDataSetChanged();
        activity.historyLayout.setVisibility(View.VISIBLE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Returning false leaves the touch unconsumed, so the field's normal touch handling still
        // runs.
        return false;
    }
}
