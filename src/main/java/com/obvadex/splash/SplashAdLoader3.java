/*
 * Loads and shows a splash ad through ADSDK for the mediation layer. loadSplash stores the request
 * context and, if the shared config flag says the SDK is not ready, initializes it first;
 * loadSplashAd then builds an AdRequest and preloads. SDK callbacks go to one of two listener
 * types chosen by adType, load outcomes go to AdLoadCallback, and each lifecycle event is reported
 * through dispatchAd and reportSplashBi. showSplash reuses the request and listener that
 * loadSplashAd built, so it must come after a load. The adResponded and adShown flags, shared by
 * the callbacks and the timeout, decide where an error is routed.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.os.Build;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.config.AdSdkConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opt穿山甲开屏广告
 */
public class SplashAdLoader3 extends AdEventBase implements AdLoader {
    /**
     * Built in loadSplashAd and passed again to showSplashAd, so it stays null until a load has
     * reached that point.
     */
    private AdRequest adRequest;
    /**
     * The same listener instance serves both the preload and the show call, so callbacks from
     * either phase land in one place.
     */
    private SplashAdListener sdkListener;
    private String codeId;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private String adType;
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener obvaDexAdListener;
    private String requestId;
    private AdLoadCallback loadCallback;
    private String extraInfo;

    private String appId;
    /**
     * Set by click, error, exposure and show callbacks; read only by the pre-21 timeout to decide
     * whether to report a failure.
     */
    private boolean adResponded = false;
    /**
     * Once true, later errors go to the splash listener instead of the load callback, since
     * loading is already past.
     */
    private boolean adShown = false;

