/*
 * Volley error callback that ignores every error and shows nothing.
 */
package com.ixlalia.modboats.ui;

public final class EmptyErrorListener implements com.android.volley.Response.ErrorListener {

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
