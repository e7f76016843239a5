// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class t0 implements com.facebook.ads.AudienceNetworkAds.InitListener {
}
