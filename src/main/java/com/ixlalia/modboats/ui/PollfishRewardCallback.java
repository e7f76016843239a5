package com.ixlalia.modboats.ui;

import com.pollfish.callback.e;

/**
 * This reward callback ignores the event. Coins are added by the other callback.
 */
public final class PollfishRewardCallback implements e {
    // Nothing to do here.
        @Override
        public void a() {
        }
}
