/*
 * Dialog click handler that ignores its arguments and calls com.pollfish.c.c().
 */
package com.ixlalia.modboats.ui;

import android.content.DialogInterface;

public final class SurveyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        com.pollfish.c.c();
    }
}
