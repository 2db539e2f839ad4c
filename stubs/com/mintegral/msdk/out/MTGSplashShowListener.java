// Stand-in for the Mintegral ad SDK (com.mintegral.msdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.mintegral.msdk.out;

public interface MTGSplashShowListener {
    void onShowSuccessed();

    void onShowFailed(String msg);

    void onAdClicked();

    void onDismiss(int type);

    void onAdTick(long millisUntilFinished);
}
