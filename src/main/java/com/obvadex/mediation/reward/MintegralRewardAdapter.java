/*
 * Loads and plays one Mintegral rewarded video for one mediation entry. excute unpacks an argument
 * array into fields, starts the Mintegral SDK, builds an MTGRewardVideoHandler with a listener,
 * and starts a load. From then on the listener drives the flow: a loaded video is shown at once,
 * and each show, click, completion, close or failure is passed on three ways. These are the reward
 * listener through the inherited notify methods, dispatchRewardAd with an event tag, and
 * reportRewardVideoBi. The adShown flag, shared by the listener methods, decides whether a failure
 * goes to the reward listener or back to the transfer callback together with dataList and adIndex.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.List;
import java.util.Map;

/**
 * Mintegral 激励视频广告适配器
 */
public class MintegralRewardAdapter extends AdCallbackDispatcher {
    /**
     * The whole argument array from the latest excute call; the fields below are read from it.
     */
    private Object[] params;
    /**
     * Target of every notify call the listener methods make.
     */
    ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private NewAdInfo.DataBean adInfo;
    private Activity activity;
    private MTGRewardVideoHandler rewardVideoHandler;
    private String appId, positionId, requestId, extraInfo;
    /**
     * Several listener methods set this flag, not only onAdShow: load success, click, completion,
     * end card and close. Once it is true, onShowFail and onVideoLoadFail call notifyError on the
     * reward listener instead of onErrorRewardVideo on the transfer callback.
     */
    private boolean adShown = false;
    private DnAdTransferCallBack transferCallback;
    /**
     * Position of the served entry in dataList; it is handed back with dataList on every
     * transfer-callback error.
     */
    private int adIndex = 0;
    private List<NewAdInfo.DataBean> dataList;
    /**
     * Its getPositionid value goes to the transfer callback and to HttpReporter.
     */
    public ObvaDexAD obvaDexAd;

