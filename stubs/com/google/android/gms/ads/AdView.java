// Stand-in for Google Mobile Ads (AdMob), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.gms.ads;

/** An empty view where a banner would show. */
public class AdView extends android.widget.FrameLayout {
    public AdView(android.content.Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    /**
     * AdMob throws if ad size or unit id is unset; no check here.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
