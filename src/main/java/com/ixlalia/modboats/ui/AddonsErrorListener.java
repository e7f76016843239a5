/*
 * Volley error callback for the addons list. It shows "Error" followed by the error's text in a
 * short toast on the owning activity.
 */
package com.ixlalia.modboats.ui;

import android.widget.Toast;

public final class AddonsErrorListener implements com.android.volley.Response.ErrorListener {
    public final ListAddonsActivity activity;

    public AddonsErrorListener(ListAddonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
