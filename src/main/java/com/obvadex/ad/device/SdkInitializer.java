/*
 * Decides whether to fetch the SDK init config from the server or reuse a cached one, then starts
 * ADSDK. init reads a cache flag, its timestamp and the cached config from DnSpUtils. A missing
 * flag, a timestamp over 12 hours old or an empty cached config sends it to fetchInitConfig.
 * fetchInitConfig sends device and app details and passes the server's switch on to initAds.
 * initAds runs ADSDK.init only when the switch is on and sets debugMode from the outcome.
 */
package com.obvadex.ad.device;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.admediation.interfaces.DnInitCallBack;
import com.obvadex.b.utils.DnSpUtils;

public class SdkInitializer {

    public static void init(final Context context) {
        try {
            // The (int) cast unboxes the stored Object; a value of another type throws
            // ClassCastException, which the catch below takes.
            int userCacheValue = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().useCacheKey, -1);
            LogUtils2.logDebugIf(true, "userCacheValue：" + userCacheValue);
            boolean initSwitch = true;
            //没有缓存配置时直接请求初始化配置
            if (userCacheValue <= 0) {
                fetchInitConfig(context);
            } else {
                int cacheTime = (int) DnSpUtils.get(context, AdSdkConfig.getInstance().useCacheTimeKey, 0);
                // Age in seconds. For example, with now at 1,000,000 s and cacheTime at 950,000,
                // the age is 50,000, which is above 43,200 (12 hours), so the config is fetched
                // again.
                int timeInterVal = (int) (System.currentTimeMillis() / 1000) - cacheTime;
                LogUtils2.logDebugIf(true, "timeInterVal：" + timeInterVal);
                if (timeInterVal > 43200) {
                    //超过12小时
                    fetchInitConfig(context);
                } else {
                    String initResultConfig = (String) DnSpUtils.get(context, AdSdkConfig.getInstance().initGetValueKey, "");
                    if(TextUtils.isEmpty(initResultConfig)){
                        LogUtils2.logDebugIf(true, "result is null：");
                        fetchInitConfig(context);
                    }else{
                        // The cached path always passes true, so a fresh cache starts ADSDK
                        // without asking the server.
                        initAds(context, initSwitch);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void fetchInitConfig(final Context context) {
        final String deviceExtraInfo = AdSdkConfig.getInstance().deviceExtraInfo;
        // A non-numeric appVersion throws NumberFormatException here; when called from init, its
        // catch ends the start-up before any request or initAds call.
        int pkgver = Integer.parseInt(AdSdkConfig.getInstance().appVersion);
        String imei = DeviceInfo.getImei(context);
        String mac = DeviceInfo.getMacAddress(context);
        final String dpid = AdSdkConfig.getInstance().macAddress;
        String suuid = AdSdkConfig.getInstance().deviceUuid;
        // defaultScale is scaled to an integer, e.g. 1.5 gives 150; any fraction past two decimals
        // is truncated.
        int sdkver = (int) (AdSdkConfig.defaultScale * 100.0);
        String sdkverStr = sdkver + "";
        String initBaseUrl = AdSdkConfig.getInstance().adoptSdkInitUrl;
        String initUrl = initBaseUrl +
                "?sdkver=" + sdkverStr// app的sdk版本
                + "&pkgname=" + deviceExtraInfo// app的包名
                + "&pkgver=" + pkgver// app的版本号
                + "&imei=" + imei// imei
                + "&dpid=" + dpid
                + "&mac=" + mac// mac地址
                + "&suuid=" + suuid;// uuid
        LogUtils2.logDebugIf(true, "initUrl：" + initUrl);
        final Context finalContext = context;
        HttpReporter.fetchInitConfig(context, initUrl, new DnInitCallBack() {
            @Override
            public void fail(String s) {
                // A failed request still starts ADSDK, as if the switch were on.
                initAds(finalContext, true);
            }

            @Override
            public void success(boolean initSwitch) {
                initAds(finalContext, initSwitch);
            }
        });
    }

    public static void initAds(final Context context, boolean initSwitch) {
        try {
            long initTime = System.currentTimeMillis();
            //只有在server配置的初始化开关打开时，才触发init优化逻辑
            if (initSwitch) {
                //优化init方案，仅在server配置开关打开后执行
                ADSDK.init(context, new ADSDK.InitListener() {
                    @Override
                    public void initFailed(int code, String msg) {
                        LogUtils2.logDebugIf(true, "opt init fail:" + msg);
                        // debugMode ends up true only after a successful init; a failure or a
                        // disabled switch leaves it false.
                        AdSdkConfig.getInstance().debugMode = false;
                    }

                    @Override
                    public void initSuccess() {
                        AdSdkConfig.getInstance().debugMode = true;
                        LogUtils2.logDebugIf(true, "opt init success");
                        //初始化成功后再补报一次
                        AdSdkConfig.reportGlobalData();
                    }
                });
            } else {
                AdSdkConfig.getInstance().debugMode = false;
                LogUtils2.logDebugIf(true, "opt not excute init");
            }
            // The elapsed time covers the branch above, including the ADSDK.init call.
            long timeConsumeForInit = System.currentTimeMillis() - initTime;
            LogUtils2.logDebugIf(true, "opt:time " + timeConsumeForInit);
        } catch (Throwable e) {
            //防止任何意外问题发生
            e.printStackTrace();
            LogUtils2.logWarn("init opt fail cause by exception:" + StorageUtils.getStackTrace(e));
        }
    }
}
