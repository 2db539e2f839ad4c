/*
 * Requests a splash ad through ADSDK for one NewAdInfo.DataBean entry. It sends load results to
 * the AdLoadCallback and display events to the host listener. loadSplash copies its arguments into
 * fields. When the shared AdSdkConfig flag is false it first runs ADSDK.init, and then it calls
 * loadAd, which builds the request from buildRequestJson and preloads it. showSplash reuses the
 * adRequest and adListener that loadAd creates, so it must run after loadAd. Each SDK event is
 * also passed to dispatchAd and reportSplashBi under one event code: radac, rads, exads, ckads or
 * rade.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.os.Build;

import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads an Opt splash ad in two steps: loadSplash preloads it and reports the result to the
 * AdLoadCallback, then showSplash displays it in obvaDexAd's view. adType "1" routes events to
 * splashListener, and any other value routes them to splashADListener.
 */
public class OptSplashAd2 extends AdEventBase implements AdLoader {

    /**
     * Built in loadAd and reused by showSplash. It stays null until loadAd has run.
     */
    private AdRequest adRequest;
    private Activity activity;
    private NewAdInfo.DataBean dataBean;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.SplashADListener splashADListener;
    private ObvaDexAdNative.SplashListener splashListener;
    private String adType;
    /**
     * One listener instance serves both the preload and the show call, so events from both phases
     * reach the same handler.
     */
    private SplashAdListener adListener;
    private AdLoadCallback callback;
    private String appId;
    private String codeId;

    private String requestId;
    private String extraInfo;
    /**
     * adResponded is set by the click, error, exposure and show callbacks, and the API 21 timeout
     * reads it. adShown decides whether an error goes to the host listener or to the
     * AdLoadCallback.
     */
    private boolean adResponded = false, adShown = false;

