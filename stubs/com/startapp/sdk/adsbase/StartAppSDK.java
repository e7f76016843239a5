// Stand-in for the StartApp SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.startapp.sdk.adsbase;

public class StartAppSDK {
    public static void init(android.content.Context context, String appId, boolean returnAds) {
    }

    public static void setUserConsent(android.content.Context context, String type, long timestamp, boolean consent) {
    }
}
