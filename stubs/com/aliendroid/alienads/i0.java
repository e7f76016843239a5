// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * Rewarded videos: loading and showing show nothing and grant nothing. b is set when a reward was
 * earned; only a test's own call sets it.
 */
public class i0 {
    public static boolean b;
    public static final com.unity3d.mediation.RewardedAd e = new com.unity3d.mediation.RewardedAd();

    public static void a(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void b(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void c(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void d(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void g(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void h(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void i(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void j(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void k(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void l(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void e(Activity activity, String backupNetwork, String backupRewardId) {
    }

    public static void f(Activity activity, String backupNetwork, String backupRewardId) {
    }
}
