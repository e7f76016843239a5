// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class h0 implements com.applovin.mediation.nativeAds.MaxNativeAdLoader.MaxNativeAdListener {
    public h0(String backupNetwork, android.widget.RelativeLayout layAds, android.app.Activity activity, String sdkKey, String nativeId) {
    }
}
