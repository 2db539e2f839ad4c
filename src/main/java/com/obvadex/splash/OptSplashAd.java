/*
 * Runs one splash ad request through ADSDK and turns its callbacks into this program's reporting
 * events. excute unpacks the argument array into fields. It then calls loadAd, either right away
 * or, when AdSdkConfig's debugMode flag is false, from ADSDK's init success callback. Each
 * SplashAdListener callback maps to dispatchAd event codes ("radac", "rads", "exads", "ckads",
 * "rade"), reportSplashBi and the notify methods on splashListener. The listener callbacks,
 * loadError and the delayed pre-21 check share the adHandled and adShown flags. Failures go to
 * adCallback.onErrorSplash with codes 10005 (init), 10003 (load), 10012 (exception) or 10002
 * (timeout).
 */
package com.obvadex.splash;

import android.app.Activity;
import android.os.Build;

import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.LogUtils;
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
 * @des opt sdk 实现开屏广告
 */
public class OptSplashAd extends SplashEventBase {

    /**
     * The unpacked arguments are kept in fields because the init callback, listener callbacks and
     * delayed runnable read them after excute has returned.
     */
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private List<NewAdInfo.DataBean> adInfoList;
    private NewAdInfo.DataBean adInfo;
    private ObvaDexAdNative.SplashListener splashListener;

    /**
     * Position of adInfo within adInfoList; the list and this index go back to adCallback on every
     * failure.
     */
    private int adIndex;
    /**
     * Set by the first error, exposure, show, click or exception; only the delayed pre-21 check
     * reads it.
     */
    private boolean adHandled = false;
    /**
     * Set by exposure, show or click; decides whether a later load error goes to splashListener or
     * to adCallback.
     */
    private boolean adShown = false;

    private DnAdTransferCallBack adCallback;//开屏所需参数
    private Object[] params;
    private String requestId;
    private String extraInfo;

    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行Opt穿山甲开屏广告： " + System.currentTimeMillis());

