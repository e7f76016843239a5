// Stand-in for the AppLovin SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.applovin.mediation.nativeAds;

/**
 * Setters drop their ids and build() gives an empty binder; AppLovin's binder keeps them.
 */
public class MaxNativeAdViewBinder {
    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder();
        }
    }
}
