/*
 * Reasons a header bidding token can't be obtained, with UNKNOWN as the fallback.
 */
package com.unity3d.mediation.errors;

public enum HeaderBiddingTokenError {
    TOKEN_UNAVAILABLE, TIMEOUT, UNKNOWN
}
