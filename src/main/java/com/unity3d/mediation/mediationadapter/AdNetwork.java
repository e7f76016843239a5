/*
 * Ad networks the mediation layer knows about; MediationAdaptersManager keys installed adapters by
 * these.
 */
package com.unity3d.mediation.mediationadapter;

public enum AdNetwork {
    UNITY, ADMOB, APPLOVIN, FACEBOOK, IRONSOURCE
}