    /**
     * Any adType other than "1" selects the SplashADListener branch; a listener of the other type
     * throws ClassCastException on the cast below, and a null adType fails at equals.
     */
    @Override
    public void loadSplash(Activity activity, NewAdInfo.DataBean adInfo,
                       ObvaDexAD obvaDexAd, Object listener, String requestId, String adType,
                       AdLoadCallback loadCallback) {
        this.adType = adType;
        if (adType.equals("1")) {
            splashListener = (ObvaDexAdNative.SplashListener) listener;
        } else {
            this.obvaDexAdListener = (ObvaDexAdNative.SplashADListener) listener;
        }
        this.adInfo = adInfo;
        this.activity = activity;
        this.obvaDexAd = obvaDexAd;
        this.requestId = requestId;
        this.loadCallback = loadCallback;
        // appId and positionId come from getUnionInfo(), so adInfo and its union info must be
        // non-null here.
        extraInfo = adInfo.getExtra_info();
        appId = this.adInfo.getUnionInfo().getAppId();
        codeId = this.adInfo.getUnionInfo().getPositionId();
        LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 preload loadSplash");

        // The config's debugMode flag is used as the "SDK initialized" marker: false triggers
        // ADSDK.init, and initSuccess sets it true so later loads skip straight to loadSplashAd.
        if (!AdSdkConfig.getInstance().debugMode) {
            //没有初始化成功
            LogUtils2.logDebugIf(true, "opt not init success,retry init");
            ADSDK.init(this.activity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errCode, String errMsg) {
                    LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 init fail :" + errMsg);
                    // Keeping the flag false means the next loadSplash call retries init again.
                    AdSdkConfig.getInstance().debugMode = false;
                    // Init failure is reported as a load failure; no AdRequest is built, so
                    // showSplash must not be called after this path.
                    SplashAdLoader3.this.loadCallback.loadFail(errMsg);
                    dispatchAd(SplashAdLoader3.this.activity, "rade", SplashAdLoader3.this.obvaDexAd, SplashAdLoader3.this.adInfo, "" + errCode, "" + errMsg, SplashAdLoader3.this.requestId, extraInfo);
                    reportSplashBi("Opt穿山甲", SplashAdLoader3.this.requestId, SplashAdLoader3.this.obvaDexAd, "rade", "错误信息：" + errMsg);
                }

                @Override
                public void initSuccess() {

                    LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 preload 初始化成功");
                    AdSdkConfig.getInstance().debugMode = true;
                    AdSdkConfig.reportGlobalData();
                    loadSplashAd();

                }
            });
        } else {
            loadSplashAd();
        }
    }

    /**
     * This sets adRequest and sdkListener, which showAd needs. The container and skip views come
     * from obvaDexAd at this point.
     */
    private void loadSplashAd() {
        // Serializes the single-element array from buildAdJson as the request's ad data string.
        String adData = buildAdJson().toString();
        adRequest = new AdRequest.Builder(activity)
                .setCodeId(codeId)
                .setAdData(adData)
                .setAdContainer(this.obvaDexAd.getView())
                // 跳过按钮布局
                .setSplashAdSkipView(this.obvaDexAd.getSkipView())
                .build();
        // Every callback branches on adType, so only the listener field set in loadSplash is
        // notified; the other stays null.
        sdkListener = new SplashAdListener() {
            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("Opt穿山甲开屏广告 preload onAdClicked ");
                // A click implies the ad was displayed, so both flags are set even if exposure was
                // never reported.
                adResponded = true;
                adShown = true;
                if (adType.equals("1")) {
                    notifyClicked(splashListener);
                } else {
                    notifyClicked(obvaDexAdListener);
                }
                dispatchAd(SplashAdLoader3.this.activity, "ckads", SplashAdLoader3.this.obvaDexAd, adInfo, "", "", requestId, extraInfo);
                reportSplashBi("Opt穿山甲", requestId, SplashAdLoader3.this.obvaDexAd, "ckads", "");
            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("Opt穿山甲开屏广告 preload onADDismissed");
                if (adType.equals("1")) {
                    notifyDismissed(splashListener);
                } else {
                    notifyDismissed(obvaDexAdListener);
                }

            }

            @Override
            public void onAdError(AdError errorInfo) {
                String error = "";
                if (errorInfo != null) {
                    error += errorInfo.getErrorMessage();
                }
                LogUtils2.logDebug("Opt穿山甲开屏广告 preload   onNoAD:" + error);
                // Errors count as a response, which stops the pre-21 timeout from reporting a
                // second failure.
                adResponded = true;
                // Example: an error before any show, exposure or click calls loadFail; the same
                // error after onAdShow calls notifyNoAd instead.
                if (adShown) {
                    if (adType.equals("1")) {
                        notifyNoAd(splashListener, error);
                    } else {
                        notifyNoAd(obvaDexAdListener, error);
                    }
                } else {
                    loadCallback.loadFail(error);
                }

                // With a null errorInfo, both the error code and the message are empty strings.
                String errorCode = errorInfo != null ? errorInfo.getErrorCode() + "" : "";
                dispatchAd(SplashAdLoader3.this.activity, "rade", SplashAdLoader3.this.obvaDexAd, adInfo, errorCode, "" + error, requestId, extraInfo);
                reportSplashBi("Opt穿山甲", requestId, SplashAdLoader3.this.obvaDexAd, "rade", "错误信息：" + error);
            }

            @Override
            public void onAdExposure() {
                LogUtils2.logDebug("Opt穿山甲开屏广告 preload  onADExposure: ");
                adResponded = true;
                adShown = true;
                if (adType.equals("1")) {
                    notifyPresent(splashListener);
                } else {
                    notifyPresent(obvaDexAdListener);
                }
                dispatchAd(SplashAdLoader3.this.activity, "exads", SplashAdLoader3.this.obvaDexAd, adInfo, "", "", requestId, extraInfo);
                reportSplashBi("Opt穿山甲", requestId, SplashAdLoader3.this.obvaDexAd, "exads", "");
            }

            @Override
            public void onAdLoaded() {
                LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 preload  onADLoaded: ");
                // onAdLoaded does not set adResponded, so on SDK below 21 a loaded ad that is not
                // yet shown still meets the timeout check.
                loadCallback.loadSuccess(12);
                dispatchAd(SplashAdLoader3.this.activity, "rads", SplashAdLoader3.this.obvaDexAd, adInfo, "", "", requestId, extraInfo);
                reportSplashBi("Opt穿山甲", requestId, SplashAdLoader3.this.obvaDexAd, "rads", "");
            }

            @Override
            public void onAdShow() {
                LogUtils2.logDebug("Opt穿山甲开屏广告 preload onAdShow ");
                LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 preload onAdShow:" + System.currentTimeMillis());
                adResponded = true;
                adShown = true;
                if (adType.equals("1")) {
                    // extendExtra is guarded for null, while notifyShow receives the listener
                    // unchecked.
                    if (null != splashListener) {
                        splashListener.extendExtra("12");
                    }
                    notifyShow(splashListener);
                } else {
                    if (null != obvaDexAdListener) {
                        obvaDexAdListener.extendExtra("12");
                    }
                    notifyShow(obvaDexAdListener);
                }
            }

            @Override
            public void onAdStatus(int adStatus, Object extraObject) {
                LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 preload  onAdStatus:" + adStatus);
            }
        };
        //拉取广告
        ADSDK.preloadSplashAd(adRequest, sdkListener);
        // This request event is dispatched right after preloadSplashAd is called, before any
        // callback result is known.
        dispatchAd(activity, "radac", obvaDexAd, adInfo, "", "", requestId, extraInfo);
        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "radac", "");

        // Only devices below API 21 get this timeout; on newer devices the SDK callbacks alone end
        // the load.
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils2.logDebugIf(true, "系统版本小于21");
            AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 5000 ms with no click, error, exposure or show, the load fails with
                    // code "10004"; a later callback can still arrive and report its own outcome.
                    if (!adResponded) {
                        LogUtils2.logDebugIf(true, "Opt头条 系统版本小于21，fail");
                        loadCallback.loadFail("广告请求超时!");
                        dispatchAd(activity, "rade", SplashAdLoader3.this.obvaDexAd, adInfo, "10004", "广告请求超时!", requestId, extraInfo);
                        reportSplashBi("Opt穿山甲", requestId, SplashAdLoader3.this.obvaDexAd, "rade", "错误信息：" + "广告请求超时!");
                    }
                }
            }, 5000);
        }
    }

    /**
     * Builds one JSON object with the app id, position id, ad source, package name and request id,
     * wrapped in an array.
     */
    public JSONArray buildAdJson() {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            // A JSONException here is only logged, so the object keeps whichever keys were put
            // before the failure and is still returned.
            try {
                object.put("appid", appId);
                object.put("adId", codeId);
                object.put("adPlatform", adInfo.getAd_from());
                object.put("pkgName", DeviceInfo.getPackageName(activity));
                object.put("requestId", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
            return jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if something outside the inner try throws; the caller calls toString on the
        // result directly.
        return null;
    }

    /**
     * Reuses the preloaded adRequest and sdkListener, so show callbacks flow through the same
     * flags and reporting as the load.
     */
    @Override
    public void showSplash() {
        ADSDK.showSplashAd(adRequest, sdkListener);
    }

    /**
     * No SDK resources are released here; the request and listener stay referenced by this loader.
     */
    @Override
    public void destroy() {

    }
}
