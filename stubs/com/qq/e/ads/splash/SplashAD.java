// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.sdk.AdNetworks;

/** The placeholder splash of the "gdt" network: a tap or the end of the countdown dismisses it. */
public class SplashAD {
    static final String NETWORK = "gdt";
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Context context, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetch(() -> showAd(container));
    }

    public void fetchAdOnly() {
        fetch(null);
    }

    private void fetch(Runnable then) {
        AdNetworks.post(() -> {
            if (!AdNetworks.fill(NETWORK)) {
                listener.onNoAD(new AdError(AdNetworks.NO_FILL, "no fill"));
                return;
            }
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            if (then != null) {
                then.run();
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        AdNetworks.showSplash(container, NETWORK, () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, skipped -> listener.onADDismissed());
    }
}
