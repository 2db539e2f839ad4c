// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.bean;

import android.content.Context;
import android.view.View;

import standin.sdk.AdNetworks;

/** render() makes the placeholder template view and hands it to onRenderSuccess; on screen it shows, a tap is a click. */
public class ZKInfoTemplateAd {
    private final Context context;
    private InfoTempAdInteractionListener listener;
    private View view;

    public interface InfoTempAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdShow();

        void onRenderFail(String msg, int code);

        void onRenderSuccess(View view, int code);

        void onError(String msg);
    }

    public ZKInfoTemplateAd(Context context) {
        this.context = context;
    }

    public void setInfoTemplateListener(InfoTempAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        view = AdNetworks.placeholder(context, "zk");
        view.setOnClickListener(v -> listener.onAdClick());
        AdNetworks.whenShown(view, listener::onAdShow);
        AdNetworks.post(() -> listener.onRenderSuccess(view, 0));
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        view = null;
    }
}
