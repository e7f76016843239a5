// Stand-in for the Pollfish survey SDK, which no registry serves: only the members this app calls.
package com.pollfish.builder;

import com.pollfish.callback.c;
import com.pollfish.callback.e;

/** The survey parameters the app hands to com.pollfish.c.b. */
public class a {
    public final String apiKey;
    public final Boolean rewardMode;
    public final boolean releaseMode;
    public final e receivedListener;
    public final c completedListener;

    public a(String apiKey, Boolean rewardMode, boolean releaseMode, e receivedListener, c completedListener) {
        this.apiKey = apiKey;
        this.rewardMode = rewardMode;
        this.releaseMode = releaseMode;
        this.receivedListener = receivedListener;
        this.completedListener = completedListener;
    }
}
