// Stand-in for Play in-app review and update, which no registry serves: only the members this app calls.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/**
 * Answers that no update is pending. Only a test's own call to onUpdateDownloaded reports a
 * downloaded update (install status 11) to the registered listener and to later checks.
 */
public class AppUpdateManager {
    private InstallStateUpdatedListener listener;
    private int installStatus;
    public int completed;

    public void c(InstallStateUpdatedListener listener) {
        this.listener = listener;
    }

    public Task<AppUpdateInfo> b() {
        return new Task<>(new AppUpdateInfo(installStatus));
    }

    /** Completes the downloaded update. */
    public void a() {
        completed++;
    }

    public void onUpdateDownloaded() {
        installStatus = 11;
        if (listener != null) {
            listener.a(new InstallState(installStatus));
        }
    }
}
