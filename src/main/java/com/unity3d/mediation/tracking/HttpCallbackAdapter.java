package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.f;

/**
 * Bridges the HTTP library's callback to HttpCallbacks.Callback; only the IOException path is
 * shown here.
 */
public final class HttpCallbackAdapter implements f {

    private final HttpCallbacks.Callback callback;

    public HttpCallbackAdapter(HttpCallbacks.Callback callback){
        this.callback = callback;
    }

    @Override
    public void a(IOException e) {
        // Forwards the I/O failure unchanged to the wrapped callback.
        callback.onFailure(e);
    }
}
