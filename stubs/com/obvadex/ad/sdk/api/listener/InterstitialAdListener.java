// Stand-in for the in-house "Opt" ad SDK (com.obvadex.ad.sdk: ADSDK, ad_from 11 and 12), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.ad.sdk.api.listener;

import com.obvadex.ad.sdk.api.AdError;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdError(AdError error);

    void onAdStatus(int code, Object info);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
