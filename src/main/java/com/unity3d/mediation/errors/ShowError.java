/*
 * Reasons an ad can't be shown, with UNKNOWN as the fallback.
 */
package com.unity3d.mediation.errors;

public enum ShowError {
    NOT_LOADED, AD_EXPIRED, UNKNOWN
}
