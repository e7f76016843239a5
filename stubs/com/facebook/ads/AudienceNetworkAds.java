// Stand-in for Facebook Audience Network, which no registry serves: only the members this app calls, doing nothing visible.
package com.facebook.ads;

public class AudienceNetworkAds {
    public interface InitListener {
    }

    /**
     * Always false here, even after initialize(), unlike Audience Network.
     */
    public static boolean isInitialized(android.content.Context context) {
        return false;
    }

    public static InitSettingsBuilder buildInitSettings(android.content.Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        public InitSettingsBuilder withInitListener(InitListener listener) {
            return this;
        }

        public void initialize() {
        }
    }
}
