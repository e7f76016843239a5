// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class f0 implements com.google.android.gms.ads.AdLoader.OnNativeAdLoadedListener {
    public f0(String backupNetwork, android.app.Activity activity, android.widget.RelativeLayout layAds) {
    }
}
