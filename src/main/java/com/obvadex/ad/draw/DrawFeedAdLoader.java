/*
 * Loads template draw-feed ads through the ByteDance open ad SDK for one entry of a config list,
 * and reports each stage of the load. excute unpacks the caller's argument array into fields and
 * picks the entry at adIndex. It then initializes the SDK through CsjSdkHelper, and only a
 * successful init leads on to loadExpressAd, which requests the ads and wraps each returned ad in
 * an ExpressDrawAd. Every failure path reports a "rade" event and, when a transfer callback was
 * supplied, hands it the list, the index and the listener. The init and load callbacks read the
 * fields when they fire, so a later excute call changes what they see.
 */
package com.obvadex.ad.draw;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.callback.DrawFeedEvent;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexExpressDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲模板头条draw流广告适配
 */
public class DrawFeedAdLoader extends DrawFeedEvent {

    private Activity activity;
    private Object[] params;
    private DnAdTransferCallBack transferCallback;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private List<NewAdInfo.DataBean> dataBeanList;
    private int adIndex;
    private String adChannel;
    private TTAdNative adNative;
    private ObvaDexAdNative.DrawFeedAdListener feedListener;
    private String appId;
    private String positionId;
    /**
     * Cached once from the chosen entry, whereas ExpressDrawAd rereads dataBean.getExtra_info() at
     * each event.
     */
    private String extraInfo;

