/*
 * Runs one rewarded-video request through the WindAds SDK for the ad entry at a given index of a
 * mediation list, then forwards each SDK callback to the reward listener, the event dispatcher and
 * the BI reporter. excute unpacks an argument array into fields, starts the SDK with the entry's
 * app id and key, registers a listener on the shared rewarded-video instance, starts the load and
 * dispatches "radac". The fields are shared between excute and the listener callbacks, which read
 * them later. Load and play errors go to the transfer callback until adShown is set, and to the
 * reward listener after that; the not-ready and preload-fail paths always use the transfer
 * callback.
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
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.List;

/**
 * Each instance holds the state of one request. The listener reads these fields when it fires, so
 * a second excute on the same instance overwrites the values that callbacks still pending from the
 * first call will see.
 */
public class SigmobRewardVideoAdapter extends AdCallbackDispatcher {
    private Object[] params;
    private Activity activity;
    public ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfoBean;
    private List<NewAdInfo.DataBean> adInfoList;
    /**
     * Index in adInfoList of the entry being tried; it is handed back together with the list
     * whenever the transfer callback is told of a failure.
     */
    private int dataIndex = 0;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private String adKey;
    private String appId;
    private String positionId;
    private String extraInfo;
    /**
     * Becomes true on play start, play end, close or click and is never reset in this class. It is
     * read only by the load and play error handlers.
     */
    private boolean adShown = false;

