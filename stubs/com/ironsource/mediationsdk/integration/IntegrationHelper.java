// Stand-in for the ironSource SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.ironsource.mediationsdk.integration;

public class IntegrationHelper {
    public static void validateIntegration(android.app.Activity activity) {
    }
}