    /**
     * param must be an Object[] in this order: activity, ObvaDexAD, list of DataBean,
     * DrawFeedAdListener, index, transfer callback, channel. A wrong type, a short array or an
     * out-of-range index throws, and the catch below handles it.
     */
    @Override
    public void excute(String event_name, Object param) {
        LogUtils2.logDebug("执行头条Draw流广告:" + System.currentTimeMillis());
        try {
            this.params = (Object[]) param;
            this.activity = (Activity) params[0];
            this.obvaDexAd = (ObvaDexAD) params[1];
            this.dataBeanList = (List<NewAdInfo.DataBean>) params[2];
            this.feedListener = (ObvaDexAdNative.DrawFeedAdListener) params[3];
            // The cast unboxes an Integer, so a null or non-Integer element throws and falls into
            // the catch.
            this.adIndex = (int) params[4];
            this.transferCallback = (DnAdTransferCallBack) params[5];
            this.adChannel = (String) params[6];
            // adIndex selects the entry whose union info and download flag drive this load; an
            // index outside the list throws IndexOutOfBoundsException, which the catch below
            // handles.
            this.dataBean = dataBeanList.get(adIndex);
            this.extraInfo = dataBean.getExtra_info();
            appId = dataBean.getUnionInfo().getAppId();
            positionId = dataBean.getUnionInfo().getPositionId();
            // A download tip of 0 initializes the SDK with the download flag false; any other
            // value, negatives included, passes true. The two branches differ only in that flag
            // and their log lines.
            if (dataBean.getDownload_tip() == 0) {
                //初始化穿山甲，不显示app下载信息
                CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String onError) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + onError);
                        if (null != transferCallback) {
                            // Code 10018 marks an init failure. The whole list and the current
                            // index go along with the listener, so the receiver knows which entry
                            // failed.
                            transferCallback.onErrorDrawFeed(dataBeanList, adIndex, 10018, onError, adChannel,
                                    obvaDexAd.getPositionid(), feedListener);
                        }
                        dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, "10018", onError + "", adChannel, extraInfo);
                        reportDrawBi("穿山甲", adChannel, obvaDexAd, "rade", onError);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                        // Loading starts only after init succeeds, because loadExpressAd takes its
                        // ad manager from CsjSdkHelper.
                        loadExpressAd();
                    }
                });
            } else {
                //显示app下载信息
                CsjSdkHelper.initCsj(activity, appId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String onError) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + onError);
                        if (null != transferCallback) {
                            transferCallback.onErrorDrawFeed(dataBeanList, adIndex, 10018, onError, adChannel,
                                    obvaDexAd.getPositionid(), feedListener);
                        }
                        //上报点位
                        dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, "10018", onError + "", adChannel, extraInfo);
                        reportDrawBi("穿山甲", adChannel, obvaDexAd, "rade", onError);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logError("穿山甲初始化成功");
                        loadExpressAd();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String error = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("头条Draw流广告 异常:" + error);
            String errorMsg = "获取广告发生了异常错误！";
            if (null != transferCallback) {
                transferCallback.onErrorDrawFeed(dataBeanList, adIndex, 10016, errorMsg, adChannel,
                        obvaDexAd.getPositionid(), feedListener);
            }
            // Two events are sent here: "rade" with the short message and the ad's position data,
            // then "adep" with the full stack trace and a null ad and entry.
            dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, "10016", errorMsg, adChannel, extraInfo);
            //上报点位
            dispatchDrawEvent(activity, "adep", null, null, "10016", error, adChannel, extraInfo);
            reportDrawBi("穿山甲", adChannel, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

    private void loadExpressAd() {
        // A new native loader is created for each load, bound to the stored activity.
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        LogUtils2.logDebug("width:" + obvaDexAd.getExpressViewWidth() + "height:" + obvaDexAd.getExpressViewHeight());
        // Width and height are cast to int, which drops any fraction: 360.7 by 640.2 becomes 360
        // by 640. The code id is the entry's union position id, the same value held in positionId.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(dataBean.getUnionInfo().getPositionId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize((int) obvaDexAd.getExpressViewWidth(), (int) obvaDexAd.getExpressViewHeight())
                .setAdCount(obvaDexAd.getCount())
                .build();
        // The "radac" events after this call are sent as soon as loadExpressDrawFeedAd returns,
        // whatever the later outcome, so they count requests rather than results.
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils2.logDebug("头条Draw流广告 获取失败：" + msg);
                if (null != transferCallback) {
                    transferCallback.onErrorDrawFeed(dataBeanList, adIndex, code, msg, adChannel, obvaDexAd.getPositionid(), feedListener);
                }
                dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, code + "", msg, adChannel, extraInfo);
                reportDrawBi("穿山甲", adChannel, obvaDexAd, "rade", msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated as a failure with code 10003, not delivered as
                // zero ads.
                if (ads != null && !ads.isEmpty()) {
                    LogUtils2.logDebug("头条Draw流广告 获取成功 返回广告的数量：" + ads.size());
                    List<ObvaDexExpressDrawFeedAd> list = new ArrayList<>();
                    for (TTNativeExpressAd ttNativeExpressAd : ads) {
                        // All wrappers share the same obvaDexAd, dataBean and channel, so their
                        // reports carry identical position data.
                        list.add(new ExpressDrawAd(activity, ttNativeExpressAd, obvaDexAd, dataBean, adChannel));
                    }
                    // feedListener is called without a null check. The 3 passed here is the same
                    // value that each ExpressDrawAd returns from adFrom.
                    feedListener.onDrawFeedAdLoad(list, 3);
                    //上报点位
                    dispatchDrawEvent(activity, "rads", obvaDexAd, dataBean, "", "", adChannel, extraInfo);
                    reportDrawBi("穿山甲", adChannel, obvaDexAd, "rads", "");
                } else {
                    LogUtils2.logDebug("头条Draw流广告 ad is null：");
                    if (null != transferCallback) {
                        transferCallback.onErrorDrawFeed(dataBeanList, adIndex, 10003, "10003", adChannel
                                , obvaDexAd.getPositionid(), feedListener);
                    }
                    dispatchDrawEvent(activity, "rade", obvaDexAd, dataBean, "10003", "头条list返回为null", adChannel, extraInfo);
                    //上报点位
                    reportDrawBi("穿山甲", adChannel, obvaDexAd, "rade", "头条返回数据为空");
                }
            }
        });
        //上报点位
        dispatchDrawEvent(activity, "radac", obvaDexAd, dataBean, "", "", adChannel, extraInfo);
        reportDrawBi("穿山甲", adChannel, obvaDexAd, "radac", "");
    }

}
