// Stand-in for Unity Ads and Unity Mediation's initialisation, which no registry serves: only the members this app calls, doing nothing visible.
package com.unity3d.mediation;

public class InitializationConfiguration {
    public interface InitializationListener {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setGameId(String gameId) {
            return this;
        }

        public Builder setInitializationListener(InitializationListener listener) {
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration();
        }
    }
}
