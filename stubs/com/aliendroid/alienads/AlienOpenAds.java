// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class AlienOpenAds {
    public static String c;
    public static android.content.Context d;
    public static final com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback f = new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback();
}
