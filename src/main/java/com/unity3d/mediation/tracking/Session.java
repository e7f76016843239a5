package com.unity3d.mediation.tracking;

import java.util.UUID;

/**
 * A mediation session; id is a random UUID made when the session starts.
 */
public final class Session {
    /**
     * Fixed per instance; each new Session gets a new id.
     */
    public final String id = UUID.randomUUID().toString();
}
