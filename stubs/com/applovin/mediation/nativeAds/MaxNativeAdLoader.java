// Stand-in for the AppLovin SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdLoader {
    public interface MaxNativeAdListener {
    }

    public MaxNativeAdLoader(String adUnitId, android.content.Context context) {
    }

    public void setRevenueListener(com.applovin.mediation.MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    public void loadAd(MaxNativeAdView view) {
    }
}
