// Stand-in for Google Mobile Ads (AdMob), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.gms.ads;

public class MobileAds {
    public interface OnInitializationCompleteListener {
    }

    /**
     * The listener is never called, unlike AdMob.
     */
    public static void initialize(android.content.Context context, OnInitializationCompleteListener listener) {
    }
}
