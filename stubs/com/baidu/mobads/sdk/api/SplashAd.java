// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.sdk.AdNetworks;

/** The placeholder splash of the "baidu" network: a tap or the countdown dismisses it. */
public class SplashAd {
    private final SplashLpCloseListener listener;
    private boolean loaded;

    public SplashAd(Context context, String placeId, RequestParameters params, SplashLpCloseListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdNetworks.post(() -> {
            if (AdNetworks.fill("baidu")) {
                loaded = true;
                listener.onADLoaded();
            } else {
                listener.onAdFailed("no fill");
            }
        });
    }

    public void show(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdNetworks.showSplash(container, "baidu", listener::onAdPresent, skipped -> listener.onAdDismissed());
    }

    public void destroy() {
        loaded = false;
    }
}
