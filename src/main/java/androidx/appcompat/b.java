package androidx.appcompat;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Helpers of the tracking events: network names, timestamps and durations.
 */
public final class b {
    /** The network's name as events report it. */
    public static String j(AdNetwork adNetwork) {
        return adNetwork.name();
    }

    /** The event timestamp: milliseconds since the epoch. */
    public static long g() {
        return System.currentTimeMillis();
    }

    /** A duration in milliseconds held within 0..Integer.MAX_VALUE, so an int cast can't wrap. */
    public static long f(long durationMillis) {
        return Math.max(0L, Math.min(durationMillis, Integer.MAX_VALUE));
    }
}
