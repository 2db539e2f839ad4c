// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.core.an;

import android.view.View;

public interface JadNativeAdInteractionListener {
    void nativeAdBecomeVisible(JadNativeAd ad);

    void nativeAdDidClick(JadNativeAd ad, View view);

    void nativeAdDidClose(JadNativeAd ad, View view);
}
