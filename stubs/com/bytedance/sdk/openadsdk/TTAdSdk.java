// Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.sdk.AdNetworks;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Starts the SDK with the config's app id; an empty app id fails. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdNetworks.post(() -> {
            if (config.appId == null || config.appId.isEmpty()) {
                callback.fail(4000, "appId is empty");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
