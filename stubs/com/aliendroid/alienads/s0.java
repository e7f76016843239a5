// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class s0 {
    public s0(String backupNetwork, android.app.Activity activity, String backupRewardId) {
    }
}
