package com.unity3d.mediation.tracking;

import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds a tracking event from the held builder and sends it through the reporter's event store,
 * with the caller supplying the HTTP callback. The type field decides which builder class it is
 * cast to, so a builder that does not match its type fails with a ClassCastException when
 * invoke runs.
 */
public final class EventSendLambda implements Function1<Object, Object> {
    // selects which tracking event the builder produces
    public final int type;
    public final TrackingReporter reporter;
    public final GeneratedMessageLite.Builder builder;
    public final String endpoint;

    public EventSendLambda(TrackingReporter trackingReporter, GeneratedMessageLite.Builder builder, String str, int type) {
        this.type = type;
        this.reporter = trackingReporter;
        this.builder = builder;
        this.endpoint = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 is an ad unit event, 1 initialization, 2 line item. Every other value, negative ones
        // included, is treated as a waterfall event.
        switch (this.type) {
            case 0: {
                TrackingEvents.AdUnitEvent.Builder eventBuilder = (TrackingEvents.AdUnitEvent.Builder) this.builder;
                // The argument must be an HttpCallbacks.Callback, since the cast is unchecked.
                HttpCallbacks.Callback callback = (HttpCallbacks.Callback) obj;
                // The event store is read again on each call rather than captured at construction.
                // It must be an HttpEventTransport or the cast below throws.
                HttpCallbacks eventStore = this.reporter.eventStore;
                // build() runs when the lambda is invoked, so fields set on the builder after
                // construction are still sent.
                TrackingEvents.AdUnitEvent build = eventBuilder.build();
                ((HttpEventTransport) eventStore).sendAsync(build.toByteArray(), this.endpoint, callback);
                // Returns the Kotlin Unit value because the function interface returns Object. The
                // send is asynchronous, so the outcome only reaches the callback.
                return Unit.INSTANCE;
            }
            case 1: {
                TrackingEvents.InitializationEvent.Builder eventBuilder = (TrackingEvents.InitializationEvent.Builder) this.builder;
                HttpCallbacks.Callback callback = (HttpCallbacks.Callback) obj;
                HttpCallbacks eventStore = this.reporter.eventStore;
                TrackingEvents.InitializationEvent build = eventBuilder.build();
                ((HttpEventTransport) eventStore).sendAsync(build.toByteArray(), this.endpoint, callback);
                return Unit.INSTANCE;
            }
            case 2: {
                TrackingEvents.LineItemEvent.Builder eventBuilder = (TrackingEvents.LineItemEvent.Builder) this.builder;
                HttpCallbacks.Callback callback = (HttpCallbacks.Callback) obj;
                HttpCallbacks eventStore = this.reporter.eventStore;
                TrackingEvents.LineItemEvent build = eventBuilder.build();
                ((HttpEventTransport) eventStore).sendAsync(build.toByteArray(), this.endpoint, callback);
                return Unit.INSTANCE;
            }
            default: {
                TrackingEvents.WaterfallEvent.Builder eventBuilder = (TrackingEvents.WaterfallEvent.Builder) this.builder;
                HttpCallbacks.Callback callback = (HttpCallbacks.Callback) obj;
                HttpCallbacks eventStore = this.reporter.eventStore;
                TrackingEvents.WaterfallEvent build = eventBuilder.build();
                ((HttpEventTransport) eventStore).sendAsync(build.toByteArray(), this.endpoint, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
