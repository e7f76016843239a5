// Stand-in for Google Mobile Ads (AdMob), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.gms.ads;

public class AdLoader {
    public interface OnNativeAdLoadedListener {
    }

    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public Builder(android.content.Context context, String adUnitId) {
        }

        public Builder forNativeAd(OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.nativead.NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
