// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresent();

    void onSplashAdSuccessLoad();

    void onSplashAdFailToLoad(WindAdError error, String placementId);

    void onSplashClosed();

    void onSplashAdClicked();
}
