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
 * Receives mediation diagnostics: initialization, adapters, instantiation and tracking service
 * errors, ad unit loads and shows, waterfalls, header bidding tokens and rewards. Each method
 * reports a single occurrence.
 */
public interface AdEventTracker {

    public abstract void setInstallationId(String installationId);

    /**
     * Turns tracking on or off for events reported after this call.
     */
    public abstract void setEnabled(boolean enabled);

    public abstract void trackSdkInitializationFailed(String appId, String errorMessage);

    /**
     * The init time is a long and is sent as an int tag, so callers pass milliseconds.
     */
    public abstract void trackAdapterInitFailed(String appId, AdNetwork network, Map extras, long times, String errorMessage, AdapterInitializationError error);

    public abstract void trackAdapterLoadFailed(String appId, String adUnitId, String lineItemId, String configurationInstanceId, AdNetwork network, AdapterLoadError error, String message, long timeInMilliseconds);

    public abstract void trackAdapterInitSuccess(String appId, AdNetwork network, Map extras, long times);

    public abstract void trackUserRewarded(String appId, String adUnitId, String configurationInstanceId, AdNetwork adNetwork, String rewardType, String rewardAmount);

    public abstract void trackAdapterInitCalled(String appId, AdNetwork adNetwork, Map extras, Enums.UsageType usageType);

    public abstract void trackTrackingServiceHttpError(String appId, String adUnitId, String configurationInstanceId, String requestUrl, String message, int statusCode);

    /**
     * Both counts are ints: the waterfall's length and the depth at which it loaded.
     */
    public abstract void trackWaterfallLoadedDepth(String appId, String adUnitId, String configurationInstanceId, String waterfallId, int totalLineItems, int lineItemIndex);

    public abstract void trackHeaderBiddingTokenFailed(String appId, String adUnitId, AdNetwork network, HeaderBiddingTokenError error, String message, long operationTime);

    public abstract void trackHeaderBiddingTokenSuccess(String appId, String adUnitId, AdNetwork adNetwork, long operationTime);

    public abstract void trackInstantiationServiceHttpError(String appId, String adUnitId, String requestUrl, int statusCode);

    public abstract void trackAdUnitCreated(String appId, EventPayload payload, String adUnitId);

    public abstract void trackWaterfallTotalDepth(String appId, String adUnitId, String configurationInstanceId, String waterfallId, int totalLineItems);

    public abstract void trackAdUnitLoad(String appId, EventPayload payload, String adUnitId);

    /**
     * The configuration instance id ties this failure to the ad unit configuration it was loaded
     * with.
     */
    public abstract void trackAdUnitLoadFailed(String appId, EventPayload payload, String adUnitId, String configurationInstanceId, LoadError error, long loadFailedTime);

    /**
     * The usage type records how the shown ad was obtained from the given network.
     */
    public abstract void trackAdUnitShow(String appId, EventPayload payload, String adUnitId, String configurationInstanceId, AdNetwork adNetwork, Enums.UsageType usageType, long adUnitLoadedToShowTime);

    public abstract void trackMediationInitCalled(String appId);

    public abstract void trackAdUnitLoaded(String appId, EventPayload payload, String adUnitId, String configurationInstanceId, AdNetwork adNetwork, String lineItemId, Enums.UsageType usageType, long adUnitLoadedTimeInMilliseconds);

    /**
     * Takes the line item id as a String and the usage as an Enums.UsageType.
     */
    public abstract void trackAdUnitShowFailed(String appId, EventPayload payload, String adUnitId, String configurationInstanceId, String lineItemId, AdNetwork configWaterfallItemAdNetwork, Enums.UsageType usageType, ShowError error);

    public abstract void trackInstantiationServiceProtoParseFailed(String appId, String adUnitId);

}
