// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean start) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
