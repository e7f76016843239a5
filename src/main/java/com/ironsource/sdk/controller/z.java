package com.ironsource.sdk.controller;

import java.util.UUID;

/**
 * A mediation session; b is its id, a random UUID made when the session starts.
 */
public final class z {
    public final String b = UUID.randomUUID().toString();
}