    /**
     * 加载
     */
    private void loadAd() {
        // The request data is the one-element array from buildRequestJson, serialised as text.
        String s = buildRequestJson().toString();
        adRequest = new AdRequest.Builder(activity)
                .setCodeId(codeId)
               .setAdData(s)
                .setAdContainer(obvaDexAd.getView())
                .build();

          adListener = new SplashAdListener() {

            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("Opt优量汇开屏广告 preload onAdClicked ");
                adResponded = true;
                adShown = true;
                if (adType.equals("1")) {
                    notifyClicked(splashListener);
                } else {
                    notifyClicked(splashADListener);
                }
                // ckads is the click event code shared by dispatchAd and reportSplashBi.
                dispatchAd(activity, "ckads", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                reportSplashBi("Opt广点通", requestId, obvaDexAd, "ckads", "");

            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("Opt优量汇开屏广告 preload  onADDismissed");
                if (adType.equals("1")) {
                    notifyDismissed(splashListener);
                } else {
                    notifyDismissed(splashADListener);
                }
            }

            @Override
            public void onAdError(AdError error) {
                String msg = "";
                // error may be null. In that case msg stays empty and the code passed to
                // dispatchAd below is also an empty string.
                if (error != null) {
                    msg += error.getErrorMessage();
                }
                LogUtils2.logDebug("Opt优量汇开屏广告 preload   onNoAD:" + msg);
                adResponded = true;
                // After exposure, show or click has set adShown, a failure is reported to the host
                // listener as no-ad. Before that, it counts as a load failure for the
                // AdLoadCallback.
                if (adShown) {
                    if (adType.equals("1")) {
                        notifyNoAd(splashListener, msg);
                    } else {
                        notifyNoAd(splashADListener, msg);
                    }
                } else {
                    callback.loadFail(msg);
                }
                dispatchAd(activity, "rade", obvaDexAd, dataBean, error != null ? error.getErrorCode() + "" : "", msg + "", requestId, extraInfo);
                reportSplashBi("Opt广点通", requestId, obvaDexAd, "rade", "错误信息：" + msg);
            }

            @Override
            public void onAdExposure() {
                LogUtils2.logDebug("Opt优量汇开屏广告 preload  onADExposure");
                adResponded = true;
                adShown = true;
                if (adType.equals("1")) {
                    notifyPresent(splashListener);
                } else {
                    notifyPresent(splashADListener);
                }
                dispatchAd(activity, "exads", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                reportSplashBi("Opt广点通", requestId, obvaDexAd, "exads", "");
            }

            @Override
            public void onAdLoaded() {
                LogUtils2.logDebugIf(true,"Opt优量汇开屏广告 preload  onADLoaded: ");
                // 11 is the value this source passes to loadSuccess, and onAdShow sends the same
                // value as a string through extendExtra.
                callback.loadSuccess(11);
                dispatchAd(activity, "rads", obvaDexAd, dataBean, "", "", requestId, extraInfo);
                reportSplashBi("Opt广点通", requestId, obvaDexAd, "rads", "");
            }

            @Override
            public void onAdShow() {
                LogUtils2.logDebug("Opt优量汇开屏广告 preload  onAdShow ");
                LogUtils2.logDebugIf(true, "Opt优量汇开屏广告 preload  onAdShow: " + System.currentTimeMillis());
                adResponded = true;
                adShown = true;
                if (adType.equals("1")) {
                    if (splashListener != null) {
                        splashListener.extendExtra("11");
                    }
                    notifyShow(splashListener);
                } else {
                    if (splashADListener != null) {
                        splashADListener.extendExtra("11");
                    }
                    notifyShow(splashADListener);
                }
            }

            @Override
            public void onAdStatus(int code,Object ext) {
                LogUtils2.logDebugIf(true,"Opt优量汇开屏广告 preload  onAdStatus:" + code);

            }



        };



        // This only preloads, and display waits for showSplash. radac is reported as soon as the
        // request is issued, before any callback.
        ADSDK.preloadSplashAd (adRequest, adListener);
        dispatchAd(activity, "radac", obvaDexAd, dataBean, "", "", requestId, extraInfo);
        reportSplashBi("Opt广点通", requestId, obvaDexAd, "radac", "");
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils2.logDebugIf(true, "系统版本小于21");
            // 系统版本小于21时，5秒内没有回调则按请求超时处理
            AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timeout does nothing once a callback that sets adResponded has run.
                    // Otherwise it reports code 10004 both as a load failure and as a rade event.
                    if (!adResponded) {
                        LogUtils2.logDebugIf(true, "Opt广点通 系统版本小于21，fail");
                        callback.loadFail("广告请求超时!");
                        dispatchAd(activity, "rade", obvaDexAd, dataBean, "10004", "广告请求超时!", requestId, extraInfo);
                        reportSplashBi("Opt广点通", requestId, obvaDexAd, "rade", "错误信息：广告请求超时!");

                    }
                }
            }, 5000);
        }
    }


    /**
     * 广告参数列表
     *
     * @return json
     */
    public JSONArray buildRequestJson() {
        try {
            // Returns a one-element array. A JSONException keeps the keys put before the failing
            // one: a failure on pkgName still leaves appid, adId and adPlatform in the object.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appid", appId);
                jsonObject.put("adId", codeId);
                jsonObject.put("adPlatform", dataBean.getAd_from());
                jsonObject.put("pkgName", DeviceInfo.getPackageName(activity));
                jsonObject.put("requestId", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
            return jsonArray;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Reached only when a Throwable other than JSONException escapes the block above.
        return null;
    }

    @Override
    public void loadSplash(final Activity activity, NewAdInfo.DataBean dataBean, ObvaDexAD obvaDexAd, Object listener, String requestId, String adType, AdLoadCallback callback) {
        // adType must be non-null. The listener is cast to the type that matches adType, so a
        // listener of the other type throws ClassCastException here.
        this.adType = adType;
        if (adType.equals("1")) {
            splashListener = (ObvaDexAdNative.SplashListener) listener;
        } else {
            splashADListener = (ObvaDexAdNative.SplashADListener) listener;
        }
        this.dataBean = dataBean;
        this.activity = activity;
        this.obvaDexAd = obvaDexAd;
        this.requestId = requestId;
        this.callback = callback;

        // dataBean and its union info must be non-null. appId and codeId feed both the request
        // JSON and setCodeId.
        this.extraInfo = dataBean.getExtra_info();
        this.appId = this.dataBean.getUnionInfo().getAppId();
        this.codeId =  this.dataBean.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true, "Opt优量汇开屏广告 loadSplash");
        // This shared AdSdkConfig flag gates SDK initialisation. When it is false, ADSDK.init
        // runs, and its success sets the flag to true so later loads go straight to loadAd.
        if (!AdSdkConfig.getInstance().debugMode) {
            LogUtils2.logDebugIf(true, "Opt优量汇开屏广告 没有初始化，重新调用初始化方法");
            ADSDK.init(activity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int i, String msg) {
                    LogUtils2.logDebugIf(true, "Opt优量汇开屏广告 preload init fail :" + msg);
                    // Clearing the flag makes the next loadSplash try init again. The init error
                    // code i becomes the rade code.
                    AdSdkConfig.getInstance().debugMode = false;
                    callback.loadFail(msg);
                    dispatchAd(OptSplashAd2.this.activity, "rade", obvaDexAd, OptSplashAd2.this
                            .dataBean, i + "", msg + "", requestId, OptSplashAd2.this.extraInfo);
                    reportSplashBi("Opt广点通", requestId, obvaDexAd, "rade", "错误信息：" + msg);

                }

                @Override
                public void initSuccess() {
                    AdSdkConfig.getInstance().debugMode = true;
                    AdSdkConfig.reportGlobalData();
                    LogUtils2.logDebugIf(true, "Opt优量汇开屏广告 preload 初始化成功");
                    loadAd();
                }
            });
        } else {
            loadAd();
        }
    }


    @Override
    public void showSplash() {
        // Needs a prior loadSplash that reached loadAd, because adRequest and adListener are null
        // before then.
        ADSDK.showSplashAd(adRequest,adListener);
    }

    /**
     * Releases nothing, and the fields keep their references.
     */
    @Override
    public void destroy() {

    }
}
