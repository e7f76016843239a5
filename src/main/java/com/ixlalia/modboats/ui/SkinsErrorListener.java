/*
 * Volley error callback for the skin list. It toasts "Error" followed by the error's string on
 * ListAvatarActivity.
 */
package com.ixlalia.modboats.ui;

import android.widget.Toast;

public final class SkinsErrorListener implements com.android.volley.Response.ErrorListener {
    public final ListAvatarActivity activity;

    public SkinsErrorListener(ListAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
