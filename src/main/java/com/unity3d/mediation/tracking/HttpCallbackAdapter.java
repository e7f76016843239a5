package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Bridges the HTTP library's callback to HttpCallbacks.Callback: an I/O failure goes to
 * onFailure, any response to onSuccess.
 */
public final class HttpCallbackAdapter implements Callback {

    private final HttpCallbacks.Callback callback;

    public HttpCallbackAdapter(HttpCallbacks.Callback callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Forwards the I/O failure unchanged to the wrapped callback.
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        callback.onSuccess(response);
    }
}
