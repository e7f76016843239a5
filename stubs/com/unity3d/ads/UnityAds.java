// Stand-in for Unity Ads and Unity Mediation's initialisation, which no registry serves: only the members this app calls, doing nothing visible.
package com.unity3d.ads;

public class UnityAds {
    public static void initialize(android.content.Context context, String gameId, boolean testMode) {
    }
}
