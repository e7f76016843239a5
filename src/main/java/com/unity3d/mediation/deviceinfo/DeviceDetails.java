package com.unity3d.mediation.deviceinfo;

/**
 * What diagnostic events tell of the device. deviceConnectivityType is the active network's
 * ConnectivityManager type (0 mobile, 1 wifi), or null when there is none.
 */
public final class DeviceDetails {
    public final String make;
    public final String model;
    public final int apiLevel;
    public final String osVersion;
    /**
     * Integer rather than int, so "no network" (null) stays distinct from type 0.
     */
    public final Integer deviceConnectivityType;

    public DeviceDetails(String make, String model, int apiLevel, String osVersion, Integer deviceConnectivityType) {
        this.make = make;
        this.model = model;
        this.apiLevel = apiLevel;
        this.osVersion = osVersion;
        this.deviceConnectivityType = deviceConnectivityType;
    }
}
