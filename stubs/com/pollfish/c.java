// Stand-in for the Pollfish survey SDK, which no registry serves: only the members this app calls.
package com.pollfish;

/**
 * Keeps the parameters of the last initialisation. No survey is ever shown or completed by itself:
 * only a test's own call to a.completedListener completes one.
 */
public class c {
    public static com.pollfish.builder.a a;
    public static int shown;

    public static void b(android.app.Activity activity, com.pollfish.builder.a params) {
        a = params;
    }

    public static void c() {
        shown++;
    }
}
