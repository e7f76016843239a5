/*
 * Reasons an adapter's initialization can fail, with UNKNOWN as the fallback.
 */
package com.unity3d.mediation.errors;

public enum AdapterInitializationError {
    ADAPTER_NOT_FOUND, NETWORK_ERROR, TIMEOUT, UNKNOWN
}
