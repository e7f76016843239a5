// Stand-in for the AlienAds ad wrapper, which no registry serves: only the members this app calls, doing nothing visible.
package com.aliendroid.alienads;

public class x implements com.unity3d.mediation.InitializationConfiguration.InitializationListener {
}
