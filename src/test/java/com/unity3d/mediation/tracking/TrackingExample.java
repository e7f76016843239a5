/*
 * Sends one event through the diagnostic reporter and one through the tracking reporter, both
 * aimed at a throwaway HTTP server on loopback, then waits for the server to receive both. The
 * server's handler decides which protobuf message to parse from the request path, prints it, and
 * counts down a latch that it shares with the test thread. Both reporters are pointed at the
 * server's URL before the track calls are made, so the events reach the server.
 */
package com.unity3d.mediation.tracking;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sends one diagnostic and one tracking event through the real chain to an endpoint on 127.0.0.1
 * and prints what it received. Run with:
 * mvn -q test -Dtest=TrackingExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingExample {

    @Test
    public void run() throws Exception {
        // The count is two, one per expected request. The handler counts down only after it
        // answers, so await returns true only once both requests have been answered.
        CountDownLatch both = new CountDownLatch(2);
        HttpServer endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        endpoint.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] body = in.readAllBytes();
                // A path ending in /diagnostic is parsed as a DiagnosticsEvent. Every other path
                // is parsed as an InitializationEvent, which matches the single tracking call made
                // below.
                Object event = path.endsWith("/diagnostic") ? DiagnosticEvents.DiagnosticsEvent.parseFrom(body)
                        : TrackingEvents.InitializationEvent.parseFrom(body);
                System.out.println("Received at " + path + ":\n" + event);
            }
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            both.countDown();
        });
        endpoint.start();
        String base = "http://127.0.0.1:" + endpoint.getAddress().getPort();

        HttpEventTransport transport = new HttpEventTransport();
        Session session = new Session();
        DeviceInfo device = new DeviceInfo(RuntimeEnvironment.getApplication());
        DiagnosticEventReporter diagnostics = new DiagnosticEventReporter(transport, session, device);
        diagnostics.diagnosticUrl = base + "/api/v2/diagnostic";
        TrackingReporter tracking = new TrackingReporter(session, transport, diagnostics, device, new RetryExecutor());
        tracking.baseUrl = base;

        diagnostics.trackMediationInitCalled("example-app");
        tracking.onInitializeCalled("example-app", "example-installation");
        // Waits at most 10 seconds. The server is stopped before the check so that the port is
        // released even when the check fails.
        boolean done = both.await(10, TimeUnit.SECONDS);
        endpoint.stop(0);
        if (!done) {
            throw new AssertionError("the endpoint did not receive both events");
        }
    }
}
