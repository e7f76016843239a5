package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.HttpCallbacks;

import kotlin.jvm.functions.Function1;
import okhttp3.Response;

/**
 * Invokes an operation with a callback; a failure runs the operation again, up to the given
 * number of retries, and only the last outcome reaches the caller's callback.
 */
public final class RetryExecutor implements RetryHandler {

    public void execute(final Function1<Object, Object> operation, final String operationName,
                        final HttpCallbacks.Callback callback, final int retries) {
        operation.invoke(new HttpCallbacks.Callback() {
            @Override
            public void onFailure(Exception exception) {
                // retries counts extra tries: 2 allows up to three invocations in all.
                if (retries > 0) {
                    Logger.fine("Retrying " + operationName + " after: " + exception);
                    // Recurses with one fewer retry and passes the caller's callback on unchanged.
                    execute(operation, operationName, callback, retries - 1);
                } else {
                    callback.onFailure(exception);
                }
            }

            @Override
            public void onSuccess(Response response) {
                // Success goes straight through, however many retries remain.
                callback.onSuccess(response);
            }
        });
    }
}
