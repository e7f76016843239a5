// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

import android.app.Activity;

/** Interstitials: loading and showing show nothing. */
public class z {

    public static void a(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId,
                         String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void b(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void c(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void d(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void e(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void f(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void h(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void g(Activity activity, String backupNetwork, String backupInterstitialId) {
    }

    public static void i(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval,
                         String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void j(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
    }

    public static void k(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
    }

    public static void l(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
    }

    public static void m(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
    }

    public static void n(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
    }

    public static void o(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
    }

    public static void p(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
    }
}
