/*
 * Dialog button handler that dismisses its dialog regardless of which button fired.
 */
package com.ixlalia.modboats.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
