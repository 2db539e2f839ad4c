// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.listener;

public interface SplashAdListener {
    void onAdLoadSuccess();

    void onAdLoadFail(String msg);

    void onAdError(int code, String msg);

    void onAdShow();

    void onAdExposed();

    void onAdClicked();

    void onAdDismissed();

    void onSkip();
}
