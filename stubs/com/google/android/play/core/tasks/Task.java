// Stand-in for Play Core's task: complete when made, so listeners are told at once.
package com.google.android.play.core.tasks;

public final class Task<T> {
    private final T result;
    private final boolean successful;

    public Task(T result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    @SuppressWarnings("unchecked")
    public Task<T> a(OnCompleteListener<? super T> listener) {
        ((OnCompleteListener<T>) listener).onComplete(this);
        return this;
    }

    public Task<T> b(OnSuccessListener<? super T> listener) {
        if (successful) {
            listener.onSuccess(result);
        }
        return this;
    }

    /**
     * Gives the stored result even when the task failed (null here), where Play Core's task throws
     * instead.
     */
    public T g() {
        return result;
    }

    public boolean i() {
        return successful;
    }
}
