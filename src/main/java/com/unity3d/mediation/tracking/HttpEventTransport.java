package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.a0;
import okhttp3.u;
import okhttp3.v;
import okhttp3.x;
import okhttp3.y;

/**
 * Posts serialized events over HTTP; sendAsync reuses the shared client, while send builds a copy
 * of it with its own timeout.
 */
public final class HttpEventTransport implements HttpCallbacks {

    public final v httpClient;

    public HttpEventTransport(){
        v.a clientBuilder = new v.a();
        clientBuilder.f = true;
        httpClient = new v(clientBuilder);
    }

    public a0 send(byte[] data, String url) throws IOException {

        // An empty url returns null, so callers must handle a null response; a null url throws
        // NullPointerException instead.
        if(url.isEmpty()) {
            Logger.severe("Diagnostic url is null or missing for sending request.");
            return null;
        }

        u mediaType = null;
        try {
            mediaType = u.e.a("application/protobuf; charset=utf-8");
        } catch (IllegalArgumentException e) {
            // the body is sent without a media type
        }
        int length = data.length;
        // Checks that offset 0 and length data.length lie within the array before the body wraps
        // it.
        okhttp3.internal.c.b(data.length, 0, length);
        y requestBody = new y(data, mediaType, length, 0);

        x.a requestBuilder = new x.a();
        requestBuilder.d(url);
        requestBuilder.c("POST", requestBody);
        x request = requestBuilder.a();

        // copy of the shared client with a 10 second timeout
        v.a clientBuilder = new v.a();
        // Every builder field is copied so the per-call client keeps the shared client's settings
        // and differs only in the timeout set below.
        clientBuilder.a = httpClient.a;
        clientBuilder.b = httpClient.b;
        kotlin.collections.h.X(clientBuilder.c, httpClient.c);
        kotlin.collections.h.X(clientBuilder.d, httpClient.d);
        clientBuilder.e = httpClient.e;
        clientBuilder.f = httpClient.f;
        clientBuilder.g = httpClient.g;
        clientBuilder.h = httpClient.h;
        clientBuilder.i = httpClient.i;
        clientBuilder.j = httpClient.j;
        clientBuilder.k = httpClient.k;
        clientBuilder.l = httpClient.l;
        clientBuilder.m = httpClient.m;
        clientBuilder.n = httpClient.n;
        clientBuilder.o = httpClient.o;
        clientBuilder.p = httpClient.p;
        clientBuilder.q = httpClient.q;
        clientBuilder.r = httpClient.r;
        clientBuilder.s = httpClient.s;
        clientBuilder.t = httpClient.t;
        clientBuilder.u = httpClient.u;
        clientBuilder.v = httpClient.v;
        clientBuilder.w = httpClient.w;
        clientBuilder.x = httpClient.x;
        clientBuilder.y = httpClient.y;
        clientBuilder.z = httpClient.z;
        clientBuilder.A = httpClient.A;
        clientBuilder.B = httpClient.B;
        clientBuilder.C = httpClient.C;
        clientBuilder.D = httpClient.D;
        // 10000 ms passes both range checks, so neither exception is reached with this constant.
        long timeoutMillis = TimeUnit.MILLISECONDS.toMillis(10000L);
        if (timeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (timeoutMillis == 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        clientBuilder.x = (int) timeoutMillis;
        v clientWithTimeout = new v(clientBuilder);
        // Executes synchronously on the calling thread and blocks until the response arrives or an
        // IOException is thrown.
        return new okhttp3.internal.connection.e(clientWithTimeout, request, false).e();
    }

    public void sendAsync(byte[] data, String url, Callback callback) {
        if(url.isEmpty() || url.equals("")) {
            Logger.warning("Url is missing in HttpClient.");
            // The callback still receives a failure, so callers always get exactly one outcome for
            // an empty url.
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }

        u mediaType = null;
        try {
            mediaType = u.e.a("application/protobuf; charset=utf-8");
        } catch (IllegalArgumentException e) {
            // the body is sent without a media type
        }
        int length = data.length;
        okhttp3.internal.c.b(data.length, 0, length);
        y requestBody = new y(data, mediaType, length, 0);
        try {
            x.a requestBuilder = new x.a();
            requestBuilder.d(url);
            requestBuilder.c("POST", requestBody);
            x request = requestBuilder.a();
            new okhttp3.internal.connection.e(httpClient, request, false).d(new HttpCallbackAdapter(callback));
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            Logger.info("Url is invalid for sending event. " + e);
        }
    }
}
