/*
 * Loads a rewarded video through a ZKAdNative for one entry of a mediation ad list and shows it
 * once onVideoCached fires. Every SDK callback is mirrored to the app's reward listener, to
 * dispatchRewardAd with an event tag, and to reportRewardVideoBi. The request carries the
 * ObvaDexAD annotation only when one is present. The loadSuccess flag routes errors: before any
 * click, close, completion, exposure or reward callback, failures go back to the transfer callback
 * with the list and index, and after one, they go to the app listener.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;

import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.RewardVideoAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;
import com.obvadex.zkad.managers.ZKAdNative;

import java.util.List;

/**
 * description：直客激励视频
 */

public class ZkRewardVideo extends AdCallbackDispatcher {
    private Activity activity;
    public ObvaDexAD obvaDexAd;
    /**
     * Set by the click, close, completion, exposure and reward callbacks but not by onAdShow, and
     * never cleared, so once it is set every later error goes to the app listener.
     */
    private boolean loadSuccess = false;
    private ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private List<NewAdInfo.DataBean> adList;
    private NewAdInfo.DataBean adInfo;
    private int adIndex = 0;
    private DnAdTransferCallBack transferCallBack;
    /**
     * appId holds params[6] and is used as the source tag in every dispatch, report and transfer
     * call; positionId and extraInfo come from the list entry.
     */
    private String appId, positionId, extraInfo;
    private Object[] params;
    private ZkAdRequest request;


    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行星河激励视频广告: " + System.currentTimeMillis());
        try {
            params = (Object[]) args;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            adIndex = (int) params[4];
            // An out-of-range index throws here, before transferCallBack is assigned, so the catch
            // block skips the transfer call.
            adInfo = adList.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            appId = (String) params[6];

            positionId = adInfo.getUnionInfo().getPositionId();
            extraInfo = adInfo.getExtra_info();
            // The annotation is added only when non-null; otherwise the request carries only the
            // position id.
            if (obvaDexAd.getAnnotation() != null) {
                request = new ZkAdRequest.Builder().setPositionId(positionId).setAnnotation(obvaDexAd.getAnnotation()).build();
            } else {
                request = new ZkAdRequest.Builder().setPositionId(positionId).build();
            }
            // The listener below captures this local instance, and onVideoCached calls
            // showRewardAd on that same object.
            ZKAdNative zkAdNative = ZKAdManagerHolder.get().createZKAdNative();
            zkAdNative.loadRewardAd(activity, request, new RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    //奖励显示回调
                    LogUtils2.logDebug("星河激励视频广告 onAdShow");
                    dispatchRewardAd(activity, "rads", obvaDexAd, adInfo, "", "", appId, extraInfo);
                    reportRewardVideoBi("直客", appId, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdClicked() {
                    //奖励点击回调
                    LogUtils2.logDebug("星河激励视频广告 onAdClicked");
                    loadSuccess = true;
                    notifyAdVideoBarClick(rewardListener);
                    dispatchRewardAd(activity, "ckads", obvaDexAd, adInfo, "", "", appId, extraInfo);
                    reportRewardVideoBi("直客", appId, obvaDexAd, "ckads", "");

                }

                @Override
                public void onAdClose() {
                    //奖励关闭回调
                    LogUtils2.logDebug("星河激励视频广告 onAdClose");
                    loadSuccess = true;
                    notifyAdClose(rewardListener);
                    dispatchRewardAd(activity, "adclose", obvaDexAd, adInfo, "", "", appId, extraInfo);
                    reportRewardVideoBi("直客", appId, obvaDexAd, "adclose", "");
                }

                @Override
                public void onVideoComplete() {
                    //一次播放完成回调
                    LogUtils2.logDebug("星河激励视频广告 onVideoComplete");
                    loadSuccess = true;
                    notifyVideoComplete(rewardListener);
                    dispatchRewardAd(activity, "exadvs", obvaDexAd, adInfo, "", "", appId, extraInfo);
                    reportRewardVideoBi("直客", appId, obvaDexAd, "exadvs", "");
                }

                @Override
                public void onADLoad() {
                    //广告加载回调
                    LogUtils2.logDebug("星河激励视频广告 onADLoad");
                }

                @Override
                public void onVideoCached() {
                    //广告本地缓存完成回调
                    LogUtils2.logDebug("星河激励视频广告 onVideoCached");
                    // 缓存完成后直接展示
                    zkAdNative.showRewardAd();
                }

                @Override
                public void onAdError(int code, String msg) {
                    //广告错误回调
                    LogUtils2.logDebug("星河激励视频广告 onAdError：" + msg);
                    // The transfer callback is null-checked here, and a throw from it or from
                    // getPositionid is caught, so the dispatch and report below still run.
                    if (loadSuccess) {
                        notifyError(code, msg, rewardListener);
                    } else {
                        if (transferCallBack != null) {
                            try {
                                transferCallBack.onErrorRewardVideo(adList, adIndex, code, msg, appId, obvaDexAd.getPositionid());
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }
                    // The SDK code is sent as a string; for example, code 5 becomes "5".
                    dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, code + "", msg, appId, extraInfo);
                    reportRewardVideoBi("直客", appId, obvaDexAd, "rade",msg);
                }

                @Override
                public void onAdExposed() {
                    LogUtils2.logDebug("星河激励视频广告 onAdExposed");
                    //广告暴露回调
                    loadSuccess = true;
                    notifyAdShow(rewardListener);
                    dispatchRewardAd(activity, "exads", obvaDexAd, adInfo, "", "", appId, extraInfo);
                    reportRewardVideoBi("直客", appId, obvaDexAd, "exads", "");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify) {
                    //广告验证回调
                    LogUtils2.logDebug("星河激励视频广告 onRewardVerify");
                    loadSuccess = true;
                    // Stores appId in the shared config field appListCache before reporting; the
                    // SDK's rewardVerify value is passed through unchanged to the listener.
                    AdSdkConfig.getInstance().appListCache = appId;
                    HttpReporter.reportRewardVideo(appId, obvaDexAd.getPositionid());
                    notifyRewardVerify(rewardVerify, rewardListener);
                    dispatchRewardAd(activity, "adreward", obvaDexAd, adInfo, "", "", appId, extraInfo);
                    reportRewardVideoBi("直客", appId, obvaDexAd, "adreward", "");

                }
            });
            /**
             * 开始请求广告
             */
            dispatchRewardAd(activity, "radac", obvaDexAd, adInfo, "", "", appId, extraInfo);
            // The "radac" request event is reported after loadRewardAd has been called.
            reportRewardVideoBi("直客", appId, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            // A throw from reading args, building the request or starting the load ends here; the
            // transfer callback gets code 10014 and the stack trace, then "rade" and "adep" events
            // are dispatched, the "adep" one without the ad or entry.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logError("星河激励视频广告 异常:" + stackTrace);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideo(adList, adIndex, 10014, stackTrace, appId, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            /**
             * 融合请求失败
             */
            dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10014", "获取广告发生了异常错误！", appId, extraInfo);
            /**
             * 上报用户请求广告异常
             */
            dispatchRewardAd(activity, "adep", null, null, "10014", stackTrace, appId, extraInfo);
            reportRewardVideoBi("直客", appId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
