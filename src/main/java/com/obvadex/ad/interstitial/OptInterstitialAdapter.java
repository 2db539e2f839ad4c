/*
 * Runs an interstitial request through ADSDK for one entry of a mediated ad list, using the global
 * debugMode flag in AdSdkConfig to tell whether the SDK is initialised. When the flag is false,
 * excute starts init and returns; initSuccess sets the flag and calls excute again with the same
 * arguments, which then loads. The request carries a JSON payload from buildAdData, and SDK
 * callbacks go to the caller's listener, event dispatch and BI reporting. Errors reach the
 * transfer callback with code 10003. excute has no catch, so a bad argument cast or index throws
 * out to the caller.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.InterstitialEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptInterstitialAdapter extends InterstitialEventDispatcher {
    private List<NewAdInfo.DataBean> adList = new ArrayList<>();
    private Activity activity;
    private ObvaDexAD adData;
    private ObvaDexAdNative.ObvadexInterstitialADListener listener;
    private NewAdInfo.DataBean adInfo;
    private int position;
    private Object[] params;
    private DnAdTransferCallBack transferCallBack;
    private String requestId;
    private String extraInfo;


    @Override
    public void excute(final String type, final Object args) {
        LogUtils2.logDebug("执行Opt优量汇插屏广告:" + System.currentTimeMillis());
        params = (Object[]) args;
        activity = (Activity) params[0];
        adData = (ObvaDexAD) params[1];
        adList = (List<NewAdInfo.DataBean>) params[2];
        listener = (ObvaDexAdNative.ObvadexInterstitialADListener) params[3];
        position = (int) params[4];
        transferCallBack = (DnAdTransferCallBack) params[5];
        requestId = (String) params[6];
        adInfo = adList.get(position);
        extraInfo = adInfo.getExtra_info();
        if (!AdSdkConfig.getInstance().debugMode) {
            ADSDK.init(activity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int code, String msg) {
                    // The flag stays false, so the next excute tries init again; no load or "rade"
                    // event happens on this path.
                    AdSdkConfig.getInstance().debugMode = false;
                    if (transferCallBack != null) {
                        // Unlike the load error path, this call is not wrapped, so a throw here
                        // skips the "adep" dispatch.
                        transferCallBack.onErrorInterstitial(adList, position, 10003, "" + msg, requestId, adData.getPositionid());
                    }
                    // 分发事件
                    dispatchInterstitialEvent(activity, "adep", null, null, code + "", msg,
                            requestId, extraInfo);
                }

                @Override
                public void initSuccess() {
                    // The flag must be set before re-entering, or the recursive excute would take
                    // the init branch again instead of loading.
                    AdSdkConfig.getInstance().debugMode = true;
                    AdSdkConfig.reportGlobalData();
                    // Re-entry reassigns every field from the same args before loading.
                    excute(type, args);
                }
            });
            // Nothing is dispatched yet; "radac" comes from the re-entered call once init
            // succeeds.
            return;
        }
        // The load starts only once init has succeeded; a first request runs again from initSuccess.
        ADSDK.loadInterstitialAd(new AdRequest.Builder(activity)
                        .setAdData(buildAdData().toString())
                        .setCodeId(adInfo.getPositionId())
                        .build()
                , new com.obvadex.ad.sdk.api.listener.InterstitialAdListener() {
                    @Override
                    public void onAdError(AdError adError) {
                        // A null adError leaves an empty message and code 0; the SDK code is only
                        // logged, and both the transfer callback and dispatch use 10003.
                        String msg = "";
                        int code = 0;
                        if (adError != null) {
                            msg = adError.getErrorMessage();
                            code = adError.getErrorCode();
                        }
                        LogUtils2.logDebugIf(true, "Opt优量汇插屏广告 adError: errorMsg:" + msg + "_errorCode: " + code);
                        try {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorInterstitial(adList, position, 10003, "" + msg, requestId, adData.getPositionid());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        dispatchInterstitialEvent(activity, "rade", adData, adInfo, "10003", "" + msg, requestId, extraInfo);
                        reportInterstitialBI("Opt广点通", requestId, adData, "rade", "");
                    }

                    @Override
                    public void onAdLoaded() {
                        LogUtils2.logDebugIf(true, "Opt优量汇插屏广告 onAdLoaded: ");
                        dispatchInterstitialEvent(activity, "rads", adData, adInfo, "", "", requestId, extraInfo);
                        reportInterstitialBI("Opt广点通", requestId, adData, "rads", "");
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils2.logDebug("Opt优量汇插屏广告 onAdShow");
                        // Show only notifies the listener; no event or BI report is sent for it.
                        notifyInterstitialShow(listener);

                    }

                    @Override
                    public void onAdStatus(int statusCode, Object info) {
                        // Status updates are only logged.
                        LogUtils2.logDebugIf(true, "OPT GDT Inter onAdStatus: Code：" + statusCode);

                    }

                    @Override
                    public void onAdClicked() {
                        LogUtils2.logDebug("Opt优量汇插屏广告 onAdClicked");
                        notifyInterstitialClicked(listener);
                        dispatchInterstitialEvent(activity, "ckads", adData, adInfo, "", "", requestId, extraInfo);
                        reportInterstitialBI("Opt广点通", requestId, adData, "ckads", "");

                    }

                    @Override
                    public void onAdDismissed() {
                        LogUtils2.logDebug("Opt优量汇插屏广告 onADClosed");
                        notifyInterstitialClosed(listener);
                        dispatchInterstitialEvent(activity, "adclose", adData, adInfo, "", "", requestId, extraInfo);
                        reportInterstitialBI("Opt广点通", requestId, adData, "adclose", "");
                    }

                    @Override
                    public void onAdExposure() {
                        LogUtils2.logDebug("Opt优量汇插屏广告 onAdExposure");
                        notifyInterstitialExposure(listener);
                        dispatchInterstitialEvent(activity, "exads", adData, adInfo, "", "", requestId, extraInfo);
                        reportInterstitialBI("Opt广点通", requestId, adData, "exads", "");

                    }
                });
        dispatchInterstitialEvent(activity, "radac", adData, adInfo, "", "", requestId, extraInfo);
        reportInterstitialBI("Opt广点通", requestId, adData, "radac", "");
    }

    /**
     * Wraps one object in a one-element array, e.g.
     * [{"appid":…,"adId":…,"adPlatform":…,"pkgName":…,"requestId":…}]; excute calls toString on
     * the result directly. adId comes from the union info, while the request's code id comes from
     * adInfo.getPositionId().
     */
    public JSONArray buildAdData() {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            // A JSONException on one put is swallowed, keeping the keys added before it and
            // dropping the rest; the object is still added to the array.
            try {
                object.put("appid", adInfo.getUnionInfo().getAppId());
                object.put("adId", adInfo.getUnionInfo().getPositionId());
                object.put("adPlatform", adInfo.getAd_from());
                object.put("pkgName", DeviceInfo.getPackageName(activity));
                object.put("requestId", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
            return array;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when something outside the inner try throws, such as a null adInfo.
        return null;
    }
}
