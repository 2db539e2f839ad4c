// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.sdk.AdNetworks;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return AdNetworks.inPlace(context, KsLoadManager.NETWORK, listener::onAdClicked, listener::onAdShow);
    }
}
