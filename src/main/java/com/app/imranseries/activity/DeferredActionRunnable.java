/*
 * Runs a deferred action, chosen by kind, on a target of the type that kind casts to. Kinds 0 and
 * 2 both call requestPosts on the category detail screen, kind 1 calls setSearchResult on the
 * search screen, and any other value finishes the image detail screen. A target of the wrong type
 * throws ClassCastException when the action runs.
 */
package com.app.imranseries.activity;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ActivityCategoryDetail) target).requestPosts();
                return;
            }
            case 1: {
                ((ActivitySearch) target).setSearchResult();
                return;
            }
            case 2: {
                ActivityCategoryDetail self = (ActivityCategoryDetail) target;
                self.requestPosts();
                return;
            }
            default: {
                ActivityImageDetail self = (ActivityImageDetail) target;
                self.finish();
            }
        }
    }
}
