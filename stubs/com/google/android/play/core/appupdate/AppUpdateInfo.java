// Stand-in for Play in-app review and update, which no registry serves: only the members this app calls.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** The install status; 11 is "downloaded". */
    public final int d;

    public AppUpdateInfo(int installStatus) {
        this.d = installStatus;
    }
}
