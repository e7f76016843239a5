/*
 * A stateless callback with an empty a(), passed into the survey config that RewardActivity builds
 * in onResume.
 */
package com.ixlalia.modboats.ui;

public final class PollfishNoOpCallbackAlt implements com.pollfish.callback.e {

    @Override
    public void a() {
    }

    public PollfishNoOpCallbackAlt() {
    }
}
