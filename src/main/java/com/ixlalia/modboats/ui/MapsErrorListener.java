/*
 * Volley error callback for the map list. It shows "Error" plus the error's string form in a short
 * toast on ListMapActivity.
 */
package com.ixlalia.modboats.ui;

import android.widget.Toast;

public final class MapsErrorListener implements com.android.volley.Response.ErrorListener {
    public final ListMapActivity activity;

    public MapsErrorListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
