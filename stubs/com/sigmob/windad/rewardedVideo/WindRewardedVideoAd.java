// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;

import java.util.HashSet;
import java.util.Set;

import standin.sdk.AdNetworks;

/** One shared instance, as in the SDK: loads per placement from the "sigmob" network; show covers the activity, closing it completes. */
public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(Activity activity, WindRewardAdRequest request) {
        WindRewardedVideoAdListener l = listener;
        String id = request.getPlacementId();
        AdNetworks.post(() -> {
            if (AdNetworks.fill("sigmob")) {
                ready.add(id);
                l.onVideoAdPreLoadSuccess(id);
                l.onVideoAdLoadSuccess(id);
            } else {
                l.onVideoAdLoadError(new WindAdError(AdNetworks.NO_FILL, "no fill"), id);
            }
        });
        return true;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public boolean show(Activity activity, WindRewardAdRequest request) {
        String id = request.getPlacementId();
        if (!ready.remove(id)) {
            return false;
        }
        WindRewardedVideoAdListener l = listener;
        AdNetworks.showFullScreen(activity, "sigmob", () -> l.onVideoAdPlayStart(id), () -> {
            l.onVideoAdPlayEnd(id);
            l.onVideoAdClosed(new WindRewardInfo(true), id);
        });
        return true;
    }
}
