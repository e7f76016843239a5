/*
 * Turns mediation SDK lifecycle callbacks into protobuf tracking events and hands each one to a
 * retry executor for delivery to one of four endpoints under baseUrl. Each callback method picks
 * an action constant and forwards to one of four send methods, one per event kind: initialization,
 * ad unit, waterfall and line item. Each send method fills a builder with app, session and SDK
 * data plus a fresh random id and the current time. It also creates a callback that logs the
 * outcome, and submits builder and callback together. Transport errors and non-2xx replies are
 * logged at fine level and passed through logFailure or logResponse to eventSender as HTTP error
 * reports.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.retrymanager.RetryHandler;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;
import com.unity3d.mediation.tracking.v2.proto.InitializationAction;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;
import com.unity3d.mediation.tracking.v2.proto.TrackingUsageType;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;

import java.util.UUID;

import okhttp3.Response;

/**
 * Sends initialization, ad unit, waterfall and line item tracking events to the tracking service.
 */
public final class TrackingReporter implements TrackingCallback {
    /**
     * All four event endpoints are appended to this base, so it must not end with a slash or the
     * paths would contain a double slash. A setting: runs point it at another server.
     */
    public String baseUrl = "https://events.example";
    /**
     * Read on every send for its id, so each event carries the session id current when the event
     * is built, not the one current when the reporter was constructed.
     */
    public final Session session;
    public final HttpCallbacks eventStore;
    /**
     * Receives HTTP error reports from logFailure and logResponse; the tracking events themselves
     * are never sent through it.
     */
    public final AdEventTracker eventSender;
    /**
     * Supplies the SDK version stamped on every event of all four kinds.
     */
    public final DeviceInfo deviceInfo;
    /**
     * Must be a RetryExecutor at runtime: each send method casts it, and any other RetryHandler
     * implementation throws ClassCastException on the first event.
     */
    public final RetryHandler retryHandler;

    /**
     * Stores the collaborators as given, with no null checks, so a null one only fails later, when
     * a send method or error report first dereferences it.
     */
    public TrackingReporter(Session session,
                            HttpCallbacks eventStore,
                            AdEventTracker eventSender,
                            DeviceInfo deviceInfo,
                            RetryHandler retryHandler) {
        this.session = session;
        this.eventStore = eventStore;
        this.eventSender = eventSender;
        this.deviceInfo = deviceInfo;
        this.retryHandler = retryHandler;
    }

