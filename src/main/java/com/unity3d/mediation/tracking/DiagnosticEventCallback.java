/*
 * Logs the outcome of one asynchronous diagnostic-event post, tagged with its event type; any HTTP
 * response, whatever its status code, reaches onSuccess.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import okhttp3.Response;

public final class DiagnosticEventCallback implements HttpCallbacks.Callback {

    private final EventType eventType;

    public DiagnosticEventCallback(final EventType eventType){
        this.eventType = eventType;
    }

    @Override
    public void onSuccess(Response response) {
        Logger.fine("Diagnostic Event: " + eventType.toString());
        // Closing the response releases its body and connection back to the client.
        response.close();
    }

    @Override
    public void onFailure(Exception exception) {
        Logger.fine("Failed to send Diagnostic Event: " + eventType.toString());
    }
}
