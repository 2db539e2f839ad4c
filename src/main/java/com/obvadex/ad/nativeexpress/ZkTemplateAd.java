/*
 * Wraps a ZKInfoTemplateAd behind the ObvaDexNativeExpressAd interface. destroy, getExpressAdView
 * and render pass straight through to the wrapped ad. setExpressInteractionListener installs a ZK
 * listener that relays click, close and show to the caller and sends each of them as a feed event
 * and BI report. Render results are relayed only to the caller.
 */
package com.obvadex.ad.nativeexpress;

import android.content.Context;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ad.callback.FeedEventDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.obvadex.zkad.bean.ZKInfoTemplateAd;

/**
 * Adapts a ZKInfoTemplateAd to ObvaDexNativeExpressAd. Interaction callbacks are forwarded to the
 * caller's listener and are also sent as feed events.
 */
public class ZkTemplateAd extends FeedEventDispatcher implements ObvaDexNativeExpressAd {
    private Context context;
    private ZKInfoTemplateAd zkAd;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private String appId;

    //构造方法
    public ZkTemplateAd(Context context, ZKInfoTemplateAd zkAd, ObvaDexAD obvaDexAd, NewAdInfo.DataBean adInfo, String appId) {
        this.context = context;
        this.zkAd = zkAd;
        this.obvaDexAd = obvaDexAd;
        this.adInfo = adInfo;
        this.appId = appId;
    }

    @Override
    public void destroy() {
        zkAd.destroy();
    }

    @Override
    public View getExpressAdView() {
        return zkAd.getAdView();
    }

    @Override
    public void render() {
        LogUtils2.logDebugIf(true, "多牛信息流模板广告 render");
        zkAd.render();

    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener interactionListener) {
        zkAd.setInfoTemplateListener(new ZKInfoTemplateAd.InfoTempAdInteractionListener() {
            @Override
            public void onAdClick() {
                try {
                    LogUtils2.logDebug("多牛信息流模板广告onAdClicked");
                    interactionListener.onAdClicked();
                    dispatchFeedEvent(context, "ckads", obvaDexAd, adInfo, "", "", appId, adInfo.getExtra_info());
                    reportFeedBI("直客", appId, obvaDexAd, "ckads", "");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClose() {
                try {
                    LogUtils2.logDebug("多牛信息流模板广告 onAdClose");
                    interactionListener.onAdClose();
                    dispatchFeedEvent(context, "adclose", obvaDexAd, adInfo, "", "", appId, adInfo.getExtra_info());
                    reportFeedBI("直客", appId, obvaDexAd, "adclose", "");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onAdShow() {
                try {
                    LogUtils2.logDebug("多牛信息流模板广告 onAdShow");
                    interactionListener.onAdShow();
                    dispatchFeedEvent(context, "exads", obvaDexAd, adInfo, "", "", appId, adInfo.getExtra_info());
                    reportFeedBI("直客", appId, obvaDexAd, "exads", "");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRenderFail(String s, int i) {
                LogUtils2.logDebug("多牛信息流模板广告 onRenderFail:" + s);
                interactionListener.onRenderFail(s, i);
            }

            @Override
            public void onRenderSuccess(View view, int i) {
                LogUtils2.logDebug("多牛信息流模板广告 onRenderSuccess");
                interactionListener.onRenderSuccess();
            }
        });
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {

    }

    @Override
    public int getAdFrom() {
        return 0;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }
}
