// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.baidu.mobads.sdk.api;

public interface SplashLpCloseListener {
    void onADLoaded();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdPresent();

    void onLpClosed();
}
