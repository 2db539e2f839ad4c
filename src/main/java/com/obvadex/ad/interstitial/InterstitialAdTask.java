/*
 * Loads a third-party interstitial ad for one entry of a mediation list and turns the ad SDK's
 * callbacks into tracking events. excute unpacks a positional parameter array, starts SDK
 * initialization when the shared config's debugMode flag is false, and registers an anonymous
 * listener. That listener forwards show, exposure, click and close to the caller's interstitial
 * listener, and dispatches and BI-reports named events. Errors go back through the transfer
 * callback with code 10003. The request payload comes from buildRequestData, which reads the
 * adData and requestId fields that excute fills first.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;

import com.obvadex.ad.callback.InterstitialEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdTask extends InterstitialEventDispatcher {
    private Object[] params;
    private DnAdTransferCallBack transferCallback;
    private Activity activity;
    private List<NewAdInfo.DataBean> adDataList = new ArrayList<>();
    private int position;
    private ObvaDexAdNative.ObvadexInterstitialADListener interstitialListener;
    private String requestId;
    private String extraInfo;
    private NewAdInfo.DataBean adData;
    private ObvaDexAD obvaDexAd;

    @Override
    public void excute(String key, Object value) {
        LogUtils2.logDebug("执行Opt穿山甲插屏广告:" + System.currentTimeMillis());
        // params: activity, ad, ad list, listener, index, transfer callback, request id
        params = (Object[]) value;
        activity = (Activity) params[0];
        obvaDexAd = (ObvaDexAD) params[1];
        adDataList = (List<NewAdInfo.DataBean>) params[2];
        interstitialListener = (ObvaDexAdNative.ObvadexInterstitialADListener) params[3];
        position = (int) params[4];
        transferCallback = (DnAdTransferCallBack) params[5];
        requestId = (String) params[6];
        adData = adDataList.get(position);
        this.extraInfo = adData.getExtra_info();
        // The debugMode flag is set true only by initSuccess and false by initFailed, so init runs
        // again on each call until one succeeds. loadInterstitialAd below is called right after
        // init is started, without waiting for either init callback.
        if (!AdSdkConfig.getInstance().debugMode) {
            ADSDK.init(activity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int code, String errMsg) {
                    AdSdkConfig.getInstance().debugMode = false;
                    // The init failure event carries null ad and data, with the SDK's code turned
                    // into a string.
                    dispatchInterstitialEvent(activity, "adep", null, null, code + "", errMsg, requestId, extraInfo);
                }

                @Override
                public void initSuccess() {
                    AdSdkConfig.getInstance().debugMode = true;
                    AdSdkConfig.reportGlobalData();
                }
            });
        }
        // Each callback both dispatches an event and sends the same event name to
        // reportInterstitialBI, so the two reports stay paired.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils2.logDebugIf(true,"Opt穿山甲插屏广告 onAdLoaded: ");
                dispatchInterstitialEvent(activity, "rads", obvaDexAd,
                        adData, "", "", requestId,
                        extraInfo);
                reportInterstitialBI("Opt穿山甲", requestId, obvaDexAd, "rads", "");
            }

            @Override
            public void onAdError(AdError adError) {
                String errMsg = "";
                if (adError != null) {
                    errMsg = adError.getErrorMessage();
                }
                LogUtils2.logError("Opt穿山甲插屏广告 adError: errorMsg:" + errMsg);
                // Guarding the transfer callback means an exception thrown inside it does not stop
                // the "rade" event and BI report below.
                try {
                    if (transferCallback != null) {
                        // The last argument is the ad's position id, while the dispatched events
                        // pass extraInfo in that slot.
                        transferCallback.onErrorInterstitial(adDataList,
                                position, 10003, errMsg + "",
                                requestId, obvaDexAd.getPositionid());
                    }
                } catch (Throwable c) {
                    c.printStackTrace();
                }
                dispatchInterstitialEvent(activity, "rade", obvaDexAd,
                        adData, "10003", errMsg + "",
                        requestId, extraInfo);
                reportInterstitialBI("Opt穿山甲", requestId, obvaDexAd, "rade", errMsg);
            }

            @Override
            public void onAdExposure() {
                LogUtils2.logDebug("Opt穿山甲插屏广告 onAdExposure");
                notifyInterstitialExposure(interstitialListener);
                dispatchInterstitialEvent(activity, "exads", obvaDexAd,
                        adData, "",
                        "", requestId, extraInfo);
                reportInterstitialBI("Opt穿山甲", requestId, obvaDexAd, "exads", "");
            }

            @Override
            public void onAdShow() {
                LogUtils2.logDebug("Opt穿山甲插屏广告 onAdShow");

                notifyInterstitialShow(interstitialListener);

            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("Opt穿山甲插屏广告 onAdClosed");
                notifyInterstitialClosed(interstitialListener);
                dispatchInterstitialEvent(activity, "adclose", obvaDexAd,
                        adData, "", "", requestId, extraInfo);
                reportInterstitialBI("Opt穿山甲", requestId, obvaDexAd, "adclose", "");
            }

            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("Opt穿山甲插屏广告 onAdClicked");
                notifyInterstitialClicked(interstitialListener);
                dispatchInterstitialEvent(activity, "ckads", obvaDexAd,
                        adData, "", "", requestId, extraInfo);
                reportInterstitialBI("Opt穿山甲", requestId, obvaDexAd, "ckads", "");
            }



            @Override
            public void onAdStatus(int status, Object obj) {
                LogUtils2.logDebugIf(true,"OPT Inter onAdStatus: Code："+status);
            }
        };

        // The code id comes from adData.getPositionId(), while the JSON payload holds the union
        // info's position id under "adId".
        AdRequest adRequest = new AdRequest.Builder(activity)
                .setAdData(buildRequestData().toString())
                .setCodeId(adData.getPositionId())
                .build();
        ADSDK.loadInterstitialAd(adRequest, listener);

        // The "radac" event and its report are sent after loadInterstitialAd is called.
        dispatchInterstitialEvent(activity, "radac", obvaDexAd,
                adData, "", "", requestId, extraInfo);
        reportInterstitialBI("Opt穿山甲", requestId, obvaDexAd, "radac", "");
    }


    /**
     * Builds a one-element JSON array whose object holds app id, union position id, ad source,
     * package name and request id. It reads the activity, adData and requestId fields, so it needs
     * excute to have set them first.
     */
    public JSONArray buildRequestData() {
        JSONArray array = null;
        try {
            array = new JSONArray();
            JSONObject json = new JSONObject();
            // A JSONException on one field is only printed, and the partly filled object is still
            // added to the array.
            try {
                json.put("appid", adData.getUnionInfo().getAppId());
                json.put("adId", adData.getUnionInfo().getPositionId());
                json.put("adPlatform", adData.getAd_from());
                json.put("pkgName", DeviceInfo.getPackageName(activity));
                json.put("requestId",requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        } catch (Exception e) {
            e.printStackTrace();
            array = null;
        }
        return array;
    }
}
