package com.ixlalia.modboats.ui;

/**
 * Error callback that deliberately does nothing with the error.
 */
public final class EmptyErrorListener implements com.android.volley.p.a {

    @Override
    public void a(com.android.volley.r error) {
    }
}
