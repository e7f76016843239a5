// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;

/** Native banners: each adds an empty AdView to the ad area. */
public class e0 {
    public static MaxNativeAdLoader g;
    public static MaxNativeAdView h;

    public static void a(Activity activity, RelativeLayout layAds, String backupNetwork, String nativeId, String backupNativeId,
                         String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        layAds.addView(new AdView(activity));
    }

    public static void b(Activity activity, RelativeLayout layAds, String backupNetwork, String nativeId, String backupNativeId) {
        layAds.addView(new AdView(activity));
    }
}
