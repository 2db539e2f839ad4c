/*
 * Requests draw-feed ads from the Ks SDK for one mediation entry, wraps each returned KsDrawAd in
 * a KsExpressDrawFeedAd and hands the list to the draw listener. excute unpacks the argument array
 * into fields that the DrawAdListener reads when results arrive. Failures and empty results go to
 * transferCallback, which also receives the draw listener. When transferCallback is null, the
 * listener gets no error call, and only events and BI reports record the failure.
 */
package com.obvadex.ad.draw;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexExpressDrawFeedAd;
import com.obvadex.ad.callback.DrawFeedEvent;
import com.obvadex.ad.device.KsSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KsDrawFeedAd extends DrawFeedEvent {
    private DnAdTransferCallBack transferCallback;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.DrawFeedAdListener drawListener;
    private Object[] args;
    private Activity activity;

    private List<NewAdInfo.DataBean> dataList;
    private int adIndex;
    private NewAdInfo.DataBean dataBean;
    private String extraInfo = "";
    private String adTag;

    @Override
    public void excute(String type, Object ob) {
        // This log runs before the try, so it is written even if unpacking fails.
        LogUtils2.logDebug("执行快手Draw流广告:" + System.currentTimeMillis());
        try {
            args = (Object[]) ob;
            activity = (Activity) args[0];
            obvaDexAd = (ObvaDexAD) args[1];
            dataList = (List<NewAdInfo.DataBean>) args[2];
            drawListener = (ObvaDexAdNative.DrawFeedAdListener) args[3];
            adIndex = (int) args[4];
            transferCallback = (DnAdTransferCallBack) args[5];
            adTag = (String) args[6];
            dataBean = dataList.get(adIndex);
            extraInfo = dataBean.getExtra_info();
            // The SDK is initialised only while the helper's flag is unset, so a later entry with
            // a different app id does not re-initialise it.
            if (!KsSdkHelper.getInstance().initialized) {
                KsSdkHelper.getInstance().init(activity, dataBean.getUnionInfo().getAppId());
            }
            // The position id must parse as a long; a non-numeric id throws NumberFormatException
            // and ends in the 10016 path, and the ad count comes from the request object.
            KsScene scene = new KsScene.Builder(Long.parseLong(dataBean.getUnionInfo().getPositionId()))
                    .adNum(obvaDexAd.getCount()) // 请求广告数量
                    .build();
            KsLoadManager manager = KsAdSDK.getLoadManager();
            manager.loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils2.logDebugIf(true, "快手Draw流广告 获取失败：" + msg);
                    // Without a transfer callback, an SDK error reaches drawListener not at all.
                    if (transferCallback != null) {
                        transferCallback.onErrorDrawFeed(dataList, adIndex, code, msg, adTag, obvaDexAd.getPositionid(), drawListener);
                    }
                    dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, code + "", msg, adTag, extraInfo);
                    reportDrawBi("快手", adTag, obvaDexAd, "rade", msg);
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> ksDrawAds) {
                    // A null list and an empty list are both treated as a failure with code 10003.
                    if (ksDrawAds == null || ksDrawAds.isEmpty()) {
                        LogUtils2.logDebug("快手Draw流广告 广告数据为空");
                        if (transferCallback != null) {
                            transferCallback.onErrorDrawFeed(dataList, adIndex, 10003, "暂时没有获取到合适的广告，请稍后再试!", adTag, obvaDexAd.getPositionid(), drawListener);
                        }
                        dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, 10003 + "", "快手list返回为null" + "", adTag, extraInfo);
                        reportDrawBi("快手", adTag, obvaDexAd, "rade", "快手返回的list为空");

                    } else {
                        LogUtils2.logDebug("快手Draw流广告 获取成功,返回的广告：" + ksDrawAds.size());
                        List<ObvaDexExpressDrawFeedAd> adList = new ArrayList<>();
                        // Every wrapper shares this request's obvaDexAd, dataBean and adTag, so
                        // its click and show events are credited to this entry.
                        for (KsDrawAd ad : ksDrawAds) {
                            adList.add(new KsExpressDrawFeedAd(activity, ad, obvaDexAd, dataBean, adTag));
                        }
                        // 16 matches the value KsExpressDrawFeedAd.adFrom returns for each item.
                        notifyDrawLoad(adList, 16, drawListener);
                        dispatchDrawEvent(activity, "rads", obvaDexAd, dataBean, "", "", adTag, extraInfo);
                        reportDrawBi("快手", adTag, obvaDexAd, "rads", "");
                    }
                }
            });
            // Sent right after loadDrawAd is called, so it can arrive before or after the load
            // callbacks.
            dispatchDrawEvent(activity, "radac", obvaDexAd, dataBean, "", "", adTag, extraInfo);
            reportDrawBi("快手", adTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            String errorMsg = StorageUtils.getStackTrace(e);
            LogUtils2.logError("快手Draw流广告 异常:" + errorMsg);
            if (transferCallback != null) {
                // The receiver gets a fixed message, while the stack trace goes only into the
                // separate event on the next lines.
                transferCallback.onErrorDrawFeed(dataList, adIndex, 10016, "获取广告发生了异常错误！", adTag, obvaDexAd.getPositionid(), drawListener);
            }
            dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, 10016 + "", "获取广告发生了异常错误！", adTag, extraInfo);
            dispatchDrawEvent(activity, "adep", null, null, 10016 + "", errorMsg, adTag, extraInfo);
            reportDrawBi("快手", adTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
