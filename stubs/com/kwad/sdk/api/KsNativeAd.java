// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.sdk.AdNetworks;

/** One self-rendered ad: texts for the app's views; the registered container reports its show, a tap on a click view a click. */
public class KsNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayComplete();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        AdNetworks.whenShown(container, () -> listener.onAdShow(this));
    }

    public int getMaterialType() {
        return 2;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return AdNetworks.placeholder(context, KsLoadManager.NETWORK);
    }

    public String getProductName() {
        return "Ad";
    }

    public String getAdDescription() {
        return "Ad";
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage());
    }

    public String getAppIconUrl() {
        return "";
    }

    public int getVideoDuration() {
        return 0;
    }

    public float getAppScore() {
        return 0;
    }
}
