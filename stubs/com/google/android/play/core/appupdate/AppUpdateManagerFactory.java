// Stand-in for Play in-app review and update, which no registry serves: only the members this app calls.
package com.google.android.play.core.appupdate;

public class AppUpdateManagerFactory {
    public static AppUpdateManager a(android.content.Context context) {
        return new AppUpdateManager();
    }
}
