// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.bean;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.sdk.AdNetworks;

/** One self-rendered ad: texts for the app's views; the registered container is exposed on screen, a tap on a click view is a click. */
public class NativeInformationAd {

    public interface AdInteractionListener {
        void onAdExposed();

        void onAdClicked();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        AdNetworks.whenShown(container, listener::onAdExposed);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDes() {
        return "Ad";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public String getAdPatternType() {
        return "1";
    }
}
