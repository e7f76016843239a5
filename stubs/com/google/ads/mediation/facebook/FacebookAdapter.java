// Stand-in for the AdMob Facebook mediation adapter, which no registry serves: only the members this app calls, doing nothing visible.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
