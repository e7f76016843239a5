// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class a {
    public static final com.applovin.sdk.AppLovinSdk.SdkInitializationListener g = new com.applovin.sdk.AppLovinSdk.SdkInitializationListener() { };
    public static final com.applovin.sdk.AppLovinSdk.SdkInitializationListener h = g, i = g, j = g, k = g, l = g, m = g, n = g;
}
