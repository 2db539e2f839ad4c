/*
 * Initializes TTAdSdk once with settings from the AdSdkConfig singleton and then hands out its
 * TTAdManager. initCsj builds a TTAdConfig through buildConfig, starts TTAdSdk.init and reports
 * the outcome to the caller's DnCsjInitCallBack. The static initialized flag is set only on
 * success, and getAdManager checks it, so getAdManager must not be called before the success
 * callback has run.
 */
package com.obvadex.ad.device;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;

public class CsjSdkHelper {

    /**
     * Written only by the success callback, so it stays false after a failed init.
     */
    private static boolean initialized = false;

    /**
     * Throws RuntimeException instead of returning a manager until TTAdSdk has reported success.
     */
    public static TTAdManager getAdManager(){
        if (!initialized){
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化穿山甲sdk
     * @param appId 穿山甲后台申请到的ssid
     * @param debug 是否调试模式
     *
     */
    public static void initCsj(Context context,
                               final String appId,
                               boolean debug,
                               final DnCsjInitCallBack callback) {
        TTAdConfig csjConfig = buildConfig(context, appId, debug);
        TTAdSdk.init(context, csjConfig, new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String msg) {
                LogUtils2.logDebug("CSJ init fail:" + msg);
                // The numeric code is dropped; only msg reaches the caller.
                callback.initFail(msg);
            }

            @Override
            public void success() {
                initialized = true;
                callback.initSuccesss();
            }
        });
        // Runs right after TTAdSdk.init is called, without waiting for either callback.
        LogUtils2.logDebugIf(true, "穿山甲版本号：" + TTAdSdk.getAdManager().getSDKVersion());
    }

    /**
     * Both branches read appName, the screen-lock setting and the multi-process setting from
     * AdSdkConfig. They differ only in the directDownloadNetworkType arguments, which are empty
     * when debug is true and 4, 5 otherwise.
     */
    private static TTAdConfig buildConfig(Context context, String appId, boolean debug) {
        TTAdConfig config;
        if (debug){
            config = new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(true)
                    .appName(AdSdkConfig.getInstance().ssid)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(AdSdkConfig.getInstance().isShowPageWhenScreenLock)
                    .debug(true) //调试情况请打开
                    .directDownloadNetworkType()
                    .supportMultiProcess(AdSdkConfig.getInstance().supportCSJMultiProcess)
                    .build();
        }else {
            config = new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(true)
                    .appName(AdSdkConfig.getInstance().ssid)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(AdSdkConfig.getInstance().isShowPageWhenScreenLock)
                    .debug(true) //调试情况请打开
                    .directDownloadNetworkType(4, 5)
                    .supportMultiProcess(AdSdkConfig.getInstance().supportCSJMultiProcess)
                    .build();
        }

        return config;
    }
}
