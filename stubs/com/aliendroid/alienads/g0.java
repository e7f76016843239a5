// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class g0 extends com.google.android.gms.ads.AdListener {
    public g0(String backupNetwork, android.app.Activity activity, String backupNativeId, android.widget.RelativeLayout layAds,
              String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }
}
