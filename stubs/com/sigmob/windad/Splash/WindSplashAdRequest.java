// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
    }

    public void setDisableAutoHideAd(boolean disable) {
    }

    public void setFetchDelay(int seconds) {
    }
}
