/*
 * Dialog button handler that just dismisses the dialog, whichever button was pressed.
 */
package com.ixlalia.modboats.ui;

import android.content.DialogInterface;

public final class DismissCloseListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