    /**
     * Tracks a successful Ad Unit configuration request.
     */
    @Override
    public void onAdUnitConfigurationRequestSuccess(String appId,
                                                    String adUnitId,
                                                    String loadCallId,
                                                    String installationId) {
        // The configuration requested, success and failure callbacks all post to the ad unit
        // endpoint and differ only in the AdUnitAction value. The server can tell them apart only
        // by that action.
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, loadCallId,
                        installationId);
    }

    /**
     * Tracks a failed Ad Unit configuration request.
     */
    @Override
    public void onAdUnitConfigurationRequestFailed(String appId,
                                                   String adUnitId,
                                                   String loadCallId,
                                                   String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED, loadCallId,
                        installationId);
    }

    /**
     * Tracks that an Ad Unit configuration request was made.
     */
    @Override
    public void onAdUnitConfigurationRequested(String appId,
                                               String adUnitId,
                                               String loadCallId,
                                               String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUESTED, loadCallId,
                        installationId);
    }

    /**
     * Tracks that an ad was requested for the waterfall.
     *
     * @param configInfo object which contains Config Version and Waterfall Id.
     */
    @Override
    public void onWaterfallAdRequested(ConfigInfo configInfo,
                                       String appId,
                                       String adUnitId,
                                       String loadCallId,
                                       String installationId) {
        // Waterfall events need configInfo for its version, waterfall id, configuration response
        // instance id and A/B variant id. A null configInfo throws NullPointerException inside
        // sendWaterfallEvent before anything is submitted.
        sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUESTED,
                           configInfo,
                           appId,
                           adUnitId,
                           loadCallId,
                           installationId);
    }

    /**
     * Tracks that an ad request for the waterfall failed.
     *
     * @param configInfo object which contains Config Version and Waterfall Id.
     */
    @Override
    public void onWaterfallAdRequestFailed(ConfigInfo configInfo,
                                           String appId,
                                           String adUnitId,
                                           String loadCallId,
                                           String installationId) {
        sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED,
                           configInfo,
                           appId,
                           adUnitId,
                           loadCallId,
                           installationId);
    }

    /**
     * Tracks that SDK Initialize was called.
     */
    @Override
    public void onInitializeCalled(String appId, String installationId) {
        // Initialization events carry no ad unit or load call id, so the three initialization
        // callbacks pass only appId and installationId, and installationId may be null.
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_CALLED, installationId);
    }

    /**
     * Tracks that SDK Initialize succeeded.
     */
    @Override
    public void onInitializeSuccess(String appId, String installationId) {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_SUCCESS, installationId);
    }

    /**
     * Tracks that SDK Initialize failed.
     */
    @Override
    public void onInitializeFailed(String appId, String installationId) {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_FAILED, installationId);
    }

    /**
     * Tracks that load was called on an Ad Unit.
     */
    @Override
    public void onAdUnitLoadCalled(String appId, String adUnitId, String loadCallId, String installationId) {
        // Load and show calls share the ad unit endpoint with the configuration events, and
        // loadCallId must be non-null because the protobuf setter rejects null.
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, loadCallId, installationId);
    }

    /**
     * Tracks a failed line item ad request.
     */
    @Override
    public void onLineItemAdRequestFailed(String lineItemId,
                                          AdNetwork adNetwork,
                                          ConfigInfo configInfo,
                                          String appId,
                                          String adUnitId,
                                          String loadCallId,
                                          Enums.UsageType usageType,
                                          String installationId) {
        // adNetwork is sent as its name() text in the ad network id field, so a null adNetwork
        // throws NullPointerException here. Every line item callback below does the same and
        // differs only in the LineItemAction it passes.
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_AD_REQUEST_FAILED,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Tracks a line item impression.
     */
    @Override
    public void onLineItemImpression(String lineItemId,
                                     AdNetwork adNetwork,
                                     ConfigInfo configInfo,
                                     String appId,
                                     String adUnitId,
                                     String loadCallId,
                                     Enums.UsageType usageType,
                                     String installationId) {
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_IMPRESSION,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Tracks that a line item ad was received.
     */
    @Override
    public void onLineItemAdReceived(String lineItemId,
                                     AdNetwork adNetwork,
                                     ConfigInfo configInfo,
                                     String appId,
                                     String adUnitId,
                                     String loadCallId,
                                     Enums.UsageType usageType,
                                     String installationId) {
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_AD_RECEIVED,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Tracks a click on a line item ad.
     */
    @Override
    public void onLineItemClick(String lineItemId,
                                AdNetwork adNetwork,
                                ConfigInfo configInfo,
                                String appId,
                                String adUnitId,
                                String loadCallId,
                                Enums.UsageType usageType,
                                String installationId) {
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_CLICK,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Tracks that a line item ad was shown.
     */
    @Override
    public void onLineItemAdShown(String lineItemId,
                                  AdNetwork adNetwork,
                                  ConfigInfo configInfo,
                                  String appId,
                                  String adUnitId,
                                  String loadCallId,
                                  Enums.UsageType usageType,
                                  String installationId) {
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_AD_SHOWN,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Tracks that show was called on an Ad Unit.
     */
    @Override
    public void onAdUnitShowCalled(String appId, String adUnitId, String loadCallId, String installationId) {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED, loadCallId, installationId);
    }

    /**
     * Tracks that a line item ad completed.
     */
    @Override
    public void onLineItemComplete(String lineItemId,
                                   AdNetwork adNetwork,
                                   ConfigInfo configInfo,
                                   String appId,
                                   String adUnitId,
                                   String loadCallId,
                                   Enums.UsageType usageType,
                                   String installationId) {
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_COMPLETE,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Tracks a line item reward callback.
     */
    @Override
    public void onLineItemRewardCallback(String lineItemId,
                                         AdNetwork adNetwork,
                                         ConfigInfo configInfo,
                                         String appId,
                                         String adUnitId,
                                         String loadCallId,
                                         Enums.UsageType usageType,
                                         String installationId) {
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_REWARD_CALLBACK,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Tracks that a line item ad was requested.
     */
    @Override
    public void onLineItemAdRequested(String lineItemId,
                                      AdNetwork adNetwork,
                                      ConfigInfo configInfo,
                                      String appId,
                                      String adUnitId,
                                      String loadCallId,
                                      Enums.UsageType usageType,
                                      String installationId) {
        sendLineItemEvent(lineItemId,
                          adNetwork.name(),
                          LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED,
                          configInfo,
                          appId,
                          adUnitId,
                          loadCallId,
                          usageType,
                          installationId);
    }

    /**
     * Builds an ad unit event, attaches a callback that logs the outcome and reports delivery
     * errors, and submits both to the retry executor; the method returns as soon as the work is
     * handed over.
     */
    public void sendAdUnitEvent(String appId, String adUnitId, AdUnitAction action, String loadCallId,
                                String installationId) {
        String endpoint = "/api/v1/adunitevent";
        // The URL is derived from baseUrl on every call, so a changed baseUrl affects only later
        // sends, and the callbacks report the URL this event was actually sent to.
        String eventsUrl = baseUrl + endpoint;

        // Generated protobuf setters reject null with NullPointerException, so appId, adUnitId,
        // loadCallId and the session id must be non-null; only installationId is guarded. The id
        // is a new random UUID per call, so repeating an action yields distinct events. The
        // timestamp is fixed when the builder is filled, before the executor runs.
        TrackingEvents.AdUnitEvent.Builder adUnitEventBuilder = TrackingEvents.AdUnitEvent.newBuilder()
            .setAppId(appId)
            .setPlatform(Platform.PLATFORM_ANDROID)
            .setAdUnitId(adUnitId)
            .setAction(action)
            .setId(UUID.randomUUID().toString())
            .setTimestamp(System.currentTimeMillis())
            .setSessionId(session.id)
            .setSdkVersion(deviceInfo.getSdkVersion())
            .setLoadCallId(loadCallId);
        // installationId is optional: when it is null the field keeps its protobuf default instead
        // of the setter throwing.
        if (installationId != null) {
            adUnitEventBuilder.setInstallationId(installationId);
        }

        // OkHttp delivers non-2xx replies as ordinary responses, so this callback handles two
        // failure kinds: transport exceptions in onFailure and a completed but unsuccessful reply
        // in onSuccess.
        HttpCallbacks.Callback callback = new HttpCallbacks.Callback() {
            @Override
            public void onFailure(Exception e) {
                Logger.fine("Failed to send Ad Unit Tracking Event with adUnitId: " + adUnitId
                                + ", eventType: " + action.name());
                logFailure(TrackingReporter.this, appId, adUnitId, "00000000-0000-0000-0000-000000000000",
                           eventsUrl, e);
            }

            @Override
            public void onSuccess(Response response) {
                Logger.fine("Ad Unit Tracking Event with adUnitId: " + adUnitId
                                + ", eventType: " + action.name());
                // isSuccessful holds only for codes 200 to 299. For example, a 503 reply is logged
                // as an ordinary event and then reported with code 503 and its message through
                // logResponse.
                if (!response.isSuccessful()) {
                    logResponse(TrackingReporter.this, appId, adUnitId, "00000000-0000-0000-0000-000000000000",
                                eventsUrl, response);
                }
                // Closed on every onSuccess path, including 2xx, because OkHttp holds the
                // connection until the response is closed; dropping this line leaks connections.
                response.close();
            }
        };

        // The builder itself, not a built message, is handed over together with the URL. The
        // trailing integer is 0 here, while the initialization, line item and waterfall senders
        // pass 1, 2 and 3.
        EventSendLambda eventSendLambda = new EventSendLambda(this, adUnitEventBuilder, eventsUrl, 0);
        // Names the operation for the executor, for example "AD_UNIT_ACTION_LOAD_CALLED - "
        // followed by baseUrl and "/api/v1/adunitevent".
        String operationName = action.name() + " - " + eventsUrl;
        ((RetryExecutor) retryHandler).execute(eventSendLambda, operationName, callback, 1);
    }

    /**
     * Same flow as sendAdUnitEvent, but the event has only app-level fields: no ad unit, load call
     * or configuration data. appId and the session id must therefore be non-null, while
     * installationId may be null.
     */
    public void sendInitializationEvent(String appId, InitializationAction action, String installationId) {
        String endpoint = "/api/v1/initializationevent";
        String eventsUrl = baseUrl + endpoint;

        TrackingEvents.InitializationEvent.Builder initializationEventBuilder =
            TrackingEvents.InitializationEvent.newBuilder()
                .setAppId(appId)
                .setPlatform(Platform.PLATFORM_ANDROID)
                .setAction(action)
                .setId(UUID.randomUUID().toString())
                .setTimestamp(System.currentTimeMillis())
                .setSessionId(session.id)
                .setSdkVersion(deviceInfo.getSdkVersion());
        if (installationId != null) {
            initializationEventBuilder.setInstallationId(installationId);
        }

        // Failures here are identified to eventSender only by appId and the URL, since the event
        // has no ad unit or configuration response of its own.
        HttpCallbacks.Callback callback = new HttpCallbacks.Callback() {
            @Override
            public void onFailure(Exception e) {
                Logger.fine("Failed to send App Tracking Event with appId: " + appId
                                + ", eventType: " + action.name());
                logFailure(TrackingReporter.this, appId, "00000000-0000-0000-0000-000000000000",
                           "00000000-0000-0000-0000-000000000000", eventsUrl, e);
            }

            @Override
            public void onSuccess(Response response) {
                Logger.fine("App Tracking Event with appId: " + appId
                                + ", eventType: " + action.name());
                if (!response.isSuccessful()) {
                    logResponse(TrackingReporter.this, appId, "00000000-0000-0000-0000-000000000000",
                                "00000000-0000-0000-0000-000000000000", eventsUrl, response);
                }
                response.close();
            }
        };

        // Passes 1 as the trailing integer, unlike the other three senders.
        EventSendLambda eventSendLambda = new EventSendLambda(this, initializationEventBuilder, eventsUrl, 1);
        String operationName = action.name() + " - " + eventsUrl;
        ((RetryExecutor) retryHandler).execute(eventSendLambda, operationName, callback, 1);
    }

    /**
     * Builds the most detailed event: line item, network, configuration and usage type on top of
     * the ad unit fields. It then follows the same submit-and-report flow as the other senders.
     * configInfo, usageType and every string except installationId must be non-null.
     */
    public void sendLineItemEvent(String lineItemId,
                                  String adNetworkId,
                                  LineItemAction action,
                                  ConfigInfo configInfo,
                                  String appId,
                                  String adUnitId,
                                  String loadCallId,
                                  Enums.UsageType usageType,
                                  String installationId) {
        String endpoint = "/api/v1/lineitemevent";
        String eventsUrl = baseUrl + endpoint;

        // Maps the instantiation service usage type onto the tracking usage type by ordinal.
        int ordinal = usageType.ordinal();
        // Ordinal 1 maps to traditional and 2 to header bidder, and any other ordinal, including
        // 0, maps to unknown. The mapping follows the declaration order of Enums.UsageType, so
        // inserting or reordering its constants silently changes what is sent. A null usageType
        // has already thrown at the ordinal call.
        TrackingUsageType trackingUsageType = ordinal != 1
            ? ordinal != 2 ? TrackingUsageType.USAGE_TYPE_UNKNOWN : TrackingUsageType.USAGE_TYPE_HEADER_BIDDER
            : TrackingUsageType.USAGE_TYPE_TRADITIONAL;

        // Four values come from configInfo here (config version, configuration response instance
        // id, waterfall id and A/B variant id). Each getter result must be non-null for the
        // protobuf setters to accept it.
        TrackingEvents.LineItemEvent.Builder lineItemEventBuilder = TrackingEvents.LineItemEvent.newBuilder()
            .setLineItemId(lineItemId)
            .setAdNetworkId(adNetworkId)
            .setAction(action)
            .setConfigVersion(configInfo.getConfigVersion())
            .setConfigurationResponseInstanceId(configInfo.getConfigurationResponseInstanceId())
            .setWaterfallId(configInfo.getWaterfallId())
            .setPlatform(Platform.PLATFORM_ANDROID)
            .setSessionId(session.id)
            .setId(UUID.randomUUID().toString())
            .setTimestamp(System.currentTimeMillis())
            .setAppId(appId)
            .setAdUnitId(adUnitId)
            .setSdkVersion(deviceInfo.getSdkVersion())
            .setLoadCallId(loadCallId)
            .setUsageType(trackingUsageType)
            .setAbVariantId(configInfo.getAbVariantId());
        if (installationId != null) {
            lineItemEventBuilder.setInstallationId(installationId);
        }

        // The configuration response instance id used in the log text and error report is read
        // from configInfo when the callback runs, not when the event was built.
        HttpCallbacks.Callback callback = new HttpCallbacks.Callback() {
            @Override
            public void onFailure(Exception e) {
                Logger.fine("Failed to send Line Item Tracking Event: " + configInfo.getConfigurationResponseInstanceId()
                                + " adUnitId: " + adUnitId
                                + " adNetworkId: " + adNetworkId
                                + " eventType: " + action.name());
                logFailure(TrackingReporter.this, appId, adUnitId, configInfo.getConfigurationResponseInstanceId(),
                           eventsUrl, e);
            }

            @Override
            public void onSuccess(Response response) {
                Logger.fine("Line Item Tracking Event: " + configInfo.getConfigurationResponseInstanceId()
                                + " adUnitId: " + adUnitId
                                + " adNetworkId: " + adNetworkId
                                + " eventType: " + action.name());
                if (!response.isSuccessful()) {
                    logResponse(TrackingReporter.this, appId, adUnitId,
                                configInfo.getConfigurationResponseInstanceId(), eventsUrl, response);
                }
                response.close();
            }
        };

        // Passes 2 as the trailing integer; the operation name below uses the line item action,
        // for example "LINE_ITEM_ACTION_CLICK - " followed by the line item URL.
        EventSendLambda eventSendLambda = new EventSendLambda(this, lineItemEventBuilder, eventsUrl, 2);
        String operationName = action.name() + " - " + eventsUrl;
        ((RetryExecutor) retryHandler).execute(eventSendLambda, operationName, callback, 1);
    }

    /**
     * Same flow as sendLineItemEvent minus the line item, network and usage type fields.
     * configInfo supplies the version, waterfall id, configuration response instance id and A/B
     * variant id, and adUnitId and loadCallId must be non-null.
     */
    public void sendWaterfallEvent(WaterfallAction action, ConfigInfo configInfo,
                                   String appId,
                                   String adUnitId,
                                   String loadCallId,
                                   String installationId) {
        String endpoint = "/api/v1/waterfallevent";
        String eventsUrl = baseUrl + endpoint;

        // id and timestamp are set on the builder like in the other senders, so each call produces
        // a distinct event even for the same action and configuration.
        TrackingEvents.WaterfallEvent.Builder waterfallEventBuilder = TrackingEvents.WaterfallEvent.newBuilder()
            .setConfigVersion(configInfo.getConfigVersion())
            .setPlatform(Platform.PLATFORM_ANDROID)
            .setTimestamp(System.currentTimeMillis())
            .setId(UUID.randomUUID().toString())
            .setSessionId(session.id)
            .setAppId(appId)
            .setAdUnitId(adUnitId)
            .setAction(action)
            .setConfigurationResponseInstanceId(configInfo.getConfigurationResponseInstanceId())
            .setWaterfallId(configInfo.getWaterfallId())
            .setSdkVersion(deviceInfo.getSdkVersion())
            .setLoadCallId(loadCallId)
            .setAbVariantId(configInfo.getAbVariantId());
        if (installationId != null) {
            waterfallEventBuilder.setInstallationId(installationId);
        }

        // Error reports carry the configuration response instance id, so failures can be matched
        // to the configuration that produced this waterfall.
        HttpCallbacks.Callback callback = new HttpCallbacks.Callback() {
            @Override
            public void onFailure(Exception e) {
                Logger.fine("Failed to send Waterfall Tracking Event: " + configInfo.getConfigurationResponseInstanceId()
                                + " adUnitId: " + adUnitId
                                + " eventType: " + action.name());
                logFailure(TrackingReporter.this, appId, adUnitId, configInfo.getConfigurationResponseInstanceId(),
                           eventsUrl, e);
            }

            @Override
            public void onSuccess(Response response) {
                Logger.fine("Waterfall Tracking Event: " + configInfo.getConfigurationResponseInstanceId()
                                + " adUnitId: " + adUnitId
                                + " eventType: " + action.name());
                if (!response.isSuccessful()) {
                    logResponse(TrackingReporter.this, appId, adUnitId,
                                configInfo.getConfigurationResponseInstanceId(), eventsUrl, response);
                }
                response.close();
            }
        };

        // Passes 3 as the trailing integer, completing the set of 0 to 3 used across the four
        // senders.
        EventSendLambda eventSendLambda = new EventSendLambda(this, waterfallEventBuilder, eventsUrl, 3);
        String operationName = action.name() + " - " + eventsUrl;
        ((RetryExecutor) retryHandler).execute(eventSendLambda, operationName, callback, 1);
    }

    /**
     * Static, and given the reporter explicitly, so the anonymous callbacks pass
     * TrackingReporter.this. A transport exception has no HTTP status, so code 0 is reported with
     * e.toString(), which holds the exception class name and its message.
     */
    public static void logFailure(TrackingReporter reporter,
                                  String appId,
                                  String adUnitId,
                                  String configResponseInstanceId,
                                  String eventsUrl,
                                  Exception e) {
        reporter.eventSender.trackTrackingServiceHttpError(appId, adUnitId, configResponseInstanceId, eventsUrl,
                                                            e.toString(), 0);
    }

    /**
     * Reports a completed but non-2xx reply with its status message and code, for example a
     * message and 404. It reads only the status line and leaves the body alone, so the caller can
     * still close the response afterwards.
     */
    public static void logResponse(TrackingReporter reporter,
                                   String appId,
                                   String adUnitId,
                                   String configResponseInstanceId,
                                   String eventsUrl,
                                   Response response) {
        reporter.eventSender.trackTrackingServiceHttpError(appId,
            adUnitId,
            configResponseInstanceId,
            eventsUrl,
            response.message(),
            response.code());
    }
}
