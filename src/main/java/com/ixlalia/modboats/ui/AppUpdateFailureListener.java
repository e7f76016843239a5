/*
 * Failure callback for an in-app update request. It ignores the exception and shows a fixed short
 * toast on the main activity.
 */
package com.ixlalia.modboats.ui;

import android.widget.Toast;

import com.google.android.play.core.tasks.OnFailureListener;

public final class AppUpdateFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public AppUpdateFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "In-App Request Failed", Toast.LENGTH_SHORT).show();
    }
}