        try {
            // The params layout is positional: 0 Activity, 1 ObvaDexAD, 2 ad config list, 3 splash
            // listener, 4 index into that list, 5 transfer callback, 6 request id. A wrong type or
            // a short array throws and lands in the catch below.
            params = (Object[]) args;
            /*缓存上下文*/
            activity = (Activity) params[0];
            /*配置DonewsAd类*/
            obvaDexAd = (ObvaDexAD) params[1];
            /*广告配置信息列表*/
            adInfoList = (List<NewAdInfo.DataBean>) params[2];
            splashListener = (ObvaDexAdNative.SplashListener) params[3];
            adIndex = (int) params[4];

            requestId = (String) params[6];
            adCallback = (DnAdTransferCallBack) params[5];

            /*取参数需要的广告Id信息*/
            adInfo = adInfoList.get(adIndex);
            extraInfo = adInfo.getExtra_info();

            /*初始化SDK*/
            if (!AdSdkConfig.getInstance().debugMode) {
                LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告没有初始化成功，执行重新调用初始化方法！");
                ADSDK.init(activity, new ADSDK.InitListener() {
                    @Override
                    public void initFailed(int errCode, String errMsg) {
                        LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 初始化失败且失败信息 :" + errMsg);
                        AdSdkConfig.getInstance().debugMode = false;
                        try {
                            if (null != adCallback) {
                                // An init failure is reported to adCallback as 10005 and also
                                // dispatched as "rade" with the same code.
                                adCallback.onErrorSplash(adInfoList, adIndex, 10005, errMsg, requestId, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dispatchAd(activity, "rade", obvaDexAd, adInfo, "10005", errMsg, requestId, extraInfo);
                        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "rade", errMsg);
                    }

                    @Override
                    public void initSuccess() {
                        AdSdkConfig.getInstance().debugMode = true;
                        // The flag is set before reporting, so later requests skip init even if
                        // reportGlobalData throws.
                        AdSdkConfig.reportGlobalData();
                        LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 初始化成功，然后调用展示的方法！");
                        // This runs later from the SDK callback, outside excute's try block, so it
                        // needs its own catch to reach loadError.
                        try {
                            loadAd();
                        } catch (Throwable e) {
                            loadError(e);
                        }
                    }
                });
            } else {
                loadAd();
            }

        } catch (Throwable e) {
            loadError(e);
        }

        //Android 版本小于21
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LogUtils2.logDebugIf(true, "系统版本小于21");
            AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!adHandled) {
                        LogUtils2.logDebugIf(true, "Opt 系统版本小于21，fail");
                        adCallback.onErrorSplash(adInfoList, adIndex, 10002, "NO AD Exception", requestId, obvaDexAd.getPositionid());
                        dispatchAd(activity, "rade", obvaDexAd, adInfo, "10003", "NO AD catch", requestId, extraInfo);
                        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "rade", "获取广告发生了异常错误！");
                    }
                }
            }, 5 * 1000);
        }
    }

    /**
     * Builds the request from adInfo's position id as code id, buildRequestJson as ad data, and
     * obvaDexAd's container and skip views. "radac" is dispatched only after loadSplashAd returns;
     * if building or loading throws, the caller's catch reports 10012 instead.
     */
    private void loadAd() {
        ADSDK.loadSplashAd(new AdRequest.Builder(activity)
                        .setCodeId(adInfo.getPositionId())
                        .setAdData(buildRequestJson().toString())
                        .setAdContainer(obvaDexAd.getView())
                        .setSplashAdSkipView(obvaDexAd.getSkipView())
                        .build(),
                new SplashAdListener() {
                    @Override
                    public void onAdLoaded() {
                        LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 onAdLoaded");

                        // Loading alone only reports "rads"; it leaves adHandled and adShown
                        // untouched.
                        dispatchAd(activity, "rads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                        if (null != obvaDexAd) {
                            LogUtils.logEvent("BI上报:OPT头条开屏", requestId, obvaDexAd.getPositionid(), "rads", "");
                        }
                        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "rads", "");
                    }

                    @Override
                    public void onAdError(AdError error) {
                        // A null error yields an empty message rather than a crash.
                        String errorMsg = "";
                        if (null != error) {
                            errorMsg = error.getErrorMessage();
                        }

                        LogUtils2.logDebug("Opt穿山甲开屏广告 请求广告失败:" + errorMsg);
                        try {
                            adHandled = true;
                            // An error after the ad was exposed, shown or clicked is sent to
                            // splashListener via notifyNoAd and adShown is reset. Before that it
                            // goes to adCallback as 10003. "rade" with 10003 is dispatched in both
                            // cases.
                            if (adShown) {
                                notifyNoAd(splashListener, errorMsg);
                                adShown = false;
                            } else {
                                if (null != adCallback) {
                                    adCallback.onErrorSplash(adInfoList, adIndex, 10003, errorMsg, requestId, obvaDexAd.getPositionid());
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dispatchAd(activity, "rade", obvaDexAd, adInfo, "10003", ("" + errorMsg), requestId, extraInfo);
                        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "rade", errorMsg);
                    }

                    @Override
                    public void onAdExposure() {
                        LogUtils2.logDebug("Opt穿山甲开屏广告 onAdExposure");
                        // Exposure and show both set both flags. Exposure drives notifyPresent and
                        // "exads", while show drives notifyExtendExtra and notifyShow.
                        adHandled = true;
                        adShown = true;
                        dispatchAd(activity, "exads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                        notifyPresent(splashListener);
                        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "exads", "");
                    }

                    @Override
                    public void onAdStatus(int status, Object obj) {
                        LogUtils2.logDebugIf(true, "Opt穿山甲开屏广告 onAdStatus:" + status);
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils2.logDebug("Opt穿山甲开屏广告 onAdShow");
                        adHandled = true;
                        adShown = true;
                        notifyExtendExtra("12", splashListener);
                        notifyShow(splashListener);
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtils2.logDebug("Opt穿山甲开屏广告 onAdClicked");
                        try {
                            // Clicks set the flags as well, so a click alone also silences the
                            // pre-21 timer.
                            adHandled = true;
                            adShown = true;
                            dispatchAd(activity, "ckads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                            //上报预览点击信息
                            notifyClicked(splashListener);
                            reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "ckads", "");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        LogUtils2.logDebug("Opt穿山甲开屏广告 onAdDismissed");
                        // Dismissal only forwards to the listener and changes no state.
                        notifyDismissed(splashListener);
                    }
                });

        dispatchAd(activity, "radac", obvaDexAd, adInfo, "", "", requestId, extraInfo);
        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "radac", "");
    }

    /**
     * Returns a one-element array with an object holding appid, adId, adPlatform, pkgName and
     * requestId. adId comes from the union info's position id, not adInfo's own. A JSONException
     * leaves the object partly filled but still added. Any other throwable returns null, and
     * loadAd's toString call then throws into loadError.
     */
    public JSONArray buildRequestJson() {
        try {
            JSONArray data = new JSONArray();
            JSONObject jo = new JSONObject();
            try {

                jo.put("appid", adInfo.getUnionInfo().getAppId());
                jo.put("adId", adInfo.getUnionInfo().getPositionId());
                jo.put("adPlatform", adInfo.getAd_from());
                jo.put("pkgName", DeviceInfo.getPackageName(activity));
                jo.put("requestId", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.put(jo);
            return data;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports an exception while requesting the ad, whether thrown at once or from the init
     * callback, as failure 10012.
     */
    private void loadError(Throwable e) {
        e.printStackTrace();
        // Marks the request as finished so the delayed pre-21 check stays silent after an
        // exception.
        adHandled = true;
        // The full stack trace text goes to adCallback and to the "adep" event, while "rade"
        // carries a fixed message.
        String exceptionInfo = StorageUtils.getStackTrace(e);
        LogUtils2.logWarn("Opt穿山甲开屏广告 异常:" + exceptionInfo);
        try {
            if (null != adCallback) {
                adCallback.onErrorSplash(adInfoList, adIndex, 10012, exceptionInfo, requestId, obvaDexAd.getPositionid());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        dispatchAd(activity, "rade", obvaDexAd, adInfo, "10012", "获取广告发生了异常错误！", requestId, extraInfo);
        // The "adep" event is dispatched without ad or ad info, carrying only the code, trace,
        // request id and extra info.
        dispatchAd(activity, "adep", null, null, "10012", exceptionInfo, requestId, extraInfo);
        reportSplashBi("Opt穿山甲", requestId, obvaDexAd, "rade", "获取广告发生了异常错误！");
    }
}
