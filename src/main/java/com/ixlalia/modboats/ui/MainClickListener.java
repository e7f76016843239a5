/*
 * View click handler that calls a() on the main activity's appUpdateManager and does nothing else.
 */
package com.ixlalia.modboats.ui;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appUpdateManager.a();
    }
}
