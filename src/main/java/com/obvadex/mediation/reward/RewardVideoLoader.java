/*
 * Runs one reward video request through the com.qq.e SDK for a single entry of a mediation list
 * and relays its lifecycle to the rest of the program. excute unpacks the caller's argument array,
 * initializes the SDK with the chosen entry's app id, builds the ad for its position id and starts
 * loading. The anonymous listener shows the ad on load and forwards later events to the app's
 * listener. It also sends a dispatch and a BI report for each event, keyed by the same event
 * string. The loadSuccess flag, shared by those callbacks, decides who is told about an error.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

public class RewardVideoLoader extends AdCallbackDispatcher {

    /**
     * Set true by the show, expose, reward, click, complete and close callbacks and reset at the
     * end of onError. This lets an error after display go to the app's listener, while an error
     * before display goes to the transfer callback.
     */
    private boolean loadSuccess = false;
    ObvaDexAdNative.RewardVideoAdListener rewardListener;
    public ObvaDexAD adInfo;
    private Activity activity;
    /**
     * Stays 0 unless params[4] is read. If excute throws before that, the catch block reports
     * whatever index is stored here.
     */
    private int adIndex = 0;
    private List<NewAdInfo.DataBean> dataBeans;
    private NewAdInfo.DataBean currentAd;
    private String adTag;
    private DnAdTransferCallBack transferCallback;
    private RewardVideoAD rewardVideoAd;
    private String appId;
    private String positionId;
    private Object[] params;
    private String extraInfo;

    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行优量汇激励视频广告 :" + System.currentTimeMillis());
            // Expected params layout: [0] Activity, [1] ObvaDexAD, [2] data bean list, [3]
            // listener, [4] index, [5] transfer callback, [6] tag. A bad cast or index throws into
            // the catch below.
            params = (Object[]) args;
            activity = (Activity) params[0];
            adInfo = (ObvaDexAD) params[1];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            adIndex = (int) params[4];
            // An index outside the list throws into the catch block. In that case currentAd keeps
            // its previous value, which is null on a first call.
            currentAd = dataBeans.get(adIndex);

            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallback = (DnAdTransferCallBack) params[5];
            adTag = (String) params[6];
            appId = currentAd.getUnionInfo().getAppId();
            positionId = currentAd.getUnionInfo().getPositionId();
            extraInfo = currentAd.getExtra_info();

            // The SDK manager is initialized with this entry's app id before the ad object for its
            // position id is created.
            GDTADManager.getInstance().initWith(activity, appId);
            // The callbacks read this object's fields when they run, not when they are created. A
            // later excute on the same instance changes what callbacks still pending for an
            // earlier request will see.
            rewardVideoAd = new RewardVideoAD(activity, positionId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    //广告数据加载成功回调
                    LogUtils2.logDebug("优量汇激励视频广告 onADLoad！");
                    // The ad is shown as soon as its data loads, so the app never makes a separate
                    // show call.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.showAD();
                    }
                    // Every event uses the same pair of calls, a dispatch and then a BI report,
                    // with one event key. Success events pass empty strings for the code and the
                    // message.
                    dispatchRewardAd(activity, "rads", adInfo, currentAd, "", "", adTag, extraInfo);
                    reportRewardVideoBi("广点通", adTag, adInfo, "rads", "");
                }

                @Override
                public void onVideoCached() {
                    //缓存结束时的回调
                    LogUtils2.logDebug("优量汇激励视频广告 onVideoCached！");
                }

                @Override
                public void onADShow() {
                    //广告展示时的回调
                    LogUtils2.logDebug("优量汇激励视频广告 onADShow！");
                    // Only marks the ad as displayed. The app's listener is first notified on
                    // exposure.
                    loadSuccess = true;
                }

                @Override
                public void onADExpose() {
                    //广告曝光时的回调
                    LogUtils2.logDebug("优量汇激励视频广告 onADExpose");
                    loadSuccess = true;
                    notifyAdShow(rewardListener);
                    dispatchRewardAd(activity, "exads", adInfo, currentAd, "", "", adTag, extraInfo);
                    reportRewardVideoBi("广点通", adTag, adInfo, "exads", "");
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    //给用户奖励时的回调
                    LogUtils2.logDebug("优量汇激励视频广告 onReward");
                    loadSuccess = true;
                    // The tag is stored on the config singleton before the reward is reported and
                    // the listener receives the verified reward.
                    AdSdkConfig.getInstance().appListCache = adTag;
                    HttpReporter.reportRewardVideo(adTag, adInfo.getPositionid());
                    notifyRewardVerify(true, rewardListener);
                    dispatchRewardAd(activity, "adreward", adInfo, currentAd, "", "", adTag, extraInfo);
                    reportRewardVideoBi("广点通", adTag, adInfo, "adreward", "");
                }

                @Override
                public void onADClick() {
                    //广告点击时回调
                    LogUtils2.logDebug("优量汇激励视频广告 onADClick");
                    loadSuccess = true;
                    notifyAdVideoBarClick(rewardListener);
                    dispatchRewardAd(activity, "ckads", adInfo, currentAd, "", "", adTag, extraInfo);
                    reportRewardVideoBi("广点通", adTag, adInfo, "ckads", "");
                }

                @Override
                public void onVideoComplete() {
                    //视频播放完成时回调
                    LogUtils2.logDebug("优量汇激励视频广告 onVideoComplete");
                    loadSuccess = true;
                    notifyVideoComplete(rewardListener);
                    dispatchRewardAd(activity, "exadvs", adInfo, currentAd, "", "", adTag, extraInfo);
                    reportRewardVideoBi("广点通", adTag, adInfo, "exadvs", "");
                }

                @Override
                public void onADClose() {
                    //广告全屏页被关闭时回调
                    LogUtils2.logDebug("优量汇激励视频广告 onADClose");
                    loadSuccess = true;
                    notifyAdClose(rewardListener);
                    dispatchRewardAd(activity, "adclose", adInfo, currentAd, "", "", adTag, extraInfo);
                    reportRewardVideoBi("广点通", adTag, adInfo, "adclose", "");
                }

                @Override
                public void onError(AdError adError) {
                    String errorMsg = "";
                    int code = 0;
                    if (adError != null) {
                        code = adError.getErrorCode();
                        errorMsg = adError.getErrorMsg();
                    }
                    LogUtils2.logDebug("优量汇激励视频广告 出错了：" + errorMsg);
                    // For example, an error after onADExpose goes to notifyError. An error before
                    // any display passes the whole list and current index to the transfer callback
                    // instead.
                    if (loadSuccess) {
                        LogUtils2.logDebugIf(true, "GDT Video isLoadSuccess is true");
                        notifyError(code, errorMsg, rewardListener);
                    } else {
                        LogUtils2.logDebugIf(true, "GDT Video isLoadSuccess is false");
                        // A throw from the transfer callback is caught here, so the error dispatch
                        // and report below still run.
                        try {
                            transferCallback.onErrorRewardVideo(dataBeans, adIndex, code, errorMsg, adTag, adInfo.getPositionid());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    loadSuccess = false;
                    // The dispatch carries the fixed code "10001" whatever code the SDK gave. The
                    // SDK code reaches only the listener or the transfer callback.
                    dispatchRewardAd(activity, "rade", adInfo, currentAd, "10001", errorMsg, adTag, extraInfo);
                    reportRewardVideoBi("广点通", adTag, adInfo, "rade", errorMsg);
                }
            }, false);
            rewardVideoAd.loadAD();
            // Sent once loadAD returns, independent of whether any load callback has fired yet.
            dispatchRewardAd(activity, "radac", adInfo, currentAd, "", "", adTag, extraInfo);
            reportRewardVideoBi("广点通", adTag, adInfo, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            String errorMsg = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("优量汇激励视频广告 抛出了异常:" + errorMsg);
            // The inner try means that a throw from the callback, or from reading the position id,
            // cannot stop the dispatches below.
            try {
                if (transferCallback != null) {
                    transferCallback.onErrorRewardVideo(dataBeans, adIndex, 10014,
                            errorMsg, adTag, adInfo.getPositionid());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            dispatchRewardAd(activity, "rade", adInfo, currentAd, "10014", "获取广告发生了异常错误！", adTag, extraInfo);
            // A second dispatch passes null ad objects and the full stack trace as its message,
            // while the one above carries a fixed message.
            dispatchRewardAd(activity, "adep", null, null, "10014", errorMsg, adTag, extraInfo);
            reportRewardVideoBi("广点通", adTag, adInfo, "rade", "获取广告发生了异常错误！");
        }
    }
}
