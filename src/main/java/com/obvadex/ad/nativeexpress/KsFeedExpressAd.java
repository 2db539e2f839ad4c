/*
 * Adapts a KsFeedAd template feed ad to the ObvaDexNativeExpressAd interface. Setting the
 * interaction listener installs an SDK listener that forwards click, show and dislike to the
 * caller's listener, then dispatches and reports the same event through the inherited
 * dispatchFeedEvent and reportFeedBI helpers. Because render() does nothing, render success is
 * signalled by a delayed post instead, and the ad view is taken straight from the SDK object.
 */
package com.obvadex.ad.nativeexpress;

import android.content.Context;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ad.callback.FeedEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;

/**
 * 快手信息流模板广告
 */
public class KsFeedExpressAd extends FeedEventDispatcher implements ObvaDexNativeExpressAd {

    private Context context;
    private KsFeedAd ksFeedAd;

    private ObvaDexAD obvaDexAd;

    private String sourceTag;
    private NewAdInfo.DataBean adData;


    public KsFeedExpressAd(Context context, KsFeedAd ksFeedAd, ObvaDexAD obvaDexAd, NewAdInfo.DataBean adData, String sourceTag) {
        this.context = context;
        this.ksFeedAd = ksFeedAd;
        this.obvaDexAd = obvaDexAd;
        this.adData = adData;
        this.sourceTag = sourceTag;
    }

    @Override
    public void setExpressInteractionListener(final ExpressAdInteractionListener interactionListener) {
        // render() is a no-op for this ad, so onRenderSuccess is posted to the main handler 1000
        // ms after this call; no path here ever reports a render failure.
        AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess();
                }
            }
        }, 1000);

        // Video plays muted and starts automatically even on mobile data.
        KsAdVideoPlayConfig adVideoPlayConfig = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)//设置播放时是否开启声音
                .dataFlowAutoStart(true)// 数据流量下是否自动播放
                .build();
        ksFeedAd.setVideoPlayConfig(adVideoPlayConfig);
        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("快手信息流模板广告 onAdClicked");
                if (interactionListener != null) {
                    interactionListener.onAdClicked();
                }
                // Each event reads adData's extra info, so adData must be non-null once any SDK
                // callback can fire.
                dispatchFeedEvent(context, "ckads", obvaDexAd, adData, "", "", sourceTag, adData.getExtra_info());
                reportFeedBI("快手", sourceTag, obvaDexAd, "ckads", "");
            }

            @Override
            public void onAdShow() {
                LogUtils2.logDebug("快手信息流模板广告 onAdShow");
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
                dispatchFeedEvent(context, "exads", obvaDexAd, adData, "", "", sourceTag, adData.getExtra_info());
                reportFeedBI("快手", sourceTag, obvaDexAd, "exads", "");
            }

            @Override
            public void onDislikeClicked() {
                // The dislike button counts as a close: it reaches the caller as onAdClose and is
                // dispatched and reported with the "adclose" code.
                LogUtils2.logDebug("快手信息流模板广告 onAdClose");
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
                dispatchFeedEvent(context, "adclose", obvaDexAd, adData, "", "", sourceTag, adData.getExtra_info());
                reportFeedBI("快手", sourceTag, obvaDexAd, "adclose", "");
            }
        });
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener videoListener) {

    }

    @Override
    public int getInteractionType() {
        // Always 0 for this adapter; no interaction type is read from the SDK.
        return 0;
    }

    @Override
    public void render() {

    }

    @Override
    public View getExpressAdView() {
        // Asks ksFeedAd for its feed view with the stored context on every call.
        return ksFeedAd.getFeedView(context);
    }

    @Override
    public int getAdFrom() {
        return 16;
    }

    /**
     * No teardown is done for this ad.
     */
    @Override
    public void destroy() {
    }
}
