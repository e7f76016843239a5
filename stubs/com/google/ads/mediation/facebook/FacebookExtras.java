// Stand-in for the AdMob Facebook mediation adapter, which no registry serves: only the members this app calls, doing nothing visible.
package com.google.ads.mediation.facebook;

public class FacebookExtras {
    public static boolean a;

    public android.os.Bundle a() {
        return new android.os.Bundle();
    }
}
