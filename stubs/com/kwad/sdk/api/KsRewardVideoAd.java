// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.kwad.sdk.api;

import android.app.Activity;

import standin.sdk.AdNetworks;

/** Covers the activity with the placeholder; closing it ends the video, verifies the reward and dismisses the page. */
public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean enabled = true;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    public boolean isAdEnable() {
        return enabled;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        enabled = false;
        AdNetworks.showFullScreen(activity, KsLoadManager.NETWORK, () -> listener.onVideoPlayStart(), () -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }
}
