// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.work;

public class JadPlacementParams {
    public static class Builder {
        public Builder setPlacementId(String id) {
            return this;
        }

        public Builder setSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setSkipTime(int seconds) {
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            return this;
        }

        public Builder setCloseHide(boolean hide) {
            return this;
        }

        public JadPlacementParams build() {
            return new JadPlacementParams();
        }
    }
}
