// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk;

import android.app.Activity;

import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;

import standin.sdk.AdNetworks;

public class JadAdNative {
    private static final JadAdNative INSTANCE = new JadAdNative();

    public static JadAdNative getInstance() {
        return INSTANCE;
    }

    public void loadFeedAd(Activity activity, JadNativeSlot slot, JadNativeAdCallback callback) {
        AdNetworks.post(() -> {
            JadNativeAd ad = new JadNativeAd();
            if (AdNetworks.fill("jd")) {
                callback.nativeAdDidLoad(ad);
            } else {
                callback.nativeAdDidFail(ad, new JadError(AdNetworks.NO_FILL, "no fill"));
            }
        });
    }
}
