// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public void init() {
    }

    public static class Builder {
        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
