/*
 * Defines the callback that an asynchronous event send uses to report its outcome.
 */
package com.unity3d.mediation.tracking;

import okhttp3.Response;

public interface HttpCallbacks {

    interface Callback {

        void onFailure(Exception exception);

        void onSuccess(Response response);
    }
}
