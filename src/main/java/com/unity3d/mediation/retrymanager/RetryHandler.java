package com.unity3d.mediation.retrymanager;

/**
 * Runs an operation that may fail and tries it again.
 */
public interface RetryHandler {
}
