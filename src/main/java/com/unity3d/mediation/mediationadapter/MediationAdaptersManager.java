package com.unity3d.mediation.mediationadapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The adapters installed in this app, by network. The SDK host puts each adapter's info in
 * adapters as it loads it.
 */
public final class MediationAdaptersManager {
    public static final MediationAdaptersManager INSTANCE = new MediationAdaptersManager();

    /**
     * One entry per network. Putting a second adapter for a network replaces the first.
     */
    public final Map<AdNetwork, AdapterInfo> adapters = new ConcurrentHashMap<>();

    /** The info of the network's adapter, or null when none is installed. */
    public AdapterInfo getInfoForAdNetwork(AdNetwork adNetwork) {
        // ConcurrentHashMap.get(null) throws NullPointerException, hence the explicit null check.
        return adNetwork == null ? null : adapters.get(adNetwork);
    }
}
