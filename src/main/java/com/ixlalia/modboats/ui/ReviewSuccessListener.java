package com.ixlalia.modboats.ui;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Keeps the ReviewInfo of a successful review request in the activity.
 */
public final class ReviewSuccessListener implements OnSuccessListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReviewInfo result) {
        // Only stores the result. On failure this is not called and reviewInfo keeps its earlier
        // value.
        activity.reviewInfo = result;
    }
}
