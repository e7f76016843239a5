package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts serialized events over HTTP; sendAsync reuses the shared client, while send builds a copy
 * of it with its own timeout.
 */
public final class HttpEventTransport implements HttpCallbacks {

    public final OkHttpClient httpClient;

    public HttpEventTransport(){
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.retryOnConnectionFailure(true);
        httpClient = clientBuilder.build();
    }

    public Response send(byte[] data, String url) throws IOException {

        // An empty url returns null, so callers must handle a null response; a null url throws
        // NullPointerException instead.
        if(url.isEmpty()) {
            Logger.severe("Diagnostic url is null or missing for sending request.");
            return null;
        }

        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/protobuf; charset=utf-8");
        } catch (IllegalArgumentException e) {
            // the body is sent without a media type
        }
        RequestBody requestBody = RequestBody.create(data, mediaType);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();

        // copy of the shared client with a 10 second timeout
        // newBuilder() copies every setting, so the per-call client keeps the shared client's
        // settings and differs only in the timeout set below.
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        // 10000 ms passes both range checks, so neither exception is reached with this constant.
        long timeoutMillis = TimeUnit.MILLISECONDS.toMillis(10000L);
        if (timeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (timeoutMillis == 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        clientBuilder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        OkHttpClient clientWithTimeout = clientBuilder.build();
        // Executes synchronously on the calling thread and blocks until the response arrives or an
        // IOException is thrown.
        return clientWithTimeout.newCall(request).execute();
    }

    public void sendAsync(byte[] data, String url, Callback callback) {
        if(url.isEmpty() || url.equals("")) {
            Logger.warning("Url is missing in HttpClient.");
            // The callback still receives a failure, so callers always get exactly one outcome for
            // an empty url.
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }

        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/protobuf; charset=utf-8");
        } catch (IllegalArgumentException e) {
            // the body is sent without a media type
        }
        RequestBody requestBody = RequestBody.create(data, mediaType);
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();
            httpClient.newCall(request).enqueue(new HttpCallbackAdapter(callback));
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            Logger.info("Url is invalid for sending event. " + e);
        }
    }
}
