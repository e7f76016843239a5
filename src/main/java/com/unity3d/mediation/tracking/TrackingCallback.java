/*
 * Receives tracking events across a mediation run: initialization, ad unit load and show calls,
 * configuration requests, waterfall requests and, for each line item, request, receipt, failure,
 * show, impression, click, completion and reward. Every event carries the app id and the
 * installation id. Load-related events add the ad unit id and the load call id that tie them to
 * one load, waterfall events add the ConfigInfo, and line-item events also add the line item id,
 * its AdNetwork and a usage type.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Told of each step of initialization, ad unit loading and showing, waterfalls and line items.
 */
public interface TrackingCallback {

    /**
     * Configuration events come as requested, success and failed, all with the same four ids, so a
     * listener can match them up.
     */
    void onAdUnitConfigurationRequestSuccess(String appId,
            String adUnitId,
            String loadCallId,
            String installationId);

    void onAdUnitConfigurationRequestFailed(String appId,
            String adUnitId,
            String loadCallId,
            String installationId);

    void onAdUnitConfigurationRequested(String appId,
            String adUnitId,
            String loadCallId,
            String installationId);

    /**
     * Waterfall events add the ConfigInfo the waterfall was built from.
     */
    void onWaterfallAdRequested(ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            String installationId);

    void onWaterfallAdRequestFailed(ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            String installationId);

    /**
     * Initialization events carry no ad unit or load call, only the app and installation ids.
     */
    void onInitializeCalled(String appId, String installationId);

    void onInitializeSuccess(String appId, String installationId);

    void onInitializeFailed(String appId, String installationId);

    void onAdUnitLoadCalled(String appId, String adUnitId, String loadCallId, String installationId);

    /**
     * Every line-item event shares this parameter list: which line item and network, the config,
     * the load's identifiers and a usage type.
     */
    void onLineItemAdRequestFailed(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);

    void onLineItemImpression(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);

    void onLineItemAdReceived(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);

    void onLineItemClick(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);

    void onLineItemAdShown(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);

    void onAdUnitShowCalled(String appId, String adUnitId, String loadCallId, String installationId);

    void onLineItemComplete(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);

    void onLineItemRewardCallback(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);

    void onLineItemAdRequested(String lineItemId,
            AdNetwork adNetwork,
            ConfigInfo configInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            Enums.UsageType usageType,
            String installationId);
}
