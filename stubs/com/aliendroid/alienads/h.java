// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class h extends com.google.android.gms.ads.AdListener {
    public h(String backupNetwork, String backupBannerId, android.app.Activity activity, android.widget.RelativeLayout layAds,
             String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }
}
