/*
 * Adapts a TTNativeExpressAd template feed ad to ObvaDexNativeExpressAd.
 * setExpressInteractionListener registers the SDK's interaction listener and a dislike callback,
 * each forwarding to the caller's listener; click, show and dislike close are also dispatched and
 * reported through the inherited dispatchFeedEvent and reportFeedBI helpers. setVideoAdListener
 * forwards playback callbacks one to one, while render, getExpressAdView, getInteractionType and
 * destroy delegate straight to the SDK object. Register the interaction listener before render(),
 * since render results arrive only through it.
 */
package com.obvadex.ad.nativeexpress;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ad.callback.FeedEventDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;

/**
 * 穿山甲信息流模板广告
 */
public class TtNativeExpressAd extends FeedEventDispatcher implements ObvaDexNativeExpressAd {

    private TTNativeExpressAd ttAd;
    /**
     * Starts empty and takes the SDK's request_id on the first onAdShow; it is only assigned while
     * still empty, so later shows keep the first value.
     */
    private String requestId = "";
    private Context context;

    private ObvaDexAD obvaDexAd;
    private String sourceTag;
    private NewAdInfo.DataBean adData;

    public TtNativeExpressAd(Context context, TTNativeExpressAd ad, ObvaDexAD obvaDexAd, NewAdInfo.DataBean adData, String sourceTag) {
        this.context = context;
        this.ttAd = ad;
        this.obvaDexAd = obvaDexAd;
        this.adData = adData;
        this.sourceTag = sourceTag;
    }

    @Override
    public void setExpressInteractionListener(final ExpressAdInteractionListener interactionListener) {
        ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                LogUtils2.logDebug("穿山甲信息流模板广告 onAdClicked");
                if (interactionListener != null) {
                    interactionListener.onAdClicked();
                }
                dispatchFeedEvent(context, "ckads", obvaDexAd, adData, "", "", sourceTag, adData.getExtra_info());
                reportFeedBI("穿山甲", sourceTag, obvaDexAd, "ckads", "");
            }

            @Override
            public void onAdShow(View view, int i) {
                LogUtils2.logDebug("穿山甲信息流模板广告 onAdShow");
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
                String csjRequestId = (String) ttAd.getMediaExtraInfo().get("request_id");
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 show requestId:" + requestId);
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 show csjRequestId:" + csjRequestId);

                // Example: on the first show requestId is "" and becomes the SDK value, say "r1";
                // a second show reporting "r2" leaves it at "r1".
                if (TextUtils.isEmpty(requestId)) {
                    requestId = csjRequestId;
                }
                dispatchFeedEvent(context, "exads", obvaDexAd, adData, "", "", sourceTag, adData.getExtra_info());
                reportFeedBI("穿山甲", sourceTag, obvaDexAd, "exads", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils2.logDebug("穿山甲信息流模板广告 onRenderFail");
                if (interactionListener != null) {
                    // Render results go only to the caller; unlike click, show and close, nothing
                    // is dispatched or reported for them.
                    interactionListener.onRenderFail(msg, code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils2.logDebug("穿山甲信息流模板广告 onRenderSuccess");
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess();
                }
            }
        });
        // The dislike callback needs an Activity, so context is cast; if it is not one, the cast
        // throws, the Throwable is caught and printed, and dislike closes then produce no
        // callback, while the interaction listener set above stays registered.
        try {
            ttAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Any chosen dislike option counts as a close, whatever position, value or
                    // enforce flag the SDK passes.
                    LogUtils2.logDebug("穿山甲信息流模板广告 onAdClosed");
                    if (interactionListener != null) {
                        interactionListener.onAdClose();
                    }
                    dispatchFeedEvent(context, "adclose", obvaDexAd, adData, "", "", sourceTag, adData.getExtra_info());
                    reportFeedBI("穿山甲", sourceTag, obvaDexAd, "adclose", "");
                }

                // Cancelling or merely showing the dislike dialog emits no event.
                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each SDK video callback is logged and passed to videoListener when it is non-null; no events
     * are dispatched or reported for video.
     */
    @Override
    public void setVideoAdListener(final ExpressVideoAdListener videoListener) {
        ttAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 onVideoLoad");
                if (videoListener != null) {
                    videoListener.onVideoLoad();
                }
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告onVideoError");
                // The SDK's extraCode is dropped and a fixed message is sent instead, so the
                // caller only sees errorCode.
                if (videoListener != null)
                    videoListener.onVideoError(errorCode, "信息流模板视频播放广告发生了错误！");
            }

            @Override
            public void onVideoAdStartPlay() {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 onVideoAdStartPlay");
                if (videoListener != null) {
                    videoListener.onVideoAdStartPlay();
                }
            }

            @Override
            public void onVideoAdContinuePlay() {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 onVideoAdContinuePlay");
                if (videoListener != null) {
                    videoListener.onVideoAdContinuePlay();
                }
            }

            // Progress ticks are not forwarded to the caller.
            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoAdComplete() {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 onVideoAdComplete");
                if (videoListener != null) {
                    videoListener.onVideoAdComplete();
                }
            }

            @Override
            public void onVideoAdPaused() {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 onVideoAdPaused");
                if (videoListener != null) {
                    videoListener.onVideoAdPaused();
                }
            }

            @Override
            public void onClickRetry() {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 onClick");
                if (videoListener != null) {
                    videoListener.onClickRetry();
                }
            }
        });
    }

    @Override
    public int getInteractionType() {
        return ttAd.getInteractionType();
    }

    /**
     * Starts rendering; the outcome comes back as onRenderSuccess or onRenderFail on the listener
     * registered in setExpressInteractionListener.
     */
    @Override
    public void render() {
        ttAd.render();
    }

    @Override
    public View getExpressAdView() {
        return ttAd.getExpressAdView();
    }

    /**
     * Fixed source value for this adapter, 3, where the KsFeedAd adapter returns 16.
     */
    @Override
    public int getAdFrom() {
        return 3;
    }

    /**
     * Releases the SDK ad through ttAd.destroy().
     */
    @Override
    public void destroy() {
        ttAd.destroy();
    }
}
