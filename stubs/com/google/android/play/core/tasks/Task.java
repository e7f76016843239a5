// Stand-in for Play in-app review and update, which no registry serves: only the members this app calls.
package com.google.android.play.core.tasks;

/** A task that already has its result: success listeners get it as they are added. */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> a(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> b(OnFailureListener listener) {
        return this;
    }

    public Task<T> d(OnSuccessListener<? super T> listener) {
        return a(listener);
    }
}