    /**
     * Loads one Mintegral reward video for the entry at index args[4] of the list in args[2]. The
     * ad is shown as soon as its video is loaded. Expected args: [0] Activity, [1] ObvaDexAD, [2]
     * ad list, [3] reward listener, [4] index, [5] transfer callback, [6] request id. A wrong type
     * or a short array throws, and the outer catch reports that as 10014.
     */
    @Override
    public void excute(String key, Object data) {
        try {
            LogUtils2.logDebug("执行MTG激励视频广告 :" + System.currentTimeMillis());
            Object[] args = (Object[]) data;
            params = args;
            // Fields are set one by one, so a cast that fails partway leaves the earlier ones set
            // for the catch block. For example, if args[5] is not a DnAdTransferCallBack,
            // transferCallback stays null on a first call and the catch skips onErrorRewardVideo.
            requestId = (String) args[6];
            activity = (Activity) args[0];
            // Casting an Object to int unboxes an Integer, so a null or a non-Integer here throws.
            adIndex = (int) args[4];
            obvaDexAd = (ObvaDexAD) params[1];
            dataList = (List<NewAdInfo.DataBean>) params[2];
            // An index outside the list throws IndexOutOfBoundsException, which the outer catch
            // reports with 10014.
            adInfo = dataList.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallback = (DnAdTransferCallBack) params[5];
            appId = adInfo.getUnionInfo().getAppId();
            positionId = adInfo.getUnionInfo().getPositionId();
            extraInfo = adInfo.getExtra_info();
            // The app id and app key from the entry's union info build the SDK configuration map.
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, String> configurationMap = sdk.getMTGConfigurationMap(appId, adInfo.getUnionInfo().getAppKey());
            // The init listener only logs. Loading below goes ahead at once without waiting for
            // onInitSuccess, and an init failure is not reported anywhere else.
            sdk.init(configurationMap, activity, new SDKInitStatusListener() {
                @Override
                public void onInitSuccess() {
                    LogUtils2.logDebug("MTG激励视频广告 init success");
                }

                @Override
                public void onInitFail() {
                    LogUtils2.logDebug("MTG激励视频广告 init fail");
                }
            });
            // Reward video ad units
            rewardVideoHandler = new MTGRewardVideoHandler(activity, "", positionId);
            // Set the rewarded video ad listener
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onAdShow() {
                    LogUtils2.logDebug("MTG激励视频广告 onAdShow");
                    adShown = true;
                    // Each event callback follows the same order: notify the reward listener, then
                    // dispatchRewardAd with a tag, then reportRewardVideoBi with the same tag.
                    notifyAdShow(rewardListener);
                    dispatchRewardAd(activity, "exads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                    String message_02 = "exads";
                    reportRewardVideoBi("MTG", requestId, obvaDexAd, message_02, "");
                }

                @Override
                public void onShowFail(String errorMsg) {
                    LogUtils2.logDebug("MTG激励视频广告 onShowFail: " + errorMsg);

                    // onVideoLoadSuccess sets adShown before calling show, so a show failure after
                    // a successful load takes this notifyError branch.
                    if (adShown) {
                        LogUtils2.logDebugIf(true, "MTG Video isLoadSuccess is true");
                        notifyError(10006, "" + errorMsg, rewardListener);
                    } else {
                        LogUtils2.logDebugIf(true, "MTG Video isLoadSuccess is false");
                        // The inner try stops a throwing transfer callback from skipping the
                        // dispatch and report that follow.
                        try {
                            if (transferCallback != null) {
                                transferCallback.onErrorRewardVideo(dataList,
                                        adIndex, 10006,
                                        errorMsg, requestId, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable ee) {
                            ee.printStackTrace();
                        }
                    }

                    // Both branches end here, with "10001" as the code, although the listener or
                    // transfer callback above got 10006.
                    dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10001", errorMsg, requestId, extraInfo);
                    String message = "rade";
                    reportRewardVideoBi("MTG", requestId, obvaDexAd, message, errorMsg);
                }

                @Override
                public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                    adShown = true;
                    LogUtils2.logDebug("MTG激励视频广告 onAdClose :  isCompleteView：" + isCompleteView);
                    // Only a completed view grants the reward; an early close just notifies close.
                    if (isCompleteView) {
                        // Stores the request id in the shared AdSdkConfig instance before the
                        // reward is reported over HTTP.
                        AdSdkConfig.getInstance().appListCache = requestId;
                        HttpReporter.reportRewardVideo(requestId, obvaDexAd.getPositionid());
                        // Reward verification reaches the listener before the close notification,
                        // and "adreward" is dispatched before "adclose". reportRewardVideoBi is
                        // called once with the combined tag.
                        notifyRewardVerify(true, rewardListener);
                        String message = "adreward_adclose";
                        notifyAdClose(rewardListener);
                        dispatchRewardAd(activity, "adreward", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                        dispatchRewardAd(activity, "adclose", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                        reportRewardVideoBi("MTG", requestId, obvaDexAd, message, "");
                    } else {
                        LogUtils2.logDebug("MTG激励视频广告 onADClose");
                        notifyAdClose(rewardListener);
                        dispatchRewardAd(activity, "adclose", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                        String message = "adclose";
                        reportRewardVideoBi("MTG", requestId, obvaDexAd, message, "");
                    }
                }

                @Override
                public void onVideoAdClicked(String id, String msg) {
                    LogUtils2.logDebug("MTG激励视频广告 onVideoAdClicked ");
                    adShown = true;
                    notifyAdVideoBarClick(rewardListener);
                    dispatchRewardAd(activity, "ckads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                    String message_02 = "ckads";
                    reportRewardVideoBi("MTG", requestId, obvaDexAd, message_02, "");
                }

                @Override
                public void onVideoComplete(String i, String msg) {
                    LogUtils2.logDebug("MTG激励视频广告 onVideoComplete ");
                    adShown = true;
                    notifyVideoComplete(rewardListener);
                    dispatchRewardAd(activity, "exadvs", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                    String message1 = "exadvs";
                    reportRewardVideoBi("MTG", requestId, obvaDexAd, message1, "");
                }

                @Override
                public void onEndcardShow(String id, String msg) {
                    adShown = true;
                    LogUtils2.logDebugIf(true, "MTG激励视频广告 onEndcardShow ");
                }

                @Override
                public void onLoadSuccess(String id, String msg) {
                    LogUtils2.logDebug("MTG激励视频广告 onLoadSuccess");
                }

                @Override
                public void onVideoLoadSuccess(String id, String msg) {
                    LogUtils2.logDebug("MTG激励视频广告 onVideoLoadSuccess: ");

                    // The video is shown only when the handler reports itself ready. Otherwise the
                    // entry is treated as a failed load.
                    if (rewardVideoHandler.isReady()) {
                        adShown = true;
                        rewardVideoHandler.show("1", "");
                        dispatchRewardAd(activity, "rads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                        String message1 = "rads";
                        reportRewardVideoBi("MTG", requestId, obvaDexAd, message1, "");
                    } else {
                        // The flag is set even on this failure path, so a later onShowFail or
                        // onVideoLoadFail for this instance goes to notifyError rather than the
                        // transfer callback.
                        adShown = true;
                        try {
                            if (transferCallback != null) {
                                transferCallback.onErrorRewardVideo(dataList,
                                        adIndex, 10006,
                                        "MTG Not load Ready", requestId, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10001", "MTG Not load Ready", requestId, extraInfo);
                        String message = "rade";
                        reportRewardVideoBi("MTG", requestId, obvaDexAd, message, "MTG Not load Ready");
                    }
                }

                @Override
                public void onVideoLoadFail(String errorMsg) {
                    LogUtils2.logDebug("MTG激励视频广告 onVideoLoadFail errorMsg: " + errorMsg);
                    // Same split as onShowFail: once any earlier callback has set adShown, the
                    // failure goes to the reward listener; otherwise it goes to the transfer
                    // callback.
                    if (adShown) {
                        notifyError(10006, "" + errorMsg, rewardListener);
                    } else {
                        LogUtils2.logDebug("true,MTG Video isLoadSuccess is false");
                        try {
                            if (transferCallback != null) {
                                transferCallback.onErrorRewardVideo(dataList,
                                        adIndex, 10006,
                                        errorMsg, requestId, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable ee) {
                            ee.printStackTrace();
                        }
                    }

                    dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10001", errorMsg, requestId, extraInfo);
                    String message = "rade";
                    reportRewardVideoBi("MTG", requestId, obvaDexAd, message, errorMsg);
                }
            });
            // Set on the handler before load is called.
            rewardVideoHandler.playVideoMute(1);
            // Start Ad loading
            rewardVideoHandler.load();
            // Dispatched right after load() returns, before any listener callback here. It marks
            // the request, not its result.
            dispatchRewardAd(activity, "radac", obvaDexAd, adInfo, "", "", requestId, extraInfo);
            String message = "radac";
            reportRewardVideoBi("MTG", requestId, obvaDexAd, message, "");
        } catch (Throwable e) {
            e.printStackTrace();
            // The full stack trace text becomes the message for onErrorRewardVideo and the "adep"
            // event. The "rade" event and the report get a fixed message instead.
            String errAllMsg = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("MTG激励视频广告 抛出异常:" + errAllMsg);
            try {
                // The null check covers a failure raised before args[5] was read.
                if (transferCallback != null) {
                    transferCallback.onErrorRewardVideo(dataList, adIndex,
                            10014, errAllMsg, requestId, obvaDexAd.getPositionid());
                }
            } catch (Throwable er) {
                er.printStackTrace();
            }
            dispatchRewardAd(activity, "rade",
                    obvaDexAd, adInfo, "10014",
                    "获取广告发生了异常错误！", requestId, extraInfo);
            // This event is dispatched with no ObvaDexAD and no ad info.
            dispatchRewardAd(activity, "adep", null, null, "10014",
                    errAllMsg, requestId, extraInfo);

            // The report uses the same fixed message as the "rade" dispatch above, not the stack
            // trace.
            String message = "rade";
            reportRewardVideoBi("MTG", requestId, obvaDexAd, message, "获取广告发生了异常错误！");
        }
    }
}
