/*
 * Runs one splash-ad attempt for a candidate picked from a list. excute unpacks the argument
 * array. When the shared AdSdkConfig debugMode flag is false it first calls ADSDK.init, then
 * loadAd; otherwise it calls loadAd at once. loadAd builds a JSON request and passes an AdRequest,
 * with the host's container and skip views, to ADSDK.loadSplashAd. Listener events reach the
 * SplashListener through the base-class notify methods and are logged with dispatchAd and
 * reportSplashBi under short event codes. Failures go to DnAdTransferCallBack.onErrorSplash with
 * codes 10003, 10004, 10005 or 10012, and the finished and shown flags decide whether the timeout
 * fires and where a late error goes.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.os.Build;

import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one request: excute fills the fields and every callback reads them, so
 * excute must run before loadAd.
 */
public class SplashAdLoader extends SplashEventBase {


    private Activity activity;
    private ObvaDexAD adData;
    private NewAdInfo.DataBean adInfo;
    private List<NewAdInfo.DataBean> adInfoList;
    private ObvaDexAdNative.SplashListener splashListener;
    private int index;
    private String requestId;
    private Object[] params;
    private String extraInfo;
    private DnAdTransferCallBack transferCallBack;
    /**
     * Set by onAdError, onAdShow, onAdExposure, onAdClicked and loadError; only the pre-21 timeout
     * reads it.
     */
    private boolean finished = false;
    /**
     * True once the ad has shown, been exposed or been clicked; a later onAdError then goes to the
     * listener through notifyNoAd instead of the transfer callback.
     */
    private boolean shown = false;


    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行Opt广点通开屏广告: " + System.currentTimeMillis());
        try {
            //数据解析
            params = (Object[]) args;
            // params must hold, in order: Activity, ObvaDexAD, the candidate DataBean list,
            // SplashListener, Integer index, DnAdTransferCallBack, requestId String. A short array
            // or a wrong type throws here and is reported as 10012 by the outer catch.
            activity = (Activity) params[0];
            adData = (ObvaDexAD) params[1];
            adInfoList = (List<NewAdInfo.DataBean>) params[2];
            splashListener = (ObvaDexAdNative.SplashListener) params[3];
            index = (int) params[4];
            requestId = (String) params[6];
            transferCallBack = (DnAdTransferCallBack) params[5];
            // adInfo supplies the position id for the request and the union app data that
            // buildAdJson reads.
            adInfo = adInfoList.get(index);
            extraInfo = adInfo.getExtra_info();

            // debugMode serves here as the SDK-ready flag: when it is false, ADSDK.init runs first
            // and loadAd waits for initSuccess; when it is true, loading starts at once.
            if (!AdSdkConfig.getInstance().debugMode) {

                LogUtils2.logDebugIf(true, "Opt广点通开屏广告还没有初始化，执行重新初始化方法");
                ADSDK.init(activity, new ADSDK.InitListener() {
                    @Override
                    public void initFailed(int adType, String errorMsg) {
                        LogUtils2.logDebugIf(true, "Opt广点通开屏广告 初始化失败:" + errorMsg);
                        // Left false so the next call tries init again.
                        AdSdkConfig.getInstance().debugMode = false;
                        try {
                            if (transferCallBack != null) {
                                // The guard and catch keep a throwing callback from skipping the
                                // event logging below.
                                transferCallBack.onErrorSplash(adInfoList, index, 10005, errorMsg, requestId, adData.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dispatchAd(activity, "rade", adData, adInfo, "10005", errorMsg, requestId, extraInfo);
                        // The adep event carries the SDK's adType as its code instead of a fixed
                        // number.
                        dispatchAd(activity, "adep", null, null, adType + "", errorMsg, requestId, extraInfo);
                        reportSplashBi("Opt广点通", requestId, adData, "rade", errorMsg);
                    }

                    @Override
                    public void initSuccess() {
                        LogUtils2.logDebugIf(true, "Opt广点通开屏广告初始化成功，调用展示广告方法");
                        // Setting the flag first lets later loaders skip init; the cached config
                        // is loaded before the request is built.
                        AdSdkConfig.getInstance().debugMode = true;
                        AdSdkConfig.loadCachedConfig(activity);
                        try {
                            loadAd();
                        } catch (Throwable throwable) {
                            // Exceptions here happen inside the callback, outside excute's try
                            // block, so they need their own catch to reach loadError.
                            loadError(throwable);
                        }
                    }
                });

            } else {
                loadAd();
            }

        } catch (Throwable throwable) {
            loadError(throwable);
        }

        // 系统版本低于21时，5秒内未结束则按超时处理
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils2.logDebugIf(true, "系统版本小于21");
            // After 5000 ms on mainHandler, a request whose finished flag is still false is
            // reported as 10004 and logged as rade.
            AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!finished) {
                        LogUtils2.logDebugIf(true, "Opt 系统版本小于21，fail");
                        transferCallBack.onErrorSplash(
                                adInfoList, index, 10004, "广告请求超时!", requestId, adData.getPositionid());
                        dispatchAd(activity, "rade", adData, adInfo, "10004", "广告请求超时!", requestId, extraInfo);
                        reportSplashBi("Opt广点通", requestId, adData, "rade", "广告请求超时!");
                    }
                }
            }, 5000L);
        }

    }

    /**
     * If buildAdJson returns null, toString throws, and the caller's catch reports the failure as
     * 10012.
     */
    private void loadAd() {
        //构建广告请求参数
        String adJson = buildAdJson().toString();
        // 构建开屏广告请求数据类
        AdRequest adRequest = new AdRequest.Builder(activity)
                .setCodeId(adInfo.getPositionId())
                .setAdData(adJson)
                .setAdContainer(this.adData.getView())
                .setSplashAdSkipView(this.adData.getSkipView())
                .build();
        //请求开屏广告
        ADSDK.loadSplashAd(adRequest, new SplashAdListener() {
            @Override
            public void onAdError(AdError error) {
                //加载失败错误回调，上报错误码和错误信息
                String msg = "";
                // A null AdError yields an empty message instead of an exception.
                if (null != error) {
                    msg = error.getErrorMessage();
                }
                LogUtils2.logDebug("Opt广点通开屏广告 请求失败:" + msg);
                try {
                    finished = true;
                    // For example, an error arriving after onAdShow has set shown goes to
                    // notifyNoAd, while one arriving before any display goes to onErrorSplash with
                    // 10003.
                    if (shown) {
                        notifyNoAd(splashListener, msg);
                    } else {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorSplash(adInfoList, index, 10003, msg, requestId, adData.getPositionid());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The rade event and the BI report are sent in both branches.
                dispatchAd(activity, "rade", adData, adInfo, "10003", msg + "", requestId, extraInfo);
                reportSplashBi("Opt广点通", requestId, adData, "rade", msg);
            }

            @Override
            public void onAdLoaded() {
                LogUtils2.logDebugIf(true, "Opt广点通开屏广告 onAdLoaded");
                // onAdLoaded only logs; finished stays false until a display, click or error.
                dispatchAd(activity, "rads", adData, adInfo, "", "", requestId, extraInfo);
                reportSplashBi("Opt广点通", requestId, adData, "rads", "");
            }

            @Override
            public void onAdStatus(int code, Object error) {
                // Status codes are only logged.
                LogUtils2.logDebugIf(true, "Opt广点通开屏广告 onAdStatus:" + code);
            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("Opt广点通开屏广告 onAdDismissed");
                // Dismissal changes no flags and is forwarded as is.
                notifyDismissed(splashListener);
            }

            @Override
            public void onAdShow() {
                LogUtils2.logDebug("Opt广点通开屏广告 onAdShow");
                finished = true;
                shown = true;
                notifyShow(splashListener);
                // Each show also sends the extra value "11" through notifyExtendExtra.
                notifyExtendExtra("11", splashListener);
            }

            @Override
            public void onAdExposure() {
                LogUtils2.logDebug("Opt广点通开屏广告 onAdExposure");
                // Exposure sets the same flags as show, then logs exads and calls notifyPresent.
                finished = true;
                shown = true;
                dispatchAd(activity, "exads", adData, adInfo, "", "", requestId, extraInfo);
                notifyPresent(splashListener);
                reportSplashBi("Opt广点通", requestId, adData, "exads", "");

            }

            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("Opt广点通开屏广告 onAdClicked");
                dispatchAd(activity, "ckads", adData, adInfo, "", "", requestId, extraInfo);
                // A click also counts as finished and shown, so it stops the timeout and routes
                // later errors to notifyNoAd.
                finished = true;
                shown = true;
                notifyClicked(splashListener);
                reportSplashBi("Opt广点通", requestId, adData, "ckads", "");

            }
        });
        // These two run once loadSplashAd returns, so radac is logged once per request attempt,
        // whichever callbacks follow.
        dispatchAd(activity, "radac", adData, adInfo, "", "", requestId, extraInfo);
        reportSplashBi("Opt广点通", requestId, adData, "radac", "");
    }


    /**
     * Returns a one-element array holding the union app id, union position id, ad source, package
     * name and request id. A failed put leaves the object partly filled, and any other exception
     * returns null.
     */
    public JSONArray buildAdJson() {
        try {
            JSONArray results = new JSONArray();
            JSONObject infoJson = new JSONObject();
            try {
                infoJson.put("appid", adInfo.getUnionInfo().getAppId());
                infoJson.put("adId", adInfo.getUnionInfo().getPositionId());
                infoJson.put("adPlatform", adInfo.getAd_from());
                infoJson.put("pkgName", DeviceInfo.getPackageName(activity));
                infoJson.put("requestId", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            results.put(infoJson);
            return results;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports an exception while requesting the ad, whether thrown at once or from the init
     * callback, as failure 10012.
     */
    private void loadError(Throwable throwable) {
        throwable.printStackTrace();
        // Marking finished stops the pre-21 timeout from reporting a second failure for
        // the same request.
        finished = true;
        // The full stack trace goes to onErrorSplash and the adep event, while rade and the BI
        // report get a fixed message.
        String errorMsg = StorageUtils.getStackTrace(throwable);
        LogUtils2.logWarn("Opt广点通开屏广告 异常:" + errorMsg);
        try {
            if (transferCallBack != null) {
                transferCallBack.onErrorSplash(adInfoList, index, 10012, errorMsg, requestId, adData.getPositionid());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        dispatchAd(activity, "rade", adData, adInfo, "10012", "获取广告发生了异常错误！", requestId, extraInfo);
        dispatchAd(activity, "adep", null, null, "10012", errorMsg, requestId, extraInfo);
        reportSplashBi("Opt广点通", requestId, adData, "rade", "获取广告发生了异常错误！");
    }
}