    public SigmobRewardVideoAdapter() {
    }

    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行SigMob激励视频广告 :" + System.currentTimeMillis());
            // Slot layout is 0 Activity, 1 ObvaDexAD, 2 ad list, 3 reward listener, 4 list index, 5
            // transfer callback, 6 ad key. A wrong type or a short array throws here, and the
            // catch reports it as 10014.
            params = (Object[]) args;
            adKey = (String) params[6];
            activity = (Activity) params[0];
            // The cast unboxes an Integer, so a null in slot 4 throws a NullPointerException that
            // the outer catch handles.
            dataIndex = (int) params[4];
            obvaDexAd = (ObvaDexAD) params[1];
            adInfoList = (List<NewAdInfo.DataBean>) params[2];
            // An index outside the list throws IndexOutOfBoundsException here, before
            // transferCallBack is assigned. The outer catch then sees the transfer callback from
            // any earlier call, or null.
            adInfoBean = adInfoList.get(dataIndex);
            transferCallBack = (DnAdTransferCallBack) params[5];
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];

            appId = adInfoList.get(dataIndex).getUnionInfo().getAppId();
            positionId = adInfoBean.getUnionInfo().getPositionId();
            // extraInfo is not used by the SDK; it is only passed along unchanged with every
            // dispatchRewardAd call.
            extraInfo = adInfoBean.getExtra_info();


            // startWithOptions runs on every excute, using the app id and app key of the entry at
            // dataIndex.
            WindAds windAds = WindAds.sharedAds();
            windAds.startWithOptions(
                    activity,
                    new WindAdOptions(appId, adInfoBean.getUnionInfo().getAppKey(), false));

            // positionId is the placement. This same request object is later checked with isReady
            // and passed to show, so both use the same placement.
            WindRewardAdRequest adRequest = new WindRewardAdRequest(positionId, "", null);
            WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
            // The listener is set before loadAd, so callbacks from this load reach it.
            rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
                @Override
                public void onVideoAdLoadSuccess(String placementId) {
                    LogUtils2.logDebug("SigMob激励视频广告 onVideoAdLoadSuccess：");
                    // The ad is shown as soon as it loads, but only if the SDK reports it ready.
                    // "rads" is dispatched after show has been called, not before.
                    if (rewardedVideoAd.isReady(adRequest.getPlacementId())) {
                        rewardedVideoAd.show(activity, adRequest);
                        //事件分发 广告拉取成功
                        dispatchRewardAd(activity, "rads", obvaDexAd, adInfoBean, "", "", adKey,extraInfo);
                        reportRewardVideoBi("SigMob", adKey, obvaDexAd, "rads", "");
                    } else {
                        // The callback is wrapped so that an exception in it, or a null obvaDexAd,
                        // still lets the rade dispatch and report below run.
                        try {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorRewardVideo(adInfoList, dataIndex, 10006, "激励视频广告缓存失败！",
                                        adKey, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        dispatchRewardAd(activity, "rade", obvaDexAd, adInfoBean, "10006", "激励视频广告缓存失败！",adKey,extraInfo);
                        reportRewardVideoBi("SigMob", adKey, obvaDexAd, "rade", "");
                    }
                }

                @Override
                public void onVideoAdPreLoadSuccess(String placementId) {
                    LogUtils2.logDebug("SigMob激励视频广告 onVideoAdPreLoadSuccess：");
                }

                @Override
                public void onVideoAdPreLoadFail(String placementId) {
                    LogUtils2.logDebug("SigMob激励视频广告 onVideoAdPreLoadFail：");
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorRewardVideo(adInfoList, dataIndex, 10006, "激励视频广告缓存失败！",
                                    adKey, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchRewardAd(activity, "rade", obvaDexAd, adInfoBean, "10006", "激励视频广告缓存失败！",adKey,extraInfo);
                    reportRewardVideoBi("SigMob", adKey, obvaDexAd, "rade", "");
                }


                @Override
                public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                    // These defaults are used when the SDK passes a null error. In that case, for
                    // example, "rade" is dispatched with code "0" and an empty message.
                    int errorCode = 0;
                    String msg = "";
                    if (windAdError != null) {
                        errorCode = windAdError.getErrorCode();
                        msg = windAdError.getMessage();
                    }
                    LogUtils2.logDebug("SigMob激励视频广告 onAdError：" + msg);
                    // Only the error target depends on adShown. The "rade" dispatch and the BI
                    // report below run in both branches.
                    if (adShown) {
                        notifyError(errorCode, msg, rewardListener);
                    } else {
                        try {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorRewardVideo(adInfoList, dataIndex, errorCode, msg,
                                        adKey, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    dispatchRewardAd(activity, "rade", obvaDexAd, adInfoBean, "" + errorCode, msg,adKey,extraInfo);
                    reportRewardVideoBi("SigMob", adKey, obvaDexAd, "rade", msg);
                }


                @Override
                public void onVideoAdPlayStart(String placementId) {
                    LogUtils2.logDebug("SigMob激励视频广告 onAdShow");
                    // adShown is set before the listener is notified, so any error that follows
                    // goes to the reward listener instead of the transfer callback.
                    adShown = true;
                    notifyAdShow(rewardListener);
                    dispatchRewardAd(activity, "exads", obvaDexAd, adInfoBean, "", "",adKey,extraInfo);
                    reportRewardVideoBi("SigMob", adKey, obvaDexAd, "exads", "");
                }

                @Override
                public void onVideoAdPlayEnd(String placementId) {
                    LogUtils2.logDebug("SigMob激励视频广告 onVideoComplete");
                    // Play end also sets adShown, so the flag is true even if this event arrives
                    // without a play start.
                    adShown = true;
                    notifyVideoComplete(rewardListener);
                    dispatchRewardAd(activity, "exadvs", obvaDexAd, adInfoBean, "", "",adKey,extraInfo);
                    reportRewardVideoBi("SigMob", adKey, obvaDexAd, "exadvs", "");
                }

                @Override
                public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
                    int errorCode = 0;
                    String msg = "";
                    if (windAdError != null) {
                        errorCode = windAdError.getErrorCode();
                        msg = windAdError.getMessage();
                    }
                    LogUtils2.logDebug("SigMob激励视频广告 onAdError：" + msg);
                    if (adShown) {
                        notifyError(errorCode, msg, rewardListener);
                    } else {
                        try {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorRewardVideo(adInfoList, dataIndex, errorCode, msg,
                                        adKey, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    dispatchRewardAd(activity, "rade", obvaDexAd, adInfoBean, "" + errorCode, msg,adKey,extraInfo);
                    reportRewardVideoBi("SigMob", adKey, obvaDexAd, "rade", msg);
                }

                @Override
                public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                    adShown = true;
                    // A complete view takes the reward path: it stores adKey in the shared config,
                    // reports over HTTP, verifies the reward before notifying close, and
                    // dispatches "adreward" then "adclose". The BI report combines both into a
                    // single "adreward_adclose" event. An incomplete view only closes.
                    if (windRewardInfo.isComplete()) {
                        LogUtils2.logDebug("SigMob激励视频广告 onRewardVerify");
                        LogUtils2.logDebug("SigMob激励视频广告 Close");
                        // The value is written to a shared singleton, so the last rewarded adKey
                        // overwrites any earlier one.
                        AdSdkConfig.getInstance().appListCache = adKey;
                        HttpReporter.reportRewardVideo(adKey, obvaDexAd.getPositionid());
                        //该视频完整播放  激励奖励
                        notifyRewardVerify(true, rewardListener);
                        notifyAdClose(rewardListener);
                        dispatchRewardAd(activity, "adreward", obvaDexAd, adInfoBean, "", "",adKey,extraInfo);
                        dispatchRewardAd(activity, "adclose", obvaDexAd, adInfoBean, "", "",adKey,extraInfo);
                        reportRewardVideoBi("SigMob", adKey, obvaDexAd, "adreward_adclose", "");
                    } else {
                        LogUtils2.logDebug("SigMob激励视频广告 onAdClosed");
                        notifyAdClose(rewardListener);
                        dispatchRewardAd(activity, "adclose", obvaDexAd, adInfoBean, "", "",adKey,extraInfo);
                        reportRewardVideoBi("SigMob", adKey, obvaDexAd, "adclose", "");
                    }

                }

                @Override
                public void onVideoAdClicked(String placementId) {
                    LogUtils2.logDebug("SigMob激励视频广告 onAdClicked");
                    adShown = true;
                    // A click also sets adShown. Any later load or play error therefore reaches
                    // the reward listener.
                    notifyAdVideoBarClick(rewardListener);
                    dispatchRewardAd(activity, "ckads", obvaDexAd, adInfoBean, "", "",adKey,extraInfo);
                    reportRewardVideoBi("SigMob", adKey, obvaDexAd, "ckads", "");
                }
            });
            //发起广告请求
            rewardedVideoAd.loadAd(activity, adRequest);
            //事件分发 广告缓存
            dispatchRewardAd(activity, "radac", obvaDexAd, adInfoBean, "", "",adKey,extraInfo);
            reportRewardVideoBi("SigMob", adKey, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            // This catches any Throwable from unpacking, SDK start-up, listener registration or
            // loading. Fields assigned before the failure keep their new values, while the rest
            // keep values from any earlier call.
            e.printStackTrace();
            // The stack-trace text is what the transfer callback and the "adep" dispatch receive.
            // "rade" and the BI report get a fixed message instead.
            String error = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("SigMob激励视频广告 抛出了异常:" + error);
            //激励失败回调
            try {
                if (transferCallBack != null) {
                    // A null obvaDexAd makes getPositionid throw here. The inner catch absorbs
                    // that, so the dispatches below still run.
                    transferCallBack.onErrorRewardVideo(adInfoList, dataIndex, 10014, error, adKey, obvaDexAd.getPositionid());
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }

            dispatchRewardAd(activity, "rade", obvaDexAd, adInfoBean, "10014", "获取广告发生了异常错误！",adKey,extraInfo);
            // "adep" is dispatched with a null ad and a null bean, and it carries the full
            // stack-trace text as its message.
            dispatchRewardAd(activity, "adep", null, null, "10014", error,adKey,extraInfo);
            reportRewardVideoBi("SigMob", adKey, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
