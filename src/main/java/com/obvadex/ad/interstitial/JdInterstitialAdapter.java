/*
 * Adapts one entry of a mediated ad list to the JD ad SDK's interstitial. excute unpacks the
 * request arguments into fields, initialises the SDK with the entry's app id, sizes the placement
 * and starts a load. The anonymous listener reads those same fields and sends each SDK callback
 * out on up to three channels: the caller's interstitial listener, event dispatch with short codes
 * such as "rads" or "rade", and BI reporting. Load failures and exceptions also go to the transfer
 * callback with the list and position. A second excute on the same instance overwrites every field
 * the listener reads.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.InterstitialEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.InterstitialAd;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东插屏广告
 *
 */
public class JdInterstitialAdapter extends InterstitialEventDispatcher {

    private Object[] params;
    private List<NewAdInfo.DataBean> adList = new ArrayList<>();
    private Activity activity;
    private ObvaDexAD adData;
    private ObvaDexAdNative.ObvadexInterstitialADListener listener;
    private NewAdInfo.DataBean adInfo;
    private int position;
    private DnAdTransferCallBack transferCallBack;
    private String requestId;
    /**
     * Passed as the position id to the transfer callback in the exception path, where adData may
     * not have been read yet.
     */
    private String fallbackPosition = "";
    private String extraInfo = "";

    private String placementId = "";
    private String appId = "";

    /**
     * Kept in a field so onAdRenderSuccess can call showAd on the same instance it loaded.
     */
    private InterstitialAd interstitialAd;


