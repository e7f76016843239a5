// Stand-in for Play in-app review and update, which no registry serves: only the members this app calls.
package com.google.android.play.core.install;

public class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    /** The install status; 11 is "downloaded". */
    public int c() {
        return status;
    }
}
