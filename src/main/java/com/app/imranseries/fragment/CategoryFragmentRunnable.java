/*
 * Deferred work for FragmentCategory, chosen by mode. Mode 0 builds the label request from the
 * stored blogger id, stores it in the fragment's currentCall and enqueues it with a
 * CategoryCallback; any other mode calls loadCategories.
 */
package com.app.imranseries.fragment;

import com.app.imranseries.rest.RestAdapter;

public final class CategoryFragmentRunnable implements Runnable {
    public final int mode;
    public final FragmentCategory category;

    public CategoryFragmentRunnable(FragmentCategory category, int mode) {
        this.mode = mode;
        this.category = category;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FragmentCategory fragmentCategory = this.category;
                fragmentCategory.currentCall = RestAdapter.createFeedApi(fragmentCategory.prefs.getBloggerId()).getLabel();
                // enqueue runs the request asynchronously, so run returns at once and the result
                // arrives in CategoryCallback.
                fragmentCategory.currentCall.enqueue(new CategoryCallback(fragmentCategory));
                return;
            default:
                this.category.loadCategories();
                return;
        }
    }
}
