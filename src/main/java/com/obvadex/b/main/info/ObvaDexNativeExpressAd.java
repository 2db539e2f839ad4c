package com.obvadex.b.main.info;

import android.view.View;

/** One express (template) feed ad, rendered by its network into getExpressAdView(). */
public interface ObvaDexNativeExpressAd {
    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setVideoAdListener(ExpressVideoAdListener listener);

    int getInteractionType();

    void render();

    View getExpressAdView();

    int getAdFrom();

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onRenderFail(String msg, int code);

        void onRenderSuccess();
    }

    interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int code, String msg);

        void onVideoAdStartPlay();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onVideoAdPaused();

        void onClickRetry();
    }
}
