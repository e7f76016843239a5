// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Banners: each adds an empty AdView to the ad area. */
public class i {
    public static AdView b;

    public static void a(Activity activity, RelativeLayout layAds, String backupNetwork, String bannerId, String backupBannerId) {
        layAds.addView(new AdView(activity));
    }

    public static void b(Activity activity, RelativeLayout layAds, String backupNetwork, String bannerId, String backupBannerId) {
        layAds.addView(new AdView(activity));
    }

    public static void c(Activity activity, RelativeLayout layAds, String backupNetwork, String bannerId, String backupBannerId) {
        layAds.addView(new AdView(activity));
    }

    public static void d(Activity activity, RelativeLayout layAds, String backupNetwork, String bannerId, String backupBannerId) {
        layAds.addView(new AdView(activity));
    }

    public static void e(Activity activity, RelativeLayout layAds, String backupNetwork, String backupBannerId) {
        layAds.addView(new AdView(activity));
    }

    public static void f(Activity activity, RelativeLayout layAds, String backupNetwork, String bannerId, String backupBannerId) {
        layAds.addView(new AdView(activity));
    }

    public static AdSize g(Activity activity) {
        return new AdSize();
    }
}
