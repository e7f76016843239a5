// Stand-in for the AppLovin SDK, which no registry serves: only the members this app calls, doing nothing visible.
package com.applovin.mediation.nativeAds;

/** An empty view where a native ad would show. */
public class MaxNativeAdView extends android.widget.FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, android.content.Context context) {
        super(context);
    }
}
