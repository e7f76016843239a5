/*
 * Tests the diagnostic and tracking reporters end to end against an in-process HTTP server on
 * loopback. setUp builds a fresh server, transport, session and pair of reporters for each test
 * and points the reporters at that server. The handler stores each request body in a queue for its
 * path and answers with the status set for that path, or 200. Tests call a reporter, take bodies
 * from the queues with a timeout and parse them as protobuf messages. A final short poll that
 * returns null shows that no further diagnostic was sent.
 */
package com.unity3d.mediation.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterInfo;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents.DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.EventPayload;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.InitializationAction;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.NetworkType;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;
import com.unity3d.mediation.tracking.v2.proto.TrackingUsageType;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    /**
     * Keyed by request path. Concurrent types are used because the server's handler thread writes
     * these queues while the test thread reads them.
     */
    private final Map<String, BlockingQueue<byte[]>> received = new ConcurrentHashMap<>();
    /**
     * Response code for each path; a path missing from this map is answered with 200.
     */
    private final Map<String, Integer> status = new ConcurrentHashMap<>();
    private HttpServer server;
    private HttpEventTransport transport;
    private Session session;
    private DiagnosticEventReporter diagnostics;
    private TrackingReporter tracking;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The body is queued before the response headers go out, so by the time a sender
                // sees the answer, its body can already be read from the queue.
                queue(exchange.getRequestURI().getPath()).add(in.readAllBytes());
            }
            exchange.sendResponseHeaders(status.getOrDefault(exchange.getRequestURI().getPath(), 200), -1);
            exchange.close();
        });
        server.start();
        transport = new HttpEventTransport();
        session = new Session();
        DeviceInfo device = new DeviceInfo(RuntimeEnvironment.getApplication());
        diagnostics = new DiagnosticEventReporter(transport, session, device);
        diagnostics.diagnosticUrl = url("/diagnostic");
        tracking = new TrackingReporter(session, transport, diagnostics, device, new RetryExecutor());
        tracking.baseUrl = url("");
        MediationAdaptersManager.INSTANCE.adapters.put(AdNetwork.ADMOB, new AdapterInfo(AdNetwork.ADMOB, "4.2.0", "22.6.0"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The port is known only after the server is created, so URLs are built on demand.
     */
    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * computeIfAbsent gives the handler and the test the same queue for a path, whichever of them
     * asks first, so a poll made before a request arrives still sees it.
     */
    private BlockingQueue<byte[]> queue(String path) {
        return received.computeIfAbsent(path, p -> new LinkedBlockingQueue<>());
    }

    /**
     * Returns null after 10 seconds with nothing received. Parsing that null makes the calling
     * test fail instead of hang.
     */
    private byte[] next(String path) throws InterruptedException {
        return queue(path).poll(10, TimeUnit.SECONDS);
    }

    private DiagnosticsEvent nextDiagnostic() throws Exception {
        return DiagnosticsEvent.parseFrom(next("/diagnostic"));
    }

    @Test
    public void eachTrackCallPostsADiagnosticsEventWithDeviceSessionAndTags() throws Exception {
        diagnostics.setInstallationId("install-1");
        Map<String, String> extras = new HashMap<>();
        extras.put("MEDIATION", "unity");
        extras.put("EMPTY", "");
        extras.put("MISSING", null);
        diagnostics.trackAdapterInitSuccess("app-1", AdNetwork.ADMOB, extras, 1234L);

        DiagnosticsEvent event = nextDiagnostic();
        assertEquals(EventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS, event.getEventType());
        assertEquals("app-1", event.getAppId());
        assertEquals(session.id, event.getSessionId());
        assertEquals("install-1", event.getInstallationId());
        assertEquals(Platform.PLATFORM_ANDROID, event.getPlatform());
        assertEquals(DeviceInfo.SDK_VERSION, event.getSdkVersion());
        assertEquals("35", event.getDeviceInfo().getApiLevel());
        assertEquals(NetworkType.NETWORK_TYPE_CELLULAR, event.getDeviceInfo().getNetworkType());
        assertEquals("ADMOB", event.getStringTagsMap().get("AD_NETWORK_NAME"));
        assertEquals("4.2.0", event.getStringTagsMap().get("ADAPTER_VERSION"));
        assertEquals("unity", event.getStringTagsMap().get("MEDIATION"));
        assertFalse(event.getStringTagsMap().containsKey("EMPTY"));
        assertFalse(event.getStringTagsMap().containsKey("MISSING"));
        // The long 1234L passed to trackAdapterInitSuccess comes back as an int tag.
        assertEquals(1234, (int) event.getIntTagsMap().get("SDK_INIT_TIME_MS"));

        // Null is passed for both of the last two arguments and an event is still expected.
        diagnostics.trackAdapterInitCalled("app-1", AdNetwork.ADMOB, null, null);
        assertEquals(EventType.EVENT_TYPE_ADAPTER_INIT_CALLED, nextDiagnostic().getEventType());
    }

    @Test
    public void disabledReporterSendsNothing() throws Exception {
        // Only the failure event may arrive. The 300 ms poll at the end shows that the call made
        // while the reporter was disabled sent nothing, not even late.
        diagnostics.setEnabled(false);
        diagnostics.trackMediationInitCalled("app-1");
        diagnostics.setEnabled(true);
        diagnostics.trackSdkInitializationFailed("app-1", "boom");
        DiagnosticsEvent event = nextDiagnostic();
        assertEquals(EventType.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK, event.getEventType());
        assertEquals("boom", event.getStringTagsMap().get("ERROR_MESSAGE"));
        assertNull(queue("/diagnostic").poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void payloadAndUsageTypeOrdinalsPickTheEventAndTagNames() throws Exception {
        // The first event read is expected to be the rewarded one, so the call with the
        // unspecified payload must post nothing.
        diagnostics.trackAdUnitLoad("app-1", EventPayload.EVENT_PAYLOAD_UNSPECIFIED, "unit-0");
        diagnostics.trackAdUnitLoad("app-1", EventPayload.EVENT_PAYLOAD_REWARDED, "unit-1");
        assertEquals(EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD, nextDiagnostic().getEventType());
        diagnostics.trackAdUnitCreated("app-1", EventPayload.EVENT_PAYLOAD_INTERSTITIAL, "unit-2");
        assertEquals(EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED, nextDiagnostic().getEventType());

        diagnostics.trackAdUnitShow("app-1", EventPayload.EVENT_PAYLOAD_REWARDED, "unit-1", "config-1",
                AdNetwork.ADMOB, Enums.UsageType.USAGE_TYPE_HEADER_BIDDER, 75L);
        DiagnosticsEvent show = nextDiagnostic();
        assertEquals(EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW, show.getEventType());
        assertEquals("USAGE_TYPE_HEADER_BIDDER", show.getStringTagsMap().get("USAGE_TYPE"));
        assertEquals("config-1", show.getConfigurationResponseInstanceId());
        assertEquals(75, (int) show.getIntTagsMap().get("AD_UNIT_LOADED_TO_SHOW_TIME_MS"));
        assertEquals("USAGE_TYPE_UNKNOWN", diagnostics.usageTypeName(Enums.UsageType.USAGE_TYPE_UNSPECIFIED));
        assertEquals("USAGE_TYPE_TRADITIONAL", diagnostics.usageTypeName(Enums.UsageType.USAGE_TYPE_TRADITIONAL));
    }

    @Test
    public void eachTrackingEventKindArrivesAtItsEndpoint() throws Exception {
        ConfigInfo config = new ConfigInfo(7, "config-1", "waterfall-1", "variant-b");
        tracking.onAdUnitLoadCalled("app-1", "unit-1", "load-1", "install-1");
        tracking.onInitializeSuccess("app-1", null);
        tracking.onLineItemImpression("line-1", AdNetwork.ADMOB, config, "app-1", "unit-1", "load-1",
                Enums.UsageType.USAGE_TYPE_TRADITIONAL, null);
        tracking.onWaterfallAdRequestFailed(config, "app-1", "unit-1", "load-1", null);

        // Each kind of event is posted to its own /api/v1 path. Reading each kind from its own
        // queue makes the order in which the four posts arrive irrelevant.
        TrackingEvents.AdUnitEvent adUnit = TrackingEvents.AdUnitEvent.parseFrom(next("/api/v1/adunitevent"));
        assertEquals(AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, adUnit.getAction());
        assertEquals("load-1", adUnit.getLoadCallId());
        assertEquals("install-1", adUnit.getInstallationId());
        assertEquals(session.id, adUnit.getSessionId());
        TrackingEvents.InitializationEvent init = TrackingEvents.InitializationEvent.parseFrom(next("/api/v1/initializationevent"));
        assertEquals(InitializationAction.INITIALIZATION_ACTION_INITIALIZE_SUCCESS, init.getAction());
        assertEquals("", init.getInstallationId());
        TrackingEvents.LineItemEvent lineItem = TrackingEvents.LineItemEvent.parseFrom(next("/api/v1/lineitemevent"));
        assertEquals(LineItemAction.LINE_ITEM_ACTION_IMPRESSION, lineItem.getAction());
        assertEquals("ADMOB", lineItem.getAdNetworkId());
        assertEquals(TrackingUsageType.USAGE_TYPE_TRADITIONAL, lineItem.getUsageType());
        assertEquals(7, lineItem.getConfigVersion());
        assertEquals("variant-b", lineItem.getAbVariantId());
        TrackingEvents.WaterfallEvent waterfall = TrackingEvents.WaterfallEvent.parseFrom(next("/api/v1/waterfallevent"));
        assertEquals(WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED, waterfall.getAction());
        assertEquals("waterfall-1", waterfall.getWaterfallId());
        // Successful tracking posts must cause no diagnostic.
        assertNull(queue("/diagnostic").poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aNonSuccessAnswerIsReportedOnceAsATrackingServiceHttpError() throws Exception {
        // Only the ad unit path answers 503; every other path stays at 200.
        status.put("/api/v1/adunitevent", 503);
        tracking.onAdUnitShowCalled("app-1", "unit-1", "load-1", null);
        DiagnosticsEvent error = nextDiagnostic();
        assertEquals(EventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR, error.getEventType());
        assertEquals(503, (int) error.getIntTagsMap().get("STATUS_CODE"));
        assertEquals(url("/api/v1/adunitevent"), error.getStringTagsMap().get("URL"));
        assertEquals("unit-1", error.getAdUnitId());
        // Exactly one post reached the ad unit path, so the 503 was not retried. The poll that
        // follows shows the error was reported only once.
        assertEquals(1, queue("/api/v1/adunitevent").size());
        assertNull(queue("/diagnostic").poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFailedConnectionIsReportedOnce() throws Exception {
        // Binding to port 0 and closing the socket at the end of the try block leaves a port where
        // nothing listens, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            tracking.baseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        tracking.onInitializeCalled("app-1", null);
        DiagnosticsEvent error = nextDiagnostic();
        assertEquals(EventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR, error.getEventType());
        // With no HTTP answer, STATUS_CODE is expected to be 0, and the exception name is expected
        // in ERROR_MESSAGE.
        assertEquals(0, (int) error.getIntTagsMap().get("STATUS_CODE"));
        assertTrue(error.getStringTagsMap().get("ERROR_MESSAGE").contains("ConnectException"));
        assertNull(queue("/diagnostic").poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void retryExecutorRetriesUntilSuccessAndGivesUpAfterTheLimit() {
        AtomicInteger attempts = new AtomicInteger();
        AtomicReference<String> outcome = new AtomicReference<>();
        HttpCallbacks.Callback caller = new HttpCallbacks.Callback() {
            @Override
            public void onFailure(Exception exception) {
                outcome.set("failure " + exception.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                outcome.set("success");
            }
        };
        RetryExecutor executor = new RetryExecutor();
        // With a limit of 2, attempts 1 and 2 fail and attempt 3 succeeds. That gives three calls
        // in total, and the last outcome recorded is success.
        executor.execute(callback -> {
            if (attempts.incrementAndGet() < 3) {
                ((HttpCallbacks.Callback) callback).onFailure(new IOException("attempt " + attempts.get()));
            } else {
                ((HttpCallbacks.Callback) callback).onSuccess(null);
            }
            return null;
        }, "op", caller, 2);
        assertEquals("success", outcome.get());
        assertEquals(3, attempts.get());

        // Starting at -10, three calls count up to -9, -8 and -7, and all of them fail. The last
        // outcome recorded is therefore "failure attempt -7", which shows the limit of 2 again
        // allows three calls.
        attempts.set(-10);
        executor.execute(callback -> {
            attempts.incrementAndGet();
            ((HttpCallbacks.Callback) callback).onFailure(new IOException("attempt " + attempts.get()));
            return null;
        }, "op", caller, 2);
        assertEquals("failure attempt -7", outcome.get());
    }

    @Test
    public void transportSendsSynchronouslyAndRefusesAnEmptyUrl() throws Exception {
        // send returns the Response directly; try-with-resources closes it.
        try (Response response = transport.send(new byte[]{1, 2, 3}, url("/sync"))) {
            assertEquals(200, response.code());
        }
        // Can be read right away because the handler queued the 3-byte body before it answered.
        assertEquals(3, next("/sync").length);
        // An empty URL gives null instead of an exception.
        assertNull(transport.send(new byte[]{1}, ""));

        AtomicReference<Exception> failure = new AtomicReference<>();
        transport.sendAsync(new byte[]{1}, "", new HttpCallbacks.Callback() {
            @Override
            public void onFailure(Exception exception) {
                failure.set(exception);
            }

            @Override
            public void onSuccess(Response response) {
            }
        });
        // The check runs straight after sendAsync returns, so the IllegalArgumentException for the
        // empty URL has to reach onFailure before sendAsync returns.
        assertTrue(failure.get() instanceof IllegalArgumentException);
    }
}
