/*
 * Handles two ActivitySearch buttons: mode 0 clears the search text, and any other mode calls
 * requestSearch with whatever text is present.
 */
package com.app.imranseries.activity;

import android.view.View;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivitySearch search;

    public SearchViewClickListener(ActivitySearch search, int mode) {
        this.mode = mode;
        this.search = search;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Only the text is cleared; the results and history views are left as they are.
                search.searchInput.setText("");
                break;
            }
            default: {
                search.requestSearch();
                break;
            }
        }
    }
}
