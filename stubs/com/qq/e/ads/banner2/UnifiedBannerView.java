// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.sdk.AdNetworks;

/** The banner view itself; loadAD fills it with the placeholder, a tap is a click. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        AdNetworks.post(() -> {
            if (!AdNetworks.fill("gdt")) {
                listener.onNoAD(new AdError(AdNetworks.NO_FILL, "no fill"));
                return;
            }
            AdNetworks.whenShown(AdNetworks.showIn(this, "gdt", listener::onADClicked), listener::onADExposure);
            listener.onADReceive();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
