package com.obvadex.b.main.info;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/** One draw (full-screen vertical video) feed ad. */
public interface ObvaDexExpressDrawFeedAd {
    int adFrom();

    void render();

    View getExpressAdView();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setVideoAdListener(ExpressVideoAdListener listener);

    void showInteractionExpressAd(Activity activity);

    void setCanInterruptVideoPlay(boolean canInterruptVideoPlay);

    void setSlideIntervalTime(int slideIntervalTime);

    Map<String, Object> getMediaExtraInfo();

    int getImageMode();

    void destroy();

    int getInteractionType();

    interface ExpressAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface ExpressVideoAdListener {
        void onClickRetry();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoError(int errorCode, int extraCode);

        void onVideoLoad();
    }
}
