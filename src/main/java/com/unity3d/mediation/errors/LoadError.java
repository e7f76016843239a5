/*
 * Reasons an ad unit load can fail; the constants match those of AdapterLoadError.
 */
package com.unity3d.mediation.errors;

public enum LoadError {
    NO_FILL, NETWORK_ERROR, TIMEOUT, UNKNOWN
}
