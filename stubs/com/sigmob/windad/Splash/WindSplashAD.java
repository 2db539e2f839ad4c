// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

import standin.sdk.AdNetworks;

/** The placeholder splash of the "sigmob" network: a tap or the countdown closes it. */
public class WindSplashAD {
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.listener = listener;
    }

    public void loadAdOnly() {
        AdNetworks.post(() -> {
            if (AdNetworks.fill("sigmob")) {
                ready = true;
                listener.onSplashAdSuccessLoad();
            } else {
                listener.onSplashAdFailToLoad(new WindAdError(AdNetworks.NO_FILL, "no fill"), "");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        AdNetworks.showSplash(container, "sigmob", listener::onSplashAdSuccessPresent, skipped -> listener.onSplashClosed());
    }
}
