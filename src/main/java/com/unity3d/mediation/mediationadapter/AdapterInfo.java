package com.unity3d.mediation.mediationadapter;

/**
 * An installed mediation adapter: its network and the adapter's and network SDK's versions.
 */
public final class AdapterInfo {
    public final AdNetwork adNetwork;
    public final String adapterVersion;
    public final String adNetworkSdkVersion;

    /**
     * Both versions are kept as plain strings; no format is checked.
     */
    public AdapterInfo(AdNetwork adNetwork, String adapterVersion, String adNetworkSdkVersion) {
        this.adNetwork = adNetwork;
        this.adapterVersion = adapterVersion;
        this.adNetworkSdkVersion = adNetworkSdkVersion;
    }
}
