// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import standin.sdk.AdNetworks;

public class ExpressRewardVideoAD {
    private final ExpressRewardVideoAdListener listener;
    private boolean loaded;

    public ExpressRewardVideoAD(Activity activity, String posId, ExpressRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setVolumeOn(boolean on) {
    }

    public void loadAD() {
        AdNetworks.post(() -> {
            if (AdNetworks.fill("gdt")) {
                loaded = true;
                listener.onAdLoaded();
                listener.onVideoCached();
            } else {
                listener.onError(new AdError(AdNetworks.NO_FILL, "no fill"));
            }
        });
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            listener.onError(new AdError(5002, "not loaded"));
            return;
        }
        loaded = false;
        AdNetworks.showFullScreen(activity, "gdt", () -> {
            listener.onShow();
            listener.onExpose();
        }, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onClose();
        });
    }
}
