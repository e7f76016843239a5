/*
 * Thin static front over one shared java.util.logging logger. Whether a message appears depends on
 * that logger's level and handlers; at the default INFO level, fine messages are dropped.
 */
package com.unity3d.mediation.logger;

import java.util.logging.Level;

/**
 * The mediation SDK's log, written through java.util.logging under the name "UnityMediation".
 */
public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("UnityMediation");

    public static void fine(String message) {
        LOG.fine(message);
    }

    public static void info(String message) {
        LOG.info(message);
    }

    public static void warning(String message) {
        LOG.warning(message);
    }

    public static void severe(String message) {
        LOG.severe(message);
    }

    /**
     * Passes the throwable along so handlers can print its stack trace.
     */
    public static void severe(String message, Throwable throwable) {
        LOG.log(Level.SEVERE, message, throwable);
    }
}
