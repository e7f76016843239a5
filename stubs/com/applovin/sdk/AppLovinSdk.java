// Stand-in for the AppLovin SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
    }

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static void initializeSdk(android.content.Context context) {
    }

    /**
     * Unlike AppLovin, which keeps one instance, each call returns a new one.
     */
    public static AppLovinSdk getInstance(android.content.Context context) {
        return new AppLovinSdk();
    }

    public void setMediationProvider(String provider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}
