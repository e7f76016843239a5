// Stand-in for the StartApp SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static void disableSplash() {
    }
}
