// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class d implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
}
