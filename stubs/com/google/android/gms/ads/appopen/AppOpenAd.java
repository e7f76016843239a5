// Stand-in for Google Mobile Ads (AdMob), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.gms.ads.appopen;

public class AppOpenAd {
    public static class AppOpenAdLoadCallback {
    }

    /**
     * The callback is never called, unlike AdMob.
     */
    public static void load(android.content.Context context, String adUnitId, com.google.android.gms.ads.AdRequest request,
                            int orientation, AppOpenAdLoadCallback callback) {
    }
}
