// Stand-in for the Mintegral ad SDK (com.mintegral.msdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.mintegral.msdk.out;

public interface MTGSplashLoadListener {
    void onLoadSuccessed(int reqType);

    void onLoadFailed(String msg, int reqType);
}
