/*
 * Runnable that always ends in FragmentBook.fetchPosts. Mode 0 reads the target as a
 * FragmentBook.PostsCallback and uses its owner; any other mode reads it as the FragmentBook
 * itself.
 */
package com.app.imranseries.fragment;

public final class FragmentRunnable implements Runnable {
    public final int mode;
    /**
     * Typed as Object because it holds either of two classes; a wrong pairing with mode throws
     * ClassCastException.
     */
    public final Object target;

    public FragmentRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FragmentBook.PostsCallback callback = (FragmentBook.PostsCallback) this.target;
                callback.owner.fetchPosts();
                return;
            default:
                FragmentBook fragmentBook = (FragmentBook) this.target;
                fragmentBook.fetchPosts();
                return;
        }
    }
}
