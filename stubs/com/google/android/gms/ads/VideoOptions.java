// Stand-in for Google Mobile Ads (AdMob), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
