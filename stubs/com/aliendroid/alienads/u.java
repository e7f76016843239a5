// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class u implements com.google.android.gms.ads.MobileAds.OnInitializationCompleteListener {
}
