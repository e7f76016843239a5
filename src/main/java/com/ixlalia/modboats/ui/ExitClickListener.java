/*
 * Dialog button handler that finishes the given MainActivity. It ignores the dialog and the button
 * index, so any button it is set on closes the screen.
 */
package com.ixlalia.modboats.ui;

import android.content.DialogInterface;

/**
 * "Yes" on the exit dialog: closes the app.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
