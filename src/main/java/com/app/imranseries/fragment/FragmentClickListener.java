/*
 * Click handler for the book and category fragments, chosen by mode. Mode 0 casts to FragmentBook
 * and calls loadPosts at once; any other mode casts to FragmentCategory, clears its message, shows
 * loading, hides the empty view, then schedules a CategoryFragmentRunnable.
 */
package com.app.imranseries.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public FragmentClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FragmentBook fragmentBook = (FragmentBook) this.fragment;
                fragmentBook.loadPosts();
                return;
            default:
                FragmentCategory fragmentCategory = (FragmentCategory) this.fragment;
                fragmentCategory.showMessage("", false);
                fragmentCategory.setLoading(true);
                fragmentCategory.showEmpty(false);
                // Runnable mode 0 sends the label request itself, unlike mode 1 which goes through
                // loadCategories; it runs 100 ms later.
                fragmentCategory.handler.postDelayed(new CategoryFragmentRunnable(fragmentCategory, 0), 100L);
                return;
        }
    }
}
