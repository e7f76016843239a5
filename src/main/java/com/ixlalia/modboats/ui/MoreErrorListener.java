/*
 * Volley error callback for the More list. It shows "Error" plus the error's text in a short toast
 * on ListMoreActivity.
 */
package com.ixlalia.modboats.ui;

import android.widget.Toast;

public final class MoreErrorListener implements com.android.volley.Response.ErrorListener {
    public final ListMoreActivity activity;

    public MoreErrorListener(ListMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
