package androidx.constraintlayout.core;

/**
 * Connectivity helper of the diagnostic events.
 */
public final class f {
    /** The connectivity type as an int: the ConnectivityManager type, or -1 when there is none. */
    public static int b(Integer connectivityType) {
        return connectivityType == null ? -1 : connectivityType;
    }
}
