/*
 * Success callback for an app-update info task. When the result's d field equals 11 it calls
 * MainActivity.showUpdateSnackbar; otherwise it does nothing.
 */
package com.ixlalia.modboats.ui;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo result) {
        if (result.d == 11) {
            MainActivity.showUpdateSnackbar(activity);
        }
    }
}
