// Stand-in for Play in-app review and update, which no registry serves: only the members this app calls.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.Task;

/** The review manager: a review request succeeds with a ReviewInfo and shows nothing. */
public class zzd {
    public zzd(zzi service) {
    }

    public Task<ReviewInfo> b() {
        return new Task<>(new ReviewInfo());
    }
}
