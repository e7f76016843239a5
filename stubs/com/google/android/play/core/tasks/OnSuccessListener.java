// Stand-in for Play in-app review and update, which no registry serves: only the members this app calls.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
