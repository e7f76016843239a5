package com.ixlalia.modboats.ui;

import com.pollfish.callback.e;

/**
 * Pollfish callback of type e that does nothing.
 * This reward callback ignores the event. Crediting is done by the other callback.
 */
public final class PollfishNoOpCallback implements e {
    // Nothing to do here.
    @Override public void a() {}

    public PollfishNoOpCallback() {
    }
}
