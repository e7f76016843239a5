package com.ixlalia.modboats.ui;

/**
 * Pollfish callback of type e that does nothing.
 */
public final class PollfishNoOpCallback implements com.pollfish.callback.e {

    @Override
    public void a() {
    }

    public PollfishNoOpCallback() {
    }
}
