// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.bean;

import android.content.Context;
import android.view.View;

import standin.sdk.AdNetworks;

/** render() makes the placeholder banner and hands it to onRenderSuccess; on screen it shows, a tap is a click. */
public class ZKBannerAd {
    private final Context context;
    private BannerAdInteractionListener listener;

    public interface BannerAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdShow();

        void onRenderFail(String msg, int code);

        void onRenderSuccess(View view, int price);

        void onError(String msg);
    }

    public ZKBannerAd(Context context) {
        this.context = context;
    }

    public void setBannerListener(BannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        View view = AdNetworks.placeholder(context, "zk");
        view.setOnClickListener(v -> listener.onAdClick());
        AdNetworks.whenShown(view, listener::onAdShow);
        AdNetworks.post(() -> listener.onRenderSuccess(view, 0));
    }
}
