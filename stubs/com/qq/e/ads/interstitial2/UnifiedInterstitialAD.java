// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.sdk.AdNetworks;

/** Covers the activity with the placeholder; a tap closes it. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        AdNetworks.post(() -> {
            if (AdNetworks.fill("gdt")) {
                loaded = true;
                listener.onADReceive();
                listener.onRenderSuccess();
            } else {
                listener.onNoAD(new AdError(AdNetworks.NO_FILL, "no fill"));
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdNetworks.showFullScreen(activity, "gdt", () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClosed);
    }

    public void showAsPopupWindow() {
        show();
    }
}
