// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
