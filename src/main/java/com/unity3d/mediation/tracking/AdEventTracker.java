package com.unity3d.mediation.tracking;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.EventPayload;

import java.util.Map;

/**
 * Receives mediation lifecycle events: initialization, adapter and network activity, token
 * generation, loads, shows and sessions. Each method reports a single occurrence.
 */
public interface AdEventTracker {

    public abstract void onInitStarted(String sceneId);

    /**
     * Turns tracking on or off for events reported after this call.
     */
    public abstract void setEnabled(boolean enabled);

    public abstract void trackAdapterInit(String adapterId, String adNetworkId);

    /**
     * The duration is a long while the ad unit timing values are ints, so callers must convert
     * their units to match each signature.
     */
    public abstract void trackAdapterInitFailed(String adapterId, AdNetwork adNetwork, Map adNetworkData, long duration, String nativeMessage, AdapterInitializationError error);

    public abstract void trackAdapterLoadError(String adUnitId, String lineItemId, String adapterId, String adapterInstanceId, AdNetwork adNetwork, AdapterLoadError error, String nativeMessage, long duration);

    public abstract void trackAdNetworkInit(String sceneId, AdNetwork adNetwork, Map adNetworkData, long duration);

    public abstract void trackAdNetworkRequest(String initializationId, String sceneId, String adUnitId, AdNetwork adNetwork, String adNetworkData, String adapterId);

    public abstract void trackAdNetworkUsage(String sceneId, AdNetwork adNetwork, Map adNetworkData, Enums.UsageType type);

    public abstract void trackAdUnitError(String sceneId, String lineItemId, String adUnitId, String adType, String usageType, int response);

    /**
     * Both timings are ints, so very long spans have to fit in that range.
     */
    public abstract void trackAdUnitLoadTiming(String sceneId, String lineItemId, String adUnitId, String adType, int startTimeTillLoadTime, int timeTillSuccessLoad);

    public abstract void trackHeaderBiddingTokenError(String requestId, String sceneId, AdNetwork adNetwork, HeaderBiddingTokenError error, String nativeMessage, long duration);

    public abstract void trackTokenResult(String requestId, String sceneId, AdNetwork adNetwork, long tokenGenerationTime);

    public abstract void trackTokenRequest(String requestId, String sceneId, String lineItemId, int queueType);

    public abstract void trackAdUnitStart(String requestId, EventPayload eventPayload, String bannerType);

    public abstract void trackAdUnitFailed(String requestId, String adUnitId, String errorCode, String message, int lineItemPosition);

    public abstract void trackLoadStart(String sceneId, EventPayload eventPayload, String requestId);

    /**
     * The bid token and request id tie this failure to the matching trackLoadStart call with the
     * same request id.
     */
    public abstract void trackLoadFailed(String sceneId, EventPayload eventPayload, String requestId, String bidToken, LoadError loadError, long duration);

    /**
     * The usage type records how the loaded ad was obtained from the given network.
     */
    public abstract void trackLoadSuccess(String sceneId, EventPayload eventPayload, String requestId, String bidToken, AdNetwork adNetwork, Enums.UsageType usageType, long duration);

    public abstract void trackWaterfallStart(String sceneId);

    public abstract void trackShowStart(String sceneId, EventPayload eventPayload, String requestId, String bidToken, AdNetwork adNetwork, String adFormat, Enums.UsageType usageType, long gamerId);

    /**
     * Takes usage as both a String and an Enums.UsageType, and callers fill the two separately.
     */
    public abstract void trackShowError(String sceneId, EventPayload eventPayload, String requestId, String bidToken, String usageType, AdNetwork adNetwork, Enums.UsageType type, ShowError error);

    public abstract void trackSessionEvent(String sessionId, String gameId);

}
