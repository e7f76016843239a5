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

        // null when the type can't be parsed: the body is then sent without a media type
        MediaType mediaType = MediaType.parse("application/protobuf; charset=utf-8");
        RequestBody requestBody = RequestBody.create(data, mediaType);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();

        // copy of the shared client with a 10 second timeout
        // newBuilder() copies every setting, so the per-call client keeps the shared client's
        // settings and differs only in the timeout set below.
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        clientBuilder.callTimeout(10000L, TimeUnit.MILLISECONDS);
        OkHttpClient clientWithTimeout = clientBuilder.build();
        // Executes synchronously on the calling thread and blocks until the response arrives or an
        // IOException is thrown.
        return clientWithTimeout.newCall(request).execute();
    }

    public void sendAsync(byte[] data, String url, Callback callback) {
        if(url.isEmpty()) {
            Logger.warning("Url is missing in HttpClient.");
            // The callback still receives a failure, so callers always get exactly one outcome for
            // an empty url.
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }

        // null when the type can't be parsed: the body is then sent without a media type
        MediaType mediaType = MediaType.parse("application/protobuf; charset=utf-8");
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
