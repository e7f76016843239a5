/*
 * Dialog click handler that only dismisses the dialog, ignoring the button index.
 */
package com.ixlalia.modboats.ui;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
