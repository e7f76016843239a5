/*
 * Collects the device facts that tracking carries: a fixed SDK version string, make, model, API
 * level and release from Build, the active network's type when it is connected, and whether the
 * Unity player class can be loaded.
 */
package com.unity3d.mediation.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Reads the device facts that tracking events carry.
 */
public class DeviceInfo {
    public static final String SDK_VERSION = "1.0.0";

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public DeviceDetails getDeviceDetails() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // Null when there is no ConnectivityManager or no active network, or when that network is
        // not connected; otherwise it is the ConnectivityManager type constant.
        Integer connectivityType = network != null && network.isConnected() ? network.getType() : null;
        return new DeviceDetails(Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT, Build.VERSION.RELEASE, connectivityType);
    }

    /** True when the host app runs the Unity player. */
    public boolean isMadeWithUnity() {
        try {
            // Looking the class up by name avoids a compile-time dependency on the Unity player.
            Class.forName("com.unity3d.player.UnityPlayer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
