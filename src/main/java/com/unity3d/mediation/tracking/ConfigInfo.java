/*
 * Immutable value with four identifiers of the configuration response that a waterfall came from;
 * waterfall and line-item tracking events carry it.
 */
package com.unity3d.mediation.tracking;

/**
 * The ad unit configuration a waterfall was built from.
 */
public final class ConfigInfo {
    private final int configVersion;
    private final String configurationResponseInstanceId;
    private final String waterfallId;
    private final String abVariantId;

    /**
     * Stores its arguments as given, with no checks, so any string field may be null.
     */
    public ConfigInfo(int configVersion, String configurationResponseInstanceId, String waterfallId, String abVariantId) {
        this.configVersion = configVersion;
        this.configurationResponseInstanceId = configurationResponseInstanceId;
        this.waterfallId = waterfallId;
        this.abVariantId = abVariantId;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public String getConfigurationResponseInstanceId() {
        return configurationResponseInstanceId;
    }

    public String getWaterfallId() {
        return waterfallId;
    }

    public String getAbVariantId() {
        return abVariantId;
    }
}
