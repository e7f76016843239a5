// Stand-in for the ironSource SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.ironsource.mediationsdk;

public class IronSource {
    public static void init(android.app.Activity activity, String appKey) {
    }

    public static void setConsent(boolean consent) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static void showRewardedVideo(String placement) {
    }
}
