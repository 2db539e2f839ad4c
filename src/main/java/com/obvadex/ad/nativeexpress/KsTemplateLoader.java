/*
 * Loads KS feed ads as native express templates for one request passed in as an Object array.
 * excute unpacks the array, initializes the KS SDK if it is not yet initialized, and requests
 * adCount ads for the position id. Each returned KsFeedAd is wrapped in KsFeedExpressAd and
 * delivered to the transfer callback, and a shortfall is reported as single-ad errors. Load and
 * failure outcomes are also sent through dispatchTemplateEvent and reportTemplateBI. The listener
 * reads the fields set in excute.
 */
package com.obvadex.ad.nativeexpress;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.callback.TemplateEventDispatcher;
import com.obvadex.ad.device.KsSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KsTemplateLoader extends TemplateEventDispatcher {

    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private DnAdTransferCallBack callBack;
    private String channel;
    private int adCount;
    private String positionId;
    private String extraInfo;
    private Object[] params;
    private int sourceType = 0;
    /**
     * Count of requested ads the SDK did not return, recomputed on each non-empty load.
     */
    private int remainingCount;

    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行快手信息流模板广告:" + System.currentTimeMillis());
            //解析参数
            params = (Object[]) args;
            this.activity = (Activity) params[0];
            this.obvaDexAd = (ObvaDexAD) params[1];
            this.adInfo = (NewAdInfo.DataBean) params[2];
            this.callBack = (DnAdTransferCallBack) params[3];
            this.sourceType = (int) params[4];
            this.channel = (String) params[6];
            this.adCount = (int) params[7];

            this.positionId = this.adInfo.getUnionInfo().getPositionId();
            this.extraInfo = this.adInfo.getExtra_info();

            //快手SDK初始化
            if (!KsSdkHelper.getInstance().initialized) {
                KsSdkHelper.getInstance().init(this.activity, this.adInfo.getUnionInfo().getAppId());
            }

            // i. 配置请求参数信息
            KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                    .adNum(adCount) // 请求信息流广告数量
                    .build();

            //ii. 使用SDK 提供的KsAdSDK.getLoadManager() 调用loadConfigFeedAd 完成信息流的加载
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onFeedAdLoad(List<KsFeedAd> adList) {
                    if (adList.size() > 0) {
                        // Example: adCount 4 and 3 returned ads give remainingCount 1. That means
                        // three success callbacks, one "rads", then one error with count 1.
                        remainingCount = adCount - adList.size();
                        List<ObvaDexNativeExpressAd> obvaDexExpressAdList = new ArrayList<>();
                        for (KsFeedAd express : adList) {
                            obvaDexExpressAdList.add(new KsFeedExpressAd(activity, express, obvaDexAd, adInfo, channel));
                        }
                        for (ObvaDexNativeExpressAd expressAd : obvaDexExpressAdList) {
                            // Each wrapped ad is delivered on its own before the single "rads"
                            // event for the batch.
                            callBack.onTemplateExpressScuccess(expressAd);
                        }
                        dispatchTemplateEvent(activity, "rads", obvaDexAd, adInfo, "", "", channel, extraInfo);
                        reportTemplateBI("快手", channel, obvaDexAd, "rads", "");
                        //是否缺省
                        if (remainingCount > 0) {
                            // Each missing ad gets its own error call with count 1.
                            for (int i = 0; i < remainingCount; i++) {
                                callBack.onTemplateExpressError(1, "KS NO AD");
                            }
                        }
                    } else {
                        // An empty list reports all adCount ads as failed.
                        if (callBack != null) {
                            callBack.onTemplateExpressError(adCount, "KS NO AD");
                        }
                        dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "", "KS NO AD", channel, extraInfo);
                        reportTemplateBI("快手", channel, obvaDexAd, "rade", "KS NO AD");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // A load error reports the whole adCount as failed and uses the SDK code as
                    // the event code.
                    LogUtils2.logDebug("快手信息流模板广告 onNoAD: " + positionId + "Code:" + code + "   errMsg:" + msg);
                    if (callBack != null) {
                        callBack.onTemplateExpressError(adCount, msg);
                    }
                    dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "" + code, "" + msg, channel, extraInfo);
                    reportTemplateBI("快手", channel, obvaDexAd, "rade", msg);
                }
            });
            // Sent once the request is handed to the SDK, whatever its outcome.
            dispatchTemplateEvent(activity, "radac", obvaDexAd, adInfo, "", "", channel, extraInfo);
            reportTemplateBI("快手", channel, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            // Setup failures, including a bad cast or parse, land here. The callback call has its
            // own try, so the events and BI report still follow. "adep" carries the stack trace.
            e.printStackTrace();
            String error = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("快手信息流模板广告 抛出异常:" + error);
            try {
                if (callBack != null) {
                    callBack.onTemplateExpressError(adCount, "信息流模板广告发生了未知错误");
                }
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
            dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "10013", "信息流模板广告发生了未知错误", channel, extraInfo);
            dispatchTemplateEvent(activity, "adep", null, null, "10013", error, channel, extraInfo);
            reportTemplateBI("快手", channel, obvaDexAd, "rade", "信息流模板广告发生了未知错误");
        }
    }
}
