// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.imp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.sdk.AdNetworks;

/**
 * What the JD placements share here: loadAd answers from the "jd" network and renders the
 * placeholder; showAd puts it in the container (or over the activity when there is none). A tap
 * dismisses a splash or interstitial and clicks a banner or feed ad; a splash also ends after its
 * countdown.
 */
public abstract class JadAdStandIn {
    private final Activity activity;
    private final JadListener listener;
    private final boolean tapDismisses;
    private boolean loaded;

    protected JadAdStandIn(Activity activity, JadListener listener, boolean tapDismisses) {
        this.activity = activity;
        this.listener = listener;
        this.tapDismisses = tapDismisses;
    }

    public void loadAd() {
        AdNetworks.post(() -> {
            if (!AdNetworks.fill("jd")) {
                listener.onAdLoadFailed(AdNetworks.NO_FILL, "no fill");
                return;
            }
            loaded = true;
            listener.onAdLoadSuccess();
            listener.onAdRenderSuccess(AdNetworks.placeholder(activity, "jd"));
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (container == null) {
            AdNetworks.showFullScreen(activity, "jd", listener::onAdExposure, listener::onAdDismissed);
        } else if (tapDismisses) {
            AdNetworks.showSplash(container, "jd", listener::onAdExposure, skipped -> listener.onAdDismissed());
        } else {
            AdNetworks.whenShown(AdNetworks.showIn(container, "jd", listener::onAdClicked), listener::onAdExposure);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