    /**
     * Reads args as an Object[] of Activity, ObvaDexAD, ad list, listener, position, transfer
     * callback and request id at indices 0 to 6, then initialises the SDK and starts loading.
     * Exceptions are reported through the catch block, not thrown.
     */
    @Override
    public void excute(String type, Object args) {
        LogUtils2.logDebug("执行调用京东插屏广告:" + System.currentTimeMillis());
        try {
            params = (Object[]) args;
            // Fields are assigned one by one, and the catch block reads whatever is set when a
            // cast fails; if params[0] is not an Activity, requestId and position are already set
            // but activity keeps its earlier value.
            requestId = (String) params[6];
            position = (int) params[4];
            activity = (Activity) params[0];
            adData = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];

            transferCallBack = (DnAdTransferCallBack) params[5];

            listener = (ObvaDexAdNative.ObvadexInterstitialADListener) params[3];
            // A position outside the list throws IndexOutOfBoundsException, which the catch below
            // reports with code 10011.
            adInfo = adList.get(position);
            extraInfo = adInfo.getExtra_info();
            appId = adInfo.getUnionInfo().getAppId();
            placementId = adInfo.getUnionInfo().getPositionId();
            // The SDK is initialised on each call with the app id of the chosen entry.
            JadYunSdk.init(activity.getApplication(), new JadYunSdkConfig.Builder()
                    .setAppId(appId)
                    .setEnableLog(true)
                    .build());
            // The custom controller is installed only when a non-empty oaid is configured;
            // otherwise none is set here.
            if (!TextUtils.isEmpty(AdSdkConfig.getInstance().oaid)) {
                JadYunSdk.setCustomController(new JadCustomController() {
                    @Override
                    public String getOaid() {
                        return AdSdkConfig.getInstance().oaid;
                    }
                });
            }
            // The casts truncate, so a width of 300.9 becomes 300; with height 0 and a ratioLow of
            // 1.5 the height would be 450.
            int width = (int) adData.getExpressViewWidth();
            int height = (int) adData.getExpressViewHeight();
            if (height == 0) {
                // 高度为 0 时按宽度比例计算高度
                height = (int) (width * AdSdkConfig.getInstance().ratioLow);
            }
            LogUtils2.logDebugIf(true, "width:" + width + "_height:" + height);
            // Deep links are turned off for this placement.
            JadPlacementParams jadPlacementParams = new JadPlacementParams.Builder()
                    .setPlacementId(placementId)
                    .setSize(width, height)
                    .setSupportDeepLink(false)
                    .build();

            interstitialAd = new InterstitialAd(activity, jadPlacementParams, new JadListener() {
                @Override
                public void onAdLoadSuccess() {
                    LogUtils2.logDebugIf(true, "JD Interstitial onAdLoadSuccess");
                    // Load success only records events; the ad is shown later, from
                    // onAdRenderSuccess.
                    dispatchInterstitialEvent(activity, "rads", adData, adInfo, "", "", requestId, extraInfo);
                    reportInterstitialBI("京东", requestId, adData, "rads", "");

                }


                @Override
                public void onAdLoadFailed(int errorCode, String errorMessage) {
                    LogUtils2.logDebug("京东插屏广告调用失败:" + errorMessage);
                    // The transfer callback is wrapped so a throw there still lets the "rade"
                    // dispatch and report run.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorInterstitial(adList, position, errorCode, errorMessage, requestId, adData.getPositionid());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    // 分发事件
                    dispatchInterstitialEvent(activity, "rade", adData, adInfo, errorCode + "", "" + errorMessage, requestId, extraInfo);
                    reportInterstitialBI("京东", requestId, adData, "rade", errorMessage);
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    LogUtils2.logDebug("京东插屏广告 onAdShow");
                    // The ad is shown as soon as rendering succeeds, so the caller needs no
                    // separate show call; the listener hears of it afterwards.
                    interstitialAd.showAd(null);
                    notifyInterstitialShow(listener);

                }

                @Override
                public void onAdRenderFailed(int errorCode, String errorMessage) {
                    LogUtils2.logDebug("京东插屏广告 渲染失败:" + errorMessage);
                    // 分发事件
                    if (listener!=null){
                        listener.onAdError(errorMessage);
                    }
                    dispatchInterstitialEvent(activity, "rade", adData, adInfo, errorCode + "", "" + errorMessage, requestId, extraInfo);
                    reportInterstitialBI("京东", requestId, adData, "rade", errorMessage);
                }

                @Override
                public void onAdExposure() {
                    LogUtils2.logDebug("京东插屏广告 onAdExposure:");
                    notifyInterstitialExposure(listener);
                    dispatchInterstitialEvent(activity, "exads", adData, adInfo, "", "", requestId, extraInfo);
                    reportInterstitialBI("京东", requestId, adData, "exads", "");
                }

                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("京东插屏广告 onAdClicked:");
                    notifyInterstitialClicked(listener);
                    dispatchInterstitialEvent(activity, "ckads", adData, adInfo, "", "", requestId, extraInfo);
                    reportInterstitialBI("京东", requestId, adData, "ckads", "");
                }

                @Override
                public void onAdDismissed() {
                    LogUtils2.logDebug("京东插屏广告 onADClosed:");
                    notifyInterstitialClosed(listener);
                    dispatchInterstitialEvent(activity, "adclose", adData, adInfo, "", "", requestId, extraInfo);
                    reportInterstitialBI("京东", requestId, adData, "adclose", "");
                }
            });

            interstitialAd.loadAd();

            // "radac" is dispatched after loadAd returns, so if the SDK called back synchronously
            // its "rads" or "rade" would come first.
            dispatchInterstitialEvent(activity, "radac", adData, adInfo, "", "", requestId, extraInfo);
            reportInterstitialBI("京东", requestId, adData, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // The full stack trace becomes the error message for the transfer callback and the
            // "adep" event.
            String ex = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("京东插屏广告异常:" + ex);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorInterstitial(adList, position, 10011, ex, requestId, fallbackPosition);
                }
            } catch (Throwable throwable2) {
                throwable2.printStackTrace();
            }

            // 分发事件
            dispatchInterstitialEvent(activity, "rade", adData, adInfo, "10011", "获取广告发生了异常错误！", requestId, extraInfo);
            // Two events are sent: "rade" tied to the ad, and "adep" with null ad data carrying
            // the stack trace.
            dispatchInterstitialEvent(activity, "adep", null, null, "10011", ex, requestId, extraInfo);
            reportInterstitialBI("京东", requestId, adData, "rade", "获取广告发生了异常错误！");
        }
    }
}
