/*
 * Serves canned byte bodies from an in-process HTTP server for Robolectric tests, and provides a
 * main-looper helper. Tests put bodies into the map by path; each request is counted in hits and
 * answered with 200 and the body, or with a 404 and no body. serveData builds the app's data
 * document from the bundled asset plus an "Ads" entry. idleUntil spins the main looper so work on
 * background threads, such as network responses and download threads, can post results.
 */
package com.ixlalia.modboats;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** A local HTTP server on 127.0.0.1 that serves fixed bodies by path, and main-looper helpers. */
public final class TestServer implements AutoCloseable {
    /** An "Ads" entry as the server sends it: AdMob with Google's test ids. */
    public static final String ADS = "{\"status_app\": \"0\", \"link_redirect\": \"\", \"select_main_ads\": \"ADMOB\","
            + " \"select_backup_ads\": \"ADMOB\", \"main_ads_intertitial\": \"ca-app-pub-3940256099942544/1033173712\","
            + " \"main_ads_banner\": \"ca-app-pub-3940256099942544/6300978111\", \"main_ads_rewards\": \"ca-app-pub-3940256099942544/5224354917\","
            + " \"backup_ads_banner\": \"ca-app-pub-3940256099942544/6300978111\", \"backup_ads_intertitial\": \"ca-app-pub-3940256099942544/1033173712\","
            + " \"backup_ads_rewards\": \"ca-app-pub-3940256099942544/5224354917\", \"survey_api_key\": \"served-survey-key\","
            + " \"initialize_sdk\": \"\", \"initialize_sdk_backup_ads\": \"\", \"interval_intertitial\": 2,"
            + " \"high_paying_keyword_1\": \"boat\", \"high_paying_keyword_2\": \"ship\", \"high_paying_keyword_3\": \"sea\","
            + " \"high_paying_keyword_4\": \"map\", \"high_paying_keyword_5\": \"mod\","
            + " \"native_for_admob\": \"ca-app-pub-3940256099942544/2247696110\"}";

    /**
     * Keyed by request path without the query. The maps are concurrent because server threads and
     * the test thread both use them.
     */
    public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final HttpServer server;

    public TestServer() throws IOException {
        // Port 0 lets the system choose a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Requests that get a 404 are counted too.
            hits.merge(path, 1, Integer::sum);
            byte[] body = bodies.get(path);
            // A length of -1 sends no body; otherwise the exact body length is announced with a
            // 200.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closing the exchange ends the response even when no body stream was opened.
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves the app's own asset file as the server data, plus the given "Ads" entry, at /data.json. */
    public String serveData(String adsEntry) throws IOException {
        // Read relative to the working directory, so tests must run from the module root.
        String json = new String(Files.readAllBytes(Paths.get("src/main/assets/skin_craft.json")), StandardCharsets.UTF_8);
        if (adsEntry != null) {
            // Splices the entry in by dropping the asset's opening brace, so {"Skin": [...]}
            // becomes {"Ads": [entry],"Skin": [...]}; a null entry serves the asset unchanged.
            json = "{\"Ads\": [" + adsEntry + "]," + json.trim().substring(1);
        }
        bodies.put("/data.json", json.getBytes(StandardCharsets.UTF_8));
        return url("/data.json");
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Returns quietly at the deadline, so callers that need the condition assert it
        // afterwards.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round advances simulated main-looper time by 100 ms, then sleeps 20 ms of real
            // time so background threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
