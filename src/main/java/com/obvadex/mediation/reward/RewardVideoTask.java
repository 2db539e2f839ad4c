/*
 * Loads one rewarded video ad for a single candidate from a mediation list and passes its
 * lifecycle on to the app's listener, the event dispatcher and a reporting call. excute unpacks an
 * Object[] of arguments and picks the candidate at the given index. It fills in reward settings
 * with defaults, starts SDK init if the config flag is false, and builds an AdRequest whose
 * payload comes from buildRequestData before starting the load. The callbacks share the adLoaded,
 * rewardGranted and errorReported flags, so an error or a reward is handled at most once per
 * instance. A failure goes back to the transfer callback only if no display-side event has come
 * first; any exception during setup goes to the same fallback.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoTask extends AdCallbackDispatcher {

    private NewAdInfo.DataBean dataBean;
    private ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private List<NewAdInfo.DataBean> dataBeans;
    public ObvaDexAD obvaDexAd;
    /**
     * Position in dataBeans of the candidate being tried; on failure it is handed back unchanged,
     * together with dataBeans, to transferCallBack.
     */
    private int adIndex = 0;

    private int rewardAmount;
    private String appId;
    private String codeId;
    private String rewardName = "";
    private String userId;
    private String extendExtra = "";

    /**
     * Set true by the click, close, exposure, reward, show and completion callbacks, but not by
     * onAdLoaded; it decides where a later error is routed.
     */
    private boolean adLoaded = false;
    private DnAdTransferCallBack transferCallBack;
    private Object[] params;
    private String requestId;
    private Activity activity;
    private String extraInfo;
    /**
     * Guards onAdReward so that repeated reward callbacks dispatch, report and notify only once.
     */
    private boolean rewardGranted = false;
    private AdRequest adRequest;
    /**
     * Only the first onAdError is processed; later errors are logged and otherwise ignored.
     */
    private boolean errorReported = false;

    @Override
    public void excute(String key, Object args) {

        LogUtils2.logDebug("执行Opt穿山甲激励视频广告:" + System.currentTimeMillis());

        try {
            // params: activity, ad config, candidate list, listener, index, transfer callback, request id
            params = (Object[]) args;
            // dataBeans and adIndex must be read before the get call; an index past the list end
            // throws, and the catch block reports it as code 10014.
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            adIndex = (int) params[4];
            dataBean = dataBeans.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            requestId = (String) params[6];
            extraInfo = dataBean.getExtra_info();

            if (!TextUtils.isEmpty(obvaDexAd.getRewardName())) {
                rewardName = obvaDexAd.getRewardName();
            } else {
                rewardName = "";
            }

            // A zero amount falls back to 1, so 0 becomes 1 and 5 stays 5; any other value,
            // negative included, passes through.
            if (obvaDexAd.getRewardAmount() == 0) {
                rewardAmount = 1;
            } else {
                rewardAmount = obvaDexAd.getRewardAmount();
            }

            // If the ad config gives no user id, userId stays null and setRewardUserID receives
            // null.
            if (!TextUtils.isEmpty(obvaDexAd.getUserID())) {
                userId = obvaDexAd.getUserID();
            }

            appId = dataBean.getUnionInfo().getAppId();

            codeId = dataBean.getPositionId();


            if (!TextUtils.isEmpty(obvaDexAd.getExtendExtra())) {
                extendExtra = obvaDexAd.getExtendExtra();
            }

            // Init runs only while the flag is false; success sets it true so that later tasks
            // skip init. This code does not wait for either init callback before building and
            // loading the request.
            if (!AdSdkConfig.getInstance().debugMode) {
                ADSDK.init(activity, new ADSDK.InitListener() {
                    @Override
                    public void initFailed(int code, String msg) {
                        AdSdkConfig.getInstance().debugMode = false;
                        // An init failure is dispatched with null config and candidate and with
                        // the SDK's code and message.
                        dispatchRewardAd(activity, "adep", null, null, code + "", msg, requestId, extraInfo);
                    }

                    @Override
                    public void initSuccess() {
                        AdSdkConfig.getInstance().debugMode = true;
                        AdSdkConfig.reportGlobalData();
                    }
                });
            }

            // codeId is the candidate's own position id, while the JSON payload carries the union
            // info's position id; both are read from dataBean.
            adRequest = new AdRequest.Builder(activity)
                    .setAdData(buildRequestData().toString())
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

                    LogUtils2.logDebug("Opt穿山甲激励视频广告 onAdClicked");
                    adLoaded = true;
                    notifyAdVideoBarClick(rewardListener);
                    dispatchRewardAd(activity, "ckads", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdDismissed() {

                    LogUtils2.logDebug("Opt穿山甲激励视频广告 onAdClose");
                    adLoaded = true;
                    notifyAdClose(rewardListener);
                    dispatchRewardAd(activity, "adclose", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "adclose", "");
                }

                @Override
                public void onAdError(AdError error) {

                    // A null error leaves code 0 and an empty message for the log and the
                    // notifications below.
                    int errorCode = 0;
                    String errorTip = "";

                    if (error != null) {
                        errorCode = error.getErrorCode();
                        errorTip = error.getErrorMessage();
                    }

                    LogUtils2.logError("Opt穿山甲激励视频广告 出错了：" + errorTip);


                    if (!errorReported) {

                        errorReported = true;

                        // Once a display-side event has set adLoaded, the error goes to the app
                        // listener; otherwise the candidate list and index go back to
                        // transferCallBack. That call is wrapped so its exception cannot skip the
                        // dispatch below.
                        if (adLoaded) {
                            LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 isLoadSuccess is true");
                            notifyError(errorCode, errorTip, rewardListener);
                        } else {
                            LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 isLoadSuccess is false");
                            try {
                                if (transferCallBack != null) {
                                    transferCallBack.onErrorRewardVideo(dataBeans, adIndex, errorCode, errorTip, requestId, obvaDexAd.getPositionid());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        // The dispatch always uses code "10001" whatever the SDK's errorCode was;
                        // only the message carries the SDK detail.
                        dispatchRewardAd(activity, "rade", obvaDexAd, dataBean, "10001", errorTip + "", requestId, extraInfo);
                        reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "rade", errorTip);

                    }
                }

                @Override
                public void onAdExposure() {

                    LogUtils2.logDebug("Opt穿山甲激励视频广告 onAdExposure");
                    // Exposure only marks the ad as displayed, with no dispatch or notification.
                    adLoaded = true;
                }

                @Override
                public void onAdLoaded() {

                    LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 onAdLoaded！");
                    dispatchRewardAd(activity, "rads", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdReward() {

                    LogUtils2.logDebug("Opt穿山甲激励视频广告 onAdReward");
                    adLoaded = true;

                    if(!rewardGranted){

                        rewardGranted = true;

                        AdSdkConfig.getInstance().appListCache = requestId;
                        // The HTTP report with request id and position id goes first, before the
                        // "adreward" dispatch and the app listener's reward notice.
                        HttpReporter.reportRewardVideo(requestId, obvaDexAd.getPositionid());
                        dispatchRewardAd(activity, "adreward", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                        notifyRewardVerify(true, rewardListener);//奖励到账
                        reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "adreward", "");
                    }

                }

                @Override
                public void onAdShow() {

                    LogUtils2.logDebug("Opt穿山甲激励视频广告 onAdShow ");
                    adLoaded = true;
                    notifyAdShow(rewardListener);
                    dispatchRewardAd(activity, "exads", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "exads", "");
                }

                @Override
                public void onAdStatus(int code, Object obj) {

                    // Status callbacks are only logged and change no state.
                    LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 onAdStatus：code:" + code);
                }

                @Override
                public void onAdVideoCompleted() {

                    LogUtils2.logDebug("Opt穿山甲激励视频广告 onAdVideoCompleted");
                    adLoaded = true;
                    notifyVideoComplete(rewardListener);
                    dispatchRewardAd(activity, "exadvs", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                    reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "exadvs", "");
                }
            });

            // Runs as soon as loadRewardVideoAd returns, whichever callbacks have or have not
            // fired by then.
            dispatchRewardAd(activity, "radac", obvaDexAd, dataBean, "", "", requestId, extraInfo);
            reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "radac", "");

        } catch (Throwable e) {

            // The full stack trace text becomes the error message passed to transferCallBack with
            // code 10014; the user-facing "rade" dispatch gets a fixed message instead.
            String error = StorageUtils.getStackTrace(e);

            LogUtils2.logWarn("Opt穿山甲激励视频广告 抛出异常:" + error);

            // The wrap keeps a failing transfer callback from stopping the two dispatches and the
            // report that follow.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideo(dataBeans, adIndex, 10014, error, requestId, obvaDexAd.getPositionid());
                }
            } catch (Throwable tt) {
                tt.printStackTrace();

            }

            dispatchRewardAd(activity, "rade", obvaDexAd, dataBean, "10014", "获取广告发生了异常错误！", requestId, extraInfo);
            dispatchRewardAd(activity, "adep", null, null, "10014", error, requestId, extraInfo);
            reportRewardVideoBi("Opt穿山甲", requestId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

    /**
     * Builds a one-element JSON array holding a single object with app id, union position id,
     * platform, package name and request id; the caller sends its toString form, such as
     * [{"appid":...,"requestId":...}].
     */
    private Object buildRequestData() {

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("appid", dataBean.getUnionInfo().getAppId());
            jsonObject.put("adId", dataBean.getUnionInfo().getPositionId());
            jsonObject.put("adPlatform", dataBean.getAd_from());
            jsonObject.put("pkgName", DeviceInfo.getPackageName(activity));
            jsonObject.put("requestId", requestId);


        } catch (JSONException e) {
            // On a JSONException the keys already put stay in the object, and the array is still
            // returned rather than failing the request.
            e.printStackTrace();
        }

        LogUtils2.logDebugIf(true, jsonObject.toString());

        jsonArray.put(jsonObject);

        return jsonArray;
    }
}
