// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import standin.sdk.AdNetworks;

/** Loads from the "gdt" network; showAD covers the activity, closing it completes and rewards. */
public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public void loadAD() {
        AdNetworks.post(() -> {
            if (AdNetworks.fill("gdt")) {
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(new AdError(AdNetworks.NO_FILL, "no fill"));
            }
        });
    }

    public void showAD() {
        if (!loaded || !(context instanceof Activity)) {
            listener.onError(new AdError(5002, "not loaded"));
            return;
        }
        loaded = false;
        AdNetworks.showFullScreen((Activity) context, "gdt", () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
