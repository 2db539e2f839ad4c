// Stand-in for the Mintegral ad SDK (com.mintegral.msdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.mintegral.msdk.out;

import android.app.Activity;
import android.content.Context;

import standin.sdk.AdNetworks;

/** load() answers from the "mtg" network; show covers the activity, closing it completes the video. */
public class MTGRewardVideoHandler {
    private final Context context;
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    public void load() {
        AdNetworks.post(() -> {
            if (AdNetworks.fill("mtg")) {
                ready = true;
                listener.onLoadSuccess(placementId, unitId);
                listener.onVideoLoadSuccess(placementId, unitId);
            } else {
                listener.onVideoLoadFail("no fill");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId, String userId) {
        if (!ready || !(context instanceof Activity)) {
            listener.onShowFail("not ready");
            return;
        }
        ready = false;
        AdNetworks.showFullScreen((Activity) context, "mtg", listener::onAdShow, () -> {
            listener.onVideoComplete(placementId, unitId);
            listener.onAdClose(true, "", 1);
        });
    }
}
