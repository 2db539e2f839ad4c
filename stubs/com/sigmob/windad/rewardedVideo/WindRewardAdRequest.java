// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.sigmob.windad.rewardedVideo;

import java.util.Map;

public class WindRewardAdRequest {
    private final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
