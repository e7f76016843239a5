/*
 * Turns mediation lifecycle callbacks into diagnostic protobuf events and posts them
 * asynchronously to diagnosticUrl. Each track method collects string and int tags and picks an
 * event type; ad-unit events pick it from the payload's ordinal and send nothing for other
 * payloads. Each then hands everything to sendEvent, which adds device, SDK, session, installation
 * and time data, drops empty string tags, serializes the event and posts it through the transport.
 * Two pieces of mutable state are shared across calls: enabled, which gates every send, and
 * installationId, which is attached only once setInstallationId has supplied it. Ad-network tags
 * come from the adapter registry through putAdNetworkInfo.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.deviceinfo.DeviceDetails;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterInfo;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents;
import com.unity3d.mediation.tracking.v2.proto.EventPayload;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.NetworkType;
import com.unity3d.mediation.tracking.v2.proto.Platform;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class DiagnosticEventReporter implements AdEventTracker {

    /**
     * sendEvent casts this to HttpEventTransport. With any other HttpCallbacks implementation, the
     * cast throws inside sendEvent's try, and the event is logged rather than posted.
     */
    public final HttpCallbacks transport;
    public final DeviceInfo deviceInfoProvider;
    /**
     * Read on every send; its id becomes each event's session id.
     */
    public final Session session;
    /**
     * Null until setInstallationId is called, so events sent before then carry no installation id.
     */
    public String installationId;
    /**
     * When false, sendEvent returns before building anything, so every track call becomes a no-op.
     */
    public boolean enabled = true;
    /** Where events are posted. A setting: runs point it at another server. */
    public String diagnosticUrl = "https://tracking.example/api/v2/diagnostic";

    public DiagnosticEventReporter(HttpCallbacks transport, Session session, DeviceInfo deviceInfoProvider) {
        this.transport = transport;
        this.session = session;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    @Override
    public void trackAdapterInitSuccess(String appId, AdNetwork network, Map extras, long times) {
        Map<String, String> stringTags = new HashMap<>();
        putAdNetworkInfo(stringTags, network);
        if (extras != null) {
            stringTags.putAll(extras);
        }
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("SDK_INIT_TIME_MS", (int) times);
        sendEvent(
                appId,
                EventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS, "00000000-0000-0000-0000-000000000000",
                null,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackAdapterInitFailed(String appId, AdNetwork network, Map extras, long times, String errorMessage, AdapterInitializationError error) {
        Map<String, String> stringTags = new HashMap<>();
        // toString() is called on error directly, so error must be non-null.
        stringTags.put("ADAPTER_INITIALIZATION_ERROR", error.toString());
        putAdNetworkInfo(stringTags, network);
        if (extras != null) {
            stringTags.putAll(extras);
        }
        // ERROR_MESSAGE is put after extras, so it wins over an extras entry with the same key.
        // ADAPTER_INITIALIZATION_ERROR and the network tags, put earlier, can be replaced by
        // extras.
        if (errorMessage != null) {
            stringTags.put("ERROR_MESSAGE", errorMessage);
        }
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("SDK_INIT_TIME_MS", (int) times);
        sendEvent(
                appId,
                EventType.EVENT_TYPE_ADAPTER_INIT_FAILED,
                "00000000-0000-0000-0000-000000000000",
                null,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackSdkInitializationFailed(String appId, String errorMessage) {
        Map<String, String> stringTags = new HashMap<>();
        if (errorMessage != null) {
            stringTags.put("ERROR_MESSAGE", errorMessage);
        }
        sendEvent(
                appId,
                EventType.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK,
                "00000000-0000-0000-0000-000000000000",
                null,
                stringTags,
                null
        );
    }

    @Override
    public void trackInstantiationServiceProtoParseFailed(String appId, String adUnitId) {
        // Sends no tags, only the common fields and the given ad unit id; a null adUnitId leaves
        // that field unset.
        sendEvent(
                appId,
                EventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE,
                adUnitId,
                null,
                null,
                null
        );
    }

    @Override
    public void trackMediationInitCalled(String appId) {
        sendEvent(
                appId,
                EventType.EVENT_TYPE_MEDIATION_INIT_CALLED,
                "00000000-0000-0000-0000-000000000000",
                null,
                null,
                null
        );
    }

    @Override
    public void trackInstantiationServiceHttpError(String appId, String adUnitId, String requestUrl, int statusCode) {
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("STATUS_CODE", statusCode);

        Map<String, String> stringTags = new HashMap<>();
        // STATUS_CODE is always sent. A null or empty requestUrl is removed by sendEvent's tag
        // filter.
        stringTags.put("URL", requestUrl);

        sendEvent(
                appId,
                EventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR,
                adUnitId,
                null,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackTrackingServiceHttpError(String appId, String adUnitId, String configurationInstanceId, String requestUrl,
                  String message, int statusCode) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("URL", requestUrl);
        // message may be null. In that case sendEvent removes the ERROR_MESSAGE entry and the
        // event keeps only URL, if present, as a string tag.
        stringTags.put("ERROR_MESSAGE", message);

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("STATUS_CODE", statusCode);

        sendEvent(
                appId,
                EventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR,
                adUnitId,
                configurationInstanceId,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackAdUnitLoad(String appId, EventPayload payload, String adUnitId) {
        EventType eventType;
        // ordinal 1 is rewarded, 2 is interstitial; other payloads are not tracked
        switch (payload.ordinal()) {
            case 1: {
                eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD;
                break;
            }
            case 2: {
                eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD;
                break;
            }
            // Any other payload ordinal ends the call here without sending or throwing.
            default: {
                return;
            }
        }

        sendEvent(
                appId,
                eventType,
                adUnitId,
                null,
                null,
                null
        );
    }

    @Override
    public void trackAdUnitCreated(String appId, EventPayload payload, String adUnitId) {
        EventType eventType;
        // Uses the same payload mapping as trackAdUnitLoad. Because the choice is by ordinal,
        // reordering EventPayload's constants changes which event type is sent.
        switch (payload.ordinal()) {
            case 1: {
                eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED;
                break;
            }
            case 2: {
                eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED;
                break;
            }
            default: {
                return;
            }
        }

        sendEvent(
                appId,
                eventType,
                adUnitId,
                null,
                null,
                null
        );
    }

    @Override
    public void trackAdUnitLoadFailed(String appId, EventPayload payload, String adUnitId, String configurationInstanceId,
                  LoadError error, long loadFailedTime) {
        Map<String, String> stringTags = new HashMap<>();
        // The error is joined by string concatenation: an error whose toString() is X gives
        // LOAD_ERROR_X.
        stringTags.put("ERROR_TYPE", "LOAD_ERROR_" + error);

        Map<String, Integer> intTags = new HashMap<>();
        // clampDuration keeps the int cast in range: 3,000,000,000 ms becomes 2,147,483,647, and a
        // negative time becomes 0.
        intTags.put("AD_UNIT_FAILED_TO_LOAD_TIME_MS", (int) clampDuration(loadFailedTime));

        EventType eventType;
        switch (payload.ordinal()) {
            case 1: {
                eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED;
                break;
            }
            case 2: {
                eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED;
                break;
            }
            // The tags are built before this switch, but an unmatched payload still returns
            // without sending them.
            default: {
                return;
            }
        }

        sendEvent(
                appId,
                eventType,
                adUnitId,
                configurationInstanceId,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackAdUnitLoaded(String appId, EventPayload payload, String adUnitId, String configurationInstanceId,
                  AdNetwork adNetwork, String lineItemId, Enums.UsageType UsageType,
                  long adUnitLoadedTimeInMilliseconds) {
        Map<String, String> stringTags = new HashMap<>();
        // usageTypeName calls ordinal() on its argument, so this method needs a non-null
        // UsageType.
        stringTags.put("USAGE_TYPE", usageTypeName(UsageType));
        // lineItemId may be null; sendEvent then drops the tag.
        stringTags.put("LINE_ITEM_ID", lineItemId);
        putAdNetworkInfo(stringTags, adNetwork);

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("AD_UNIT_LOADED_TIME_MS", (int) clampDuration(
                adUnitLoadedTimeInMilliseconds));

        EventType eventType;
        switch (payload.ordinal()) {
            case 1: {
                eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED;
                break;
            }
            case 2: {
                eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED;
                break;
            }
            default: {
                return;
            }
        }

        sendEvent(
                appId,
                eventType,
                adUnitId,
                configurationInstanceId,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackAdUnitShowFailed(String appId, EventPayload payload, String adUnitId, String configurationInstanceId,
                  String lineItemId, AdNetwork configWaterfallItemAdNetwork, Enums.UsageType usageType,
                  ShowError error) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("LINE_ITEM_ID", lineItemId);
        // The SHOW_ERROR_ prefix tells show errors apart from the load, adapter-load and token
        // errors that share the ERROR_TYPE key.
        stringTags.put("ERROR_TYPE", "SHOW_ERROR_" + error);
        stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        putAdNetworkInfo(stringTags, configWaterfallItemAdNetwork);

        EventType eventType;
        switch (payload.ordinal()) {
            case 1:
                eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
                break;
            case 2:
                eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
                break;
            default:
                return;
        }

        // Show failures carry no int tags.
        sendEvent(
                appId,
                eventType,
                adUnitId,
                configurationInstanceId,
                stringTags,
                null
        );
    }

    @Override
    public void trackAdUnitShow(String appId, EventPayload payload, String adUnitId, String configurationInstanceId,
                  AdNetwork adNetwork, Enums.UsageType usageType, long adUnitLoadedToShowTime) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        putAdNetworkInfo(stringTags, adNetwork);

        Map<String, Integer> intTags = new HashMap<>();
        // The load-to-show time is clamped like the other ad-unit durations, so 3,000,000,000 ms
        // is sent as 2,147,483,647.
        intTags.put("AD_UNIT_LOADED_TO_SHOW_TIME_MS",
                 (int) clampDuration(adUnitLoadedToShowTime));

        EventType eventType;
        switch (payload.ordinal()) {
            case 1:
                eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW;
                break;
            case 2:
                eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW;
                break;
            default:
                return;
        }

        sendEvent(
                appId,
                eventType,
                adUnitId,
                configurationInstanceId,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackAdapterLoadFailed(String appId, String adUnitId, String lineItemId, String configurationInstanceId,
                  AdNetwork network, AdapterLoadError error, String message, long timeInMilliseconds) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("ERROR_TYPE", "ADAPTER_LOAD_ERROR_" + error);
        // A null or empty message or lineItemId is removed by sendEvent, but ERROR_TYPE and the
        // timing are always present.
        stringTags.put("ERROR_MESSAGE", message);
        stringTags.put("LINE_ITEM_ID", lineItemId);
        putAdNetworkInfo(stringTags, network);

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("ADAPTER_FAILED_TO_LOAD_TIME_MS", (int) clampDuration(timeInMilliseconds));

        sendEvent(
                appId,
                EventType.EVENT_TYPE_ADAPTER_LOAD_FAILED,
                adUnitId,
                configurationInstanceId,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackWaterfallLoadedDepth(String appId, String adUnitId, String configurationInstanceId,
                  String waterfallId, int totalLineItems, int lineItemIndex) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("WATERFALL_ID", waterfallId);

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("WATERFALL_TOTAL_LENGTH", totalLineItems);
        // Both counts are passed through without checks or adjustment: index 2 in a waterfall of 5
        // items sends WATERFALL_LOADED_DEPTH 2 and WATERFALL_TOTAL_LENGTH 5.
        intTags.put("WATERFALL_LOADED_DEPTH", lineItemIndex);

        sendEvent(
                appId,
                EventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH,
                adUnitId,
                configurationInstanceId,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackWaterfallTotalDepth(String appId, String adUnitId, String configurationInstanceId,
                  String waterfallId, int totalLineItems) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("WATERFALL_ID", waterfallId);

        Map<String, Integer> intTags = new HashMap<>();
        // Carries the same tags as the loaded-depth event minus WATERFALL_LOADED_DEPTH.
        intTags.put("WATERFALL_TOTAL_LENGTH", totalLineItems);

        sendEvent(
                appId,
                EventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH,
                adUnitId,
                configurationInstanceId,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackHeaderBiddingTokenSuccess(String appId, String adUnitId,  AdNetwork adNetwork, long operationTime) {
        Map<String, String> stringTags = new HashMap<>();
        putAdNetworkInfo(stringTags, adNetwork);

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int)operationTime);
        // No configuration instance id is passed, so sendEvent fills in its default constant.
        sendEvent(
                appId,
                EventType.EVENT_TYPE_GET_HB_TOKEN_SUCCESS,
                adUnitId,
                null,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackHeaderBiddingTokenFailed(String appId, String adUnitId, AdNetwork network,
                  HeaderBiddingTokenError error, String message,
                  long operationTime) {
        Map<String, String> stringTags = new HashMap<>();
        putAdNetworkInfo(stringTags, network);
        stringTags.put("ERROR_TYPE", "HEADER_BIDDING_TOKEN_ERROR_" + error);
        stringTags.put("ERROR_MESSAGE", message);

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int)operationTime);

        // Failed token events carry the same timing key as successful ones, plus ERROR_TYPE with
        // the HEADER_BIDDING_TOKEN_ERROR_ prefix and ERROR_MESSAGE.
        sendEvent(
                appId,
                EventType.EVENT_TYPE_GET_HB_TOKEN_FAILED,
                adUnitId,
                null,
                stringTags,
                intTags
        );
    }

    @Override
    public void trackAdapterInitCalled(String appId, AdNetwork adNetwork, Map extras, Enums.UsageType usageType) {
        Map<String, String> stringTags = new HashMap<>();
        putAdNetworkInfo(stringTags ,adNetwork);
        // usageType is optional here. Unlike the load and show paths, a null usage type leaves
        // USAGE_TYPE out instead of reaching usageTypeName, which would throw on it.
        if(usageType != null) {
            stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        }
        // Like the init success and failure paths, a null extras map adds no tags.
        if (extras != null) {
            stringTags.putAll(extras);
        }

       // Uses the same fixed ad unit id constant as the adapter and SDK init events.
       sendEvent(
                appId,
                EventType.EVENT_TYPE_ADAPTER_INIT_CALLED,
                "00000000-0000-0000-0000-000000000000",
                null,
                stringTags,
                null
        );
    }

    @Override
    public void trackUserRewarded(String appId, String adUnitId, String configurationInstanceId,
                  AdNetwork adNetwork, String rewardType, String rewardAmount) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("REWARD_TYPE", rewardType);
        // Both reward fields are kept as given, as strings; a null or empty one is dropped in
        // sendEvent.
        stringTags.put("REWARD_AMOUNT", rewardAmount);
        putAdNetworkInfo(stringTags, adNetwork);

        sendEvent(
                appId,
                EventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED,
                adUnitId,
                configurationInstanceId,
                stringTags,
                null
        );
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Takes effect from the next sendEvent; posts already handed to the transport still
        // complete.
        this.enabled = enabled;
    }

    /**
     * Every track method sends through here. Each call builds exactly one event, with a fresh
     * random id and the current wall-clock time, and posts it without waiting for the response.
     * The outcome reaches only DiagnosticEventCallback's log lines.
     */
    public void sendEvent(String appId, EventType eventType,
                           String adUnitId, String configurationInstanceId,
                           Map<String, String> stringTags, Map<String, Integer> intTags) {

        if (!enabled) {
            return;
        }
        // Generated protobuf setters reject null strings, so a missing configuration instance id
        // is replaced by this constant before the builder sees it.
        if (configurationInstanceId == null) {
            configurationInstanceId = "00000000-0000-0000-0000-000000000000";
        }

        DiagnosticEvents.DiagnosticsEvent.Builder diagnosticEventBuilder = DiagnosticEvents.DiagnosticsEvent.newBuilder();

        diagnosticEventBuilder.setPlatform(Platform.PLATFORM_ANDROID);
        // The provider is queried on every send; nothing in this class caches its answers.
        diagnosticEventBuilder.setSdkVersion(deviceInfoProvider.getSdkVersion());

        DeviceDetails info = deviceInfoProvider.getDeviceDetails();
        DiagnosticEvents.DiagnosticsEvent.DeviceInfo deviceInfo = DiagnosticEvents.DiagnosticsEvent.DeviceInfo.newBuilder()
                .setMake(info.make)
                .setModel(info.model)
                .setApiLevel(String.valueOf(info.apiLevel))
                .setOsVersion(info.osVersion)
                .setNetworkType(networkTypeToProto(info.deviceConnectivityType == null ? -1 : info.deviceConnectivityType))
                .build();
        diagnosticEventBuilder.setDeviceInfo(deviceInfo);
        diagnosticEventBuilder.setMadeWithUnity(deviceInfoProvider.isMadeWithUnity());

        diagnosticEventBuilder.setAppId(appId);
        diagnosticEventBuilder.setEventType(eventType);
        // The timestamp is taken at send time, not when the tracked action happened.
        diagnosticEventBuilder.setTimestamp(System.currentTimeMillis());
        diagnosticEventBuilder.setConfigurationResponseInstanceId(configurationInstanceId);
        // Each call gets a new UUID, so identical repeated calls still produce distinct event ids.
        diagnosticEventBuilder.setId(UUID.randomUUID().toString());
        diagnosticEventBuilder.setSessionId(session.id);

        // Same null guard as for the configuration instance id, except that the field is left
        // unset instead of defaulted.
        if (adUnitId != null) {
            diagnosticEventBuilder.setAdUnitId(adUnitId);
        }

        if (installationId != null) {
            diagnosticEventBuilder.setInstallationId(installationId);
        }

        if (stringTags != null) {
            // Entries are removed through the iterator; removing them through the map during
            // iteration would throw ConcurrentModificationException. This mutates the caller's
            // map, which every track method creates fresh. For example, {URL="",
            // ERROR_MESSAGE=null} ends up empty.
            Iterator<Map.Entry<String, String>> iter = stringTags.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                if (entry.getValue() == null || entry.getValue().isEmpty()) {
                    iter.remove();
                }
            }

            // If filtering removed every entry, no string tags are added.
            if(stringTags.size() > 0){
                diagnosticEventBuilder.putAllStringTags(stringTags);
            }
        }

        if (intTags != null && intTags.size() > 0) {
            diagnosticEventBuilder.putAllIntTags(intTags);
        }

        // Building, the transport cast and sendAsync all sit inside this try, so their exceptions
        // are logged here and never reach the caller of a track method.
        try {
            DiagnosticEvents.DiagnosticsEvent event = diagnosticEventBuilder.build();
            ((HttpEventTransport) transport).sendAsync(
                    event.toByteArray(),
                    diagnosticUrl,
                    new DiagnosticEventCallback(eventType)
            );

        } catch (Exception e) {
            Logger.severe("Send Diagnostic Event Exception: ", e);
        }
    }

    /** A duration in milliseconds held within 0..Integer.MAX_VALUE, so an int cast can't wrap. */
    private static long clampDuration(long durationMillis) {
        // For example, -20 gives 0 and 1,500 stays 1,500.
        return Math.max(0L, Math.min(durationMillis, Integer.MAX_VALUE));
    }

    // Connectivity type 0 is cellular, 1 is wifi, anything else is unknown
    private static NetworkType networkTypeToProto(int connectivityType) {
        if (connectivityType == 0) {
            return NetworkType.NETWORK_TYPE_CELLULAR;
        }
        if (connectivityType == 1) {
            return NetworkType.NETWORK_TYPE_WIFI;
        }
        return NetworkType.NETWORK_TYPE_UNKNOWN;
    }

    /**
     * Chooses by ordinal rather than by constant, so reordering Enums.UsageType's constants
     * changes the reported names. A null argument throws NullPointerException.
     */
    public String usageTypeName(Enums.UsageType usageType) {
        switch (usageType.ordinal()) {
            case 1:
                return "USAGE_TYPE_TRADITIONAL";
            case 2:
                return "USAGE_TYPE_HEADER_BIDDER";

            default:
                return "USAGE_TYPE_UNKNOWN";
        }
    }

    /**
     * Adds three tags when MediationAdaptersManager has info for the network and nothing
     * otherwise. AD_NETWORK_NAME comes from the registry entry's own adNetwork, not from the
     * argument. Null version strings are removed later by sendEvent.
     */
    public void putAdNetworkInfo(Map<String, String> stringTag, AdNetwork adNetwork) {
        AdapterInfo info = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetwork);
        if (info != null) {
            stringTag.put("AD_NETWORK_NAME", info.adNetwork.name());
            stringTag.put("ADAPTER_VERSION", info.adapterVersion);
            stringTag.put("AD_NETWORK_SDK_VERSION", info.adNetworkSdkVersion);
        }
    }
}
