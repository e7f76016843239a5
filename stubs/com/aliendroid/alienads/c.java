// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class c implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public c(android.app.Activity activity) {
    }
}
