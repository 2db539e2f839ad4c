/*
 * Loads a rewarded video through ADSDK for one entry of a mediation ad list and relays the SDK's
 * lifecycle callbacks. excute unpacks the caller's argument array into fields, derives reward
 * settings from the ObvaDexAD config, builds an AdRequest whose ad data comes from buildAdData,
 * and starts the load. Each SDK callback forwards to the caller's listener through inherited
 * notify methods and records the event with dispatchRewardAd and reportRewardVideoBi. The flags
 * loadSuccess, rewarded and errorReported are shared by the callbacks: they decide whether an
 * error goes to the listener or to the transfer callback, and keep the reward and error paths from
 * running twice.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptRewardVideoAd extends AdCallbackDispatcher {
    /**
     * Set by the show, exposure, click, reward, completion and dismiss callbacks, but not by
     * onAdLoaded; once true, a later error is handled as happening after display rather than as a
     * load failure.
     */
    private boolean loadSuccess = false;

    /**
     * Guards onAdReward so its reporting and listener notification run at most once per instance,
     * even if the SDK reports the reward more than once.
     */
    private boolean rewarded = false;

    /**
     * Lets only the first onAdError notify the listener or the transfer callback; later errors are
     * still dispatched and reported.
     */
    private boolean errorReported = false;
    private Object[] params;
    private Activity activity;
    public ObvaDexAD obvaDexAd;
    private List<NewAdInfo.DataBean> adList;
    private NewAdInfo.DataBean adBean;
    /**
     * Position of adBean in adList, handed back to the transfer callback together with the list.
     */
    private int adIndex;
    private AdRequest adRequest;
    private ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private DnAdTransferCallBack transferCallback;
    private String rewardName = "";
    private int rewardAmount;
    /**
     * Stays null when the config's user ID is empty, and is then passed as null to
     * setRewardUserID.
     */
    private String userId;
    private String appId;
    private String codeId;
    private String extendExtra = "";
    private String requestId;
    private String extraInfo;

    @Override
    public void excute(String key, Object args) {
        String msg;
        LogUtils2.logDebug("执行Opt优量汇激励视频广告:" + System.currentTimeMillis());
        try {
            // args: activity, ad config, ad list, listener, index, transfer callback, request id
            params = (Object[]) args;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            // Read before adBean is looked up because the lookup depends on it; an index outside
            // adList throws and lands in the catch block.
            adIndex = (int) params[4];
            adBean = adList.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallback = (DnAdTransferCallBack) params[5];
            requestId = (String) params[6];
            extraInfo = adBean.getExtra_info();
            if (!TextUtils.isEmpty(obvaDexAd.getRewardName())) {
                rewardName = obvaDexAd.getRewardName();
            } else {
                rewardName = "";
            }
            // A zero amount falls back to 1, so a config of 0 requests 1 and a config of 5
            // requests 5; negative values pass through unchanged.
            if (obvaDexAd.getRewardAmount() == 0) {
                rewardAmount = 1;
            } else {
                rewardAmount = obvaDexAd.getRewardAmount();
            }
            if (!TextUtils.isEmpty(obvaDexAd.getUserID())) {
                userId = obvaDexAd.getUserID();
            }
            appId = adBean.getUnionInfo().getAppId();
            codeId = adBean.getPositionId();
            if (!TextUtils.isEmpty(obvaDexAd.getExtendExtra())) {
                extendExtra = obvaDexAd.getExtendExtra();
            }
            // Init runs only while debugMode is false; success sets it true, so later loads skip
            // init, and failure dispatches the init code and message. The request below is built
            // and loaded without waiting for either init callback.
            if (!AdSdkConfig.getInstance().debugMode) {
                ADSDK.init(activity, new ADSDK.InitListener() {
                    @Override
                    public void initFailed(int i, String s) {
                        AdSdkConfig.getInstance().debugMode = false;
                        dispatchRewardAd(activity, "adep", null, null, i + "", s, requestId, extraInfo);
                    }

                    @Override
                    public void initSuccess() {
                        AdSdkConfig.getInstance().debugMode = true;
                        AdSdkConfig.reportGlobalData();
                    }
                });
            }
            // The ad data is the JSON array from buildAdData serialized to a string; the reward
            // fields are the values derived above.
            adRequest = new AdRequest.Builder(activity)
                    .setAdData(buildAdData().toString())
                    .setCodeId(codeId)
                    .setRewardAmount(rewardAmount)
                    .setRewardName(rewardName)
                    .setRewardUserID(userId)
                    .setRewardExtra(extendExtra)
                    .setRewardOrientation(obvaDexAd.getOrientation())
                    .build();
            ADSDK.loadRewardVideoAd(adRequest, new RewardVideoAdListener() {
                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("Opt优量汇激励视频广告 onAdClicked");
                    loadSuccess = true;
                    notifyAdVideoBarClick(rewardListener);
                    dispatchRewardAd(activity, "ckads", obvaDexAd, adBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdDismissed() {
                    LogUtils2.logDebug("Opt优量汇激励视频广告 onAdClose");
                    loadSuccess = true;
                    notifyAdClose(rewardListener);
                    dispatchRewardAd(activity, "adclose", obvaDexAd, adBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "adclose", "");
                }

                @Override
                public void onAdError(AdError adError) {
                    int errorCode = 0;
                    String errorMsg = "";
                    // A null AdError leaves code 0 and an empty message.
                    if (adError != null) {
                        errorCode = adError.getErrorCode();
                        errorMsg = adError.getErrorMessage();
                    }
                    LogUtils2.logError("Opt优量汇激励视频广告 出错了：" + errorMsg);
                    if (!errorReported) {
                        errorReported = true;

                        // after the ad was shown the error goes to the listener, otherwise the next ad source is tried
                        if (loadSuccess) {
                            LogUtils2.logDebugIf(true, "OptGDT Video isLoadSuccess is true");
                            notifyError(errorCode, errorMsg, rewardListener);
                        } else {
                            LogUtils2.logDebugIf(true, "OptGDT Video isLoadSuccess is false");
                            if (transferCallback != null) {
                                transferCallback.onErrorRewardVideo(adList, adIndex, errorCode, errorMsg, requestId, obvaDexAd.getPositionid());
                            }
                        }
                    }
                    // Runs for every error, first or not, with the fixed code 10001 instead of the
                    // SDK's code.
                    dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10001", errorMsg + "", requestId, extraInfo);
                    reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "rade", errorMsg);
                }

                @Override
                public void onAdExposure() {
                    LogUtils2.logDebug("Opt优量汇激励视频广告 onAdExposure");
                    // Only marks the ad as displayed; no listener method or event is sent for
                    // exposure.
                    loadSuccess = true;
                }

                @Override
                public void onAdLoaded() {
                    LogUtils2.logDebugIf(true, "Opt优量汇激励视频广告 onAdLoaded");
                    dispatchRewardAd(activity, "rads", obvaDexAd, adBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdReward() {
                    LogUtils2.logDebug("Opt优量汇激励视频广告 onAdReward");
                    loadSuccess = true;
                    if (!rewarded) {
                        rewarded = true;
                        // Stores this request ID in the shared AdSdkConfig before the reward is
                        // reported to the server and the listener.
                        AdSdkConfig.getInstance().appListCache = requestId;
                        HttpReporter.reportRewardVideo(requestId, obvaDexAd.getPositionid());
                        // Always verifies as true; no check of its own is made before the listener
                        // is told.
                        notifyRewardVerify(true, rewardListener);
                        dispatchRewardAd(activity, "adreward", obvaDexAd, adBean, "", "", requestId, extraInfo);
                        reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "adreward", "");
                    }
                }


                @Override
                public void onAdShow() {
                    LogUtils2.logDebug("Opt优量汇激励视频广告 onAdShow");
                    loadSuccess = true;
                    notifyAdShow(rewardListener);
                    dispatchRewardAd(activity, "exads", obvaDexAd, adBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "exads", "");
                }

                @Override
                public void onAdStatus(int i, Object o) {
                    // Status codes are only logged and change no state.
                    LogUtils2.logDebugIf(true, "Opt优量汇激励视频广告 onAdStatus：code:" + i);
                }

                @Override
                public void onAdVideoCompleted() {
                    LogUtils2.logDebug("Opt优量汇激励视频广告 onAdVideoCompleted");
                    loadSuccess = true;
                    notifyVideoComplete(rewardListener);
                    dispatchRewardAd(activity, "exadvs", obvaDexAd, adBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "exadvs", "");
                }
            });
            // Recorded as soon as the load has been started, whatever its outcome.
            dispatchRewardAd(activity, "radac", obvaDexAd, adBean, "", "", requestId, extraInfo);
            reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            msg = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("Opt优量汇激励视频广告 抛出异常:" + msg);
            // Wrapped on its own so a failure inside the transfer callback does not stop the
            // dispatches below.
            try {
                if (transferCallback != null) {
                    transferCallback.onErrorRewardVideo(adList, adIndex, 10014, msg, requestId, obvaDexAd.getPositionid());
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            // Two events are sent: one for this entry with a fixed message, and one with null ad
            // objects that carries the full stack trace.
            dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10014", "获取广告发生了异常错误！", requestId, extraInfo);
            dispatchRewardAd(activity, "adep", null, null, "10014", msg, requestId, extraInfo);
            reportRewardVideoBi("Opt广点通", requestId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

    /**
     * Wraps a single JSON object for this entry in an array. adId takes the union info's position
     * ID, whereas the request's codeId uses the entry's own position ID. A JSONException stops the
     * remaining puts, and the partial object is still added and returned.
     */
    private Object buildAdData() {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("appid", adBean.getUnionInfo().getAppId());
            object.put("adId", adBean.getUnionInfo().getPositionId());
            object.put("adPlatform", adBean.getAd_from());
            object.put("pkgName", DeviceInfo.getPackageName(activity));
            object.put("requestId", requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils2.logDebugIf(true, object.toString());
        array.put(object);
        return array;
    }
}
