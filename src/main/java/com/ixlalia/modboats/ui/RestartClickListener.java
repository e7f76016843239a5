/*
 * A dialog button listener that starts a new MainActivity from the given one and then finishes the
 * given instance. The user ends up on a fresh copy of the main screen instead of the old one.
 */
package com.ixlalia.modboats.ui;

import android.content.DialogInterface;
import android.content.Intent;

public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public RestartClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
