// Stand-in for the iFlytek ad SDK (com.shu.priory), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.shu.priory.listener;

import com.shu.priory.config.AdError;

public interface IFLYSplashListener {
    void onAdLoaded();

    void onAdFailed(AdError error);

    void onAdExposure();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void onConfirm();

    void onCancel();
}
