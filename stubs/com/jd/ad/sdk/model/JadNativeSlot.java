// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.model;

public class JadNativeSlot {
    public static class Builder {
        public Builder setPlacementId(String id) {
            return this;
        }

        public Builder setImageSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public JadNativeSlot build() {
            return new JadNativeSlot();
        }
    }
}
