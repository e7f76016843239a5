// Stand-in for Google Mobile Ads (AdMob), which no registry serves: only the members this app calls, doing nothing visible.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
