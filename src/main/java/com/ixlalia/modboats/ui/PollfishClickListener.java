/*
 * A click listener whose only action is the static call com.pollfish.c.c(); it holds no state.
 */
package com.ixlalia.modboats.ui;

import android.view.View;

public final class PollfishClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        com.pollfish.c.c();
    }

    public PollfishClickListener() {
    }
}
