/*
 * Wraps one loaded SDK express draw ad behind the ObvaDexExpressDrawFeedAd interface, so callers
 * never handle the SDK type. Each method first checks that the wrapped ad is non-null; when it is
 * null, the method does nothing or returns 0 or null. The interaction and video listener setters
 * install SDK listeners that forward each callback to the caller's listener. For clicks, shows,
 * render failures and video errors, they also report tracking events with the position data given
 * at construction.
 */
package com.obvadex.ad.draw;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.callback.DrawEvent;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexExpressDrawFeedAd;

import java.util.Map;

/**
 * 穿山甲模板头条draw流广告适配
 */
public class ExpressDrawAd extends DrawEvent implements ObvaDexExpressDrawFeedAd {
    private TTNativeExpressAd expressAd;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private String adChannel;

    /**
     * DrawFeedAdLoader builds one instance per SDK ad, and all of them share the same obvaDexAd,
     * dataBean and channel references.
     */
    public ExpressDrawAd(Activity activity, TTNativeExpressAd expressAd, ObvaDexAD obvaDexAd, NewAdInfo.DataBean dataBean, String adChannel) {
        this.activity = activity;
        this.expressAd = expressAd;
        this.obvaDexAd = obvaDexAd;
        this.dataBean = dataBean;
        this.adChannel = adChannel;
    }

    @Override
    public void destroy() {
        if (isAdAvailable()) {
            expressAd.destroy();
        }
    }

    @Override
    public View getExpressAdView() {
        View view = null;
        if (isAdAvailable()) {
            view = expressAd.getExpressAdView();
        }
        return view;
    }

    @Override
    public int getImageMode() {
        // 0 is returned when there is no wrapped ad, so callers cannot tell that case from an SDK
        // value of 0.
        int value = 0;
        if (isAdAvailable()) {
            value = expressAd.getImageMode();
        }
        return value;
    }

    @Override
    public int getInteractionType() {
        int type = 0;
        if (isAdAvailable()) {
            type = expressAd.getInteractionType();
        }
        return type;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (isAdAvailable()) {
            return expressAd.getMediaExtraInfo();
        }
        return null;
    }

    @Override
    public int adFrom() {
        // Always 3, the same value DrawFeedAdLoader passes to onDrawFeedAdLoad with the list of
        // these wrappers.
        return 3;
    }

    @Override
    public void render() {
        if (isAdAvailable()) {
            expressAd.render();
        }
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {

        if (isAdAvailable()) {
            expressAd.setCanInterruptVideoPlay(canInterruptVideoPlay);
        }
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        if (isAdAvailable()) {
            // The wrapper listener is installed even when listener is null, so tracking events are
            // still reported; each forward to the caller is null-checked.
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    LogUtils2.logDebug("头条Draw流广告 onAdClicked");
                    if (null != listener) {
                        listener.onAdClicked();
                    }
                    // A click reports "ckads" through both dispatchDrawEvent and reportDrawBi, and
                    // the extra info is read from dataBean when the click happens.
                    dispatchDrawEvent(activity, "ckads", obvaDexAd, dataBean, "", "", adChannel, dataBean.getExtra_info());
                    reportDrawBi("穿山甲", adChannel, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtils2.logDebug("头条Draw流广告onAdShow");
                    if (null != listener) {
                        listener.onAdShow();
                    }
                    //上报点位
                    dispatchDrawEvent(activity, "exads", obvaDexAd, dataBean, "", "", adChannel, dataBean.getExtra_info());
                    reportDrawBi("穿山甲", adChannel, obvaDexAd, "exads", "");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils2.logDebug("头条Draw流广告 模板渲染失败：" + msg);
                    if (null != listener) {
                        // A render failure is reported with the same "rade" event used for load
                        // failures, carrying the SDK code and message.
                        listener.onRenderFail(view, msg, code);
                    }
                    //上报点位
                    dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, code + "", msg, adChannel, dataBean.getExtra_info());
                    reportDrawBi("穿山甲", adChannel, obvaDexAd, "rade", msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // A successful render is only forwarded to the caller; no event is reported.
                    LogUtils2.logDebug("头条Draw流广告 模板渲染成功!");
                    if (null != listener) {
                        listener.onRenderSuccess(view, width, height);
                    }
                }
            });
        }
    }

    @Override
    public void setSlideIntervalTime(int slideIntervalTime) {
        if (isAdAvailable()) {
            expressAd.setSlideIntervalTime(slideIntervalTime);
        }
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener videoAdListener) {
        if (isAdAvailable()) {
            // Unlike the interaction wrapper, these callbacks call videoAdListener without a null
            // check, so the listener must be non-null by the time the SDK starts sending video
            // events.
            expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onClickRetry() {
                    LogUtils2.logDebug("draw onClickRetry：");
                    videoAdListener.onClickRetry();
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    videoAdListener.onProgressUpdate(current, duration);
                }

                @Override
                public void onVideoAdComplete() {
                    LogUtils2.logDebug("draw onVideoAdComplete：");
                    videoAdListener.onVideoAdComplete();
                }

                @Override
                public void onVideoAdContinuePlay() {
                    LogUtils2.logDebug("draw onVideoAdContinuePlay：");
                    videoAdListener.onVideoAdContinuePlay();
                }

                @Override
                public void onVideoAdPaused() {
                    LogUtils2.logDebug("draw onVideoAdPaused：");
                    videoAdListener.onVideoAdPaused();
                }

                @Override
                public void onVideoAdStartPlay() {
                    LogUtils2.logDebug("draw onVideoAdStartPlay：");
                    videoAdListener.onVideoAdStartPlay();
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    // Only video errors are reported, and only through dispatchDrawEvent with the
                    // error code and an empty message; extraCode goes to the listener alone.
                    LogUtils2.logDebug("draw onVideoError：" + errorCode);
                    videoAdListener.onVideoError(errorCode, extraCode);
                    //上报点位
                    dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, errorCode + "", "", adChannel, dataBean.getExtra_info());
                }

                @Override
                public void onVideoLoad() {
                    LogUtils2.logDebug("draw onVideoLoad：");
                    videoAdListener.onVideoLoad();
                }
            });
        }
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (isAdAvailable()) {
            expressAd.showInteractionExpressAd(activity);
        }
    }

    /**
     * Every public method except adFrom gates on this check. expressAd is assigned only in the
     * constructor, so the result is fixed for each instance.
     */
    private boolean isAdAvailable() {
        return expressAd != null;
    }

}
