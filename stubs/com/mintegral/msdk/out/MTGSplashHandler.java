// Stand-in for the Mintegral ad SDK (com.mintegral.msdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.mintegral.msdk.out;

import android.view.View;
import android.view.ViewGroup;

import standin.sdk.AdNetworks;

/** loadAndShow loads from the "mtg" network and shows the placeholder; a tap or the countdown dismisses it. */
public class MTGSplashHandler {
    private MTGSplashLoadListener loadListener;
    private MTGSplashShowListener showListener;

    public MTGSplashHandler(String placementId, String unitId) {
    }

    public void setLoadTimeOut(long seconds) {
    }

    public void setLogoView(View view, int width, int height) {
    }

    public void setSplashLoadListener(MTGSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MTGSplashShowListener listener) {
        this.showListener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        AdNetworks.post(() -> {
            if (!AdNetworks.fill("mtg")) {
                loadListener.onLoadFailed("no fill", 1);
                return;
            }
            loadListener.onLoadSuccessed(1);
            AdNetworks.showSplash(container, "mtg", showListener::onShowSuccessed, skipped -> showListener.onDismiss(skipped ? 1 : 2));
        });
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
