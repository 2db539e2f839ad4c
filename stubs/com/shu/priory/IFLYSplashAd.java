// Stand-in for the iFlytek ad SDK (com.shu.priory), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.shu.priory;

import android.app.Activity;
import android.view.ViewGroup;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYSplashListener;

import standin.sdk.AdNetworks;

/** The placeholder splash of the "ifly" network: a tap skips it, else it times over. */
public class IFLYSplashAd {
    private final IFLYSplashListener listener;
    private boolean loaded;

    public IFLYSplashAd(Activity activity, String adUnitId, IFLYSplashListener listener) {
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
    }

    public void loadAd() {
        AdNetworks.post(() -> {
            if (AdNetworks.fill("ifly")) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(new AdError(AdNetworks.NO_FILL, "no fill"));
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdNetworks.showSplash(container, "ifly", listener::onAdExposure, skipped -> {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        });
    }
}
