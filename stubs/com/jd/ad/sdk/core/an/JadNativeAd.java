// Stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.jd.ad.sdk.core.an;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.sdk.AdNetworks;

public class JadNativeAd {
    public List<JadMaterialData> getDataList() {
        return Collections.singletonList(new JadMaterialData());
    }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews, List<View> closeViews,
                                   JadNativeAdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.nativeAdDidClick(this, v));
        }
        AdNetworks.whenShown(container, () -> listener.nativeAdBecomeVisible(this));
    }

    public void destroy() {
    }
}
