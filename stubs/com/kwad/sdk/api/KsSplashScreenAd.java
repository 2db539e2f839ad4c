// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.sdk.AdNetworks;

/** The placeholder splash: shown once on screen, a tap skips it, else it ends after the countdown. */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return AdNetworks.splash(context, KsLoadManager.NETWORK, listener::onAdShowStart, skipped -> {
            if (skipped) {
                listener.onSkippedAd();
            } else {
                listener.onAdShowEnd();
            }
        });
    }
}
