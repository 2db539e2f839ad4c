/*
 * Loads a CSJ splash ad and reports each stage of its life. loadSplash records the request data
 * and the listener, then initializes the SDK through CsjSdkHelper. On success, requestSplashAd
 * issues the ad request, and the SDK callbacks store the TTSplashAd and report success or failure
 * to the AdLoadCallback. showSplash later puts the stored ad's view into the ObvaDexAD container
 * and routes click, show, skip and time-over events to the caller's listener. Each stage is tagged
 * with an event string such as "rads" or "rade"; loading stages go to both dispatchAd and
 * reportSplashBi, and the loadType given to loadSplash decides which listener field receives
 * notifications.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * Loads a splash ad through the CSJ SDK and shows it in the ObvaDexAD container. loadSplash must
 * run first. showSplash only acts after onSplashAdLoad has stored the ad.
 */
public class SplashAdLoader2 extends AdEventBase implements AdLoader {

    private TTAdNative adNative;
    /**
     * Set only in onSplashAdLoad; showSplash does nothing while it is null.
     */
    private TTSplashAd splashAd;
    private Activity activity;
    private NewAdInfo.DataBean adData;
    private ObvaDexAD obvaDexAd;
    /**
     * Each loadSplash call sets only one of these two listeners, chosen by loadType; the other
     * stays as it was.
     */
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener splashAdListener;
    /**
     * loadType is compared with "1" at every notification, so it must stay non-null once
     * loadSplash has stored it.
     */
    private String adSlotKey, positionId, extraInfo, appId, loadType;
    public int mode;

    @Override
    public void destroy() {
        if (adNative != null) {
            adNative = null;
        }
        if (splashAd != null) {
            splashAd = null;
        }
    }

    @Override
    public void loadSplash(Activity activity, NewAdInfo.DataBean adData, ObvaDexAD obvaDexAd, Object listener, String adSlotKey, String loadType, AdLoadCallback callback) {
        this.loadType = loadType;
        // A loadType of "1" expects a SplashListener; any other value expects a SplashADListener.
        // A listener of the other type throws ClassCastException here, and a null loadType throws
        // NullPointerException.
        if (loadType.equals("1")) {
            splashListener = (ObvaDexAdNative.SplashListener) listener;
        } else {
            splashAdListener = (ObvaDexAdNative.SplashADListener) listener;
        }
        this.adData = adData;
        this.activity = activity;
        this.obvaDexAd = obvaDexAd;
        this.adSlotKey = adSlotKey;
        this.extraInfo = adData.getExtra_info();
        // Requires adData.getUnionInfo() to be non-null; appId feeds SDK init and positionId
        // becomes the ad slot code id.
        this.appId = this.adData.getUnionInfo().getAppId();
        positionId = this.adData.getUnionInfo().getPositionId();
        LogUtils2.logDebugIf(true, "穿山甲开屏广告 Preload loadSplash:" + System.currentTimeMillis());
        // Both branches initialize the SDK with the same arguments and handle failure the same
        // way; they differ only in the success log line.
        if (adData.getDownload_tip() == 0) {
            CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                @Override
                public void initFail(String error) {
                    LogUtils2.logError("穿山甲初始化失败：" + "onError:" + error);
                    // Init failure is reported with the fixed code "10018" and the error text, and
                    // no ad request is made for this load.
                    callback.loadFail(error);
                    dispatchAd(SplashAdLoader2.this.activity, "rade", SplashAdLoader2.this.obvaDexAd, SplashAdLoader2.this.adData, "10018", error + "", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.extraInfo);
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "rade", error);
                }

                @Override
                public void initSuccesss() {
                    LogUtils2.logDebugIf(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                    // The ad request is issued only after init succeeds, because requestSplashAd
                    // takes its ad manager from CsjSdkHelper.
                    requestSplashAd(callback);
                }
            });
        } else {
            CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                @Override
                public void initFail(String error) {
                    LogUtils2.logError("穿山甲初始化失败：" + "onError:" + error);
                    callback.loadFail(error);
                    dispatchAd(SplashAdLoader2.this.activity, "rade", SplashAdLoader2.this.obvaDexAd, SplashAdLoader2.this.adData, "10018", error + "", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.extraInfo);
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "rade", error);
                }

                @Override
                public void initSuccesss() {
                    LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                    requestSplashAd(callback);
                }
            });
        }
    }

    private void requestSplashAd(AdLoadCallback callback) {
        // A new TTAdNative is created for each request and kept in adNative so destroy can drop
        // it.
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        //设置广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The request uses positionId as the code id, allows deep links, asks for 1080x1920
        // images, and passes ttSplashRequestTimeOut from AdSdkConfig as the SDK timeout.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils2.logError("穿山甲开屏广告 Preload Splash onError: " + "code:" + code + " msg:" + message);
                // Wrapped in try/catch so that an exception from the callback or the reporting is
                // printed instead of escaping into the SDK callback.
                try {
                    callback.loadFail(message);
                    dispatchAd(SplashAdLoader2.this.activity, "rade", SplashAdLoader2.this.obvaDexAd, SplashAdLoader2.this.adData, code + "", message + "", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.extraInfo);
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "rade", "错误信息：" + message);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils2.logDebugIf(true, "穿山甲开屏广告 Preload Splash onSplashAdLoad: ");
                // The ad is stored before loadSuccess, so if that callback goes straight to
                // showSplash the ad is already in place.
                splashAd = ad;
                // loadSuccess receives the fixed value 3; showSplash later passes the string "3"
                // to extendExtra.
                callback.loadSuccess(3);
                dispatchAd(SplashAdLoader2.this.activity, "rads", SplashAdLoader2.this.obvaDexAd, SplashAdLoader2.this.adData, "", "", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.extraInfo);
                reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "rads", "");
            }

            @Override
            public void onTimeout() {
                LogUtils2.logDebug("穿山甲开屏广告 Preload Splash onTimeout: " + "广告请求超时");
                try {
                    callback.loadFail("广告请求超时!");
                    // A timeout is reported with the fixed code "10004" and the same text given to
                    // loadFail.
                    dispatchAd(SplashAdLoader2.this.activity, "rade", SplashAdLoader2.this.obvaDexAd, SplashAdLoader2.this.adData, "10004", "广告请求超时!", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.extraInfo);
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "rade", "错误信息：广告请求超时!");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, AdSdkConfig.getInstance().ttSplashRequestTimeOut);
        // The "radac" event is sent as soon as loadSplashAd returns, whichever result callback
        // fires.
        dispatchAd(activity, "radac", obvaDexAd, adData, "", "", adSlotKey, extraInfo);
        reportSplashBi("穿山甲", adSlotKey, obvaDexAd, "radac", "");
    }

    @Override
    public void showSplash() {
        LogUtils2.logDebug("穿山甲开屏广告  preload showSplash");
        if (splashAd != null) {
            // Clearing first leaves the container holding only this splash view, even if
            // showSplash runs twice or the container had other content.
            obvaDexAd.getView().removeAllViews();
            //把SplashView 添加到ViewGroup中
            obvaDexAd.getView().addView(splashAd.getSplashView());
            // When the container supplies its own skip view, the SDK's built-in countdown is
            // turned off.
            if (obvaDexAd.getSkipView() != null) {
                splashAd.setNotAllowSdkCountdown();
            }
            //设置SplashView的互动监听器
            splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    LogUtils2.logDebug("穿山甲开屏广告 preload onAdClicked: " + type);
                    dispatchAd(SplashAdLoader2.this.activity, "ckads", SplashAdLoader2.this.obvaDexAd, adData, "", "", adSlotKey, extraInfo);
                    if (loadType.equals("1")) {
                        notifyClicked(splashListener);
                    } else {
                        notifyClicked(splashAdListener);
                    }
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtils2.logDebug("穿山甲开屏广告  preload onPresent");
                    dispatchAd(SplashAdLoader2.this.activity, "exads", SplashAdLoader2.this.obvaDexAd, adData, "", "", adSlotKey, extraInfo);
                    if (loadType.equals("1")) {
                        notifyPresent(splashListener);
                    } else {
                        notifyPresent(splashAdListener);
                    }
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "exads", "");
                }

                @Override
                public void onAdSkip() {
                    LogUtils2.logDebug("穿山甲开屏广告  preload onAdClosed");
                    if (loadType.equals("1")) {
                        notifyDismissed(splashListener);
                    } else {
                        notifyDismissed(splashAdListener);
                    }
                    dispatchAd(SplashAdLoader2.this.activity, "adskip", SplashAdLoader2.this.obvaDexAd, adData, "", "", adSlotKey, extraInfo);
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "adskip", "");
                }

                @Override
                public void onAdTimeOver() {
                    LogUtils2.logDebug("穿山甲开屏广告 preload onAdTimeOver: ");
                    if (loadType.equals("1")) {
                        notifyDismissed(splashListener);
                    } else {
                        notifyDismissed(splashAdListener);
                    }
                    reportSplashBi("穿山甲", SplashAdLoader2.this.adSlotKey, SplashAdLoader2.this.obvaDexAd, "adclose", "");
                }
            });
            // The download listener only logs; no download stage is reported to the caller or
            // dispatched.
            splashAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    LogUtils2.logDebugIf(true, "穿山甲开屏广告 preload 绑定下载监听回调 ");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲开屏广告 preload 下载暂停回调 fileName: " + fileName + " appName:" + appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲开屏广告 preload 下载失败回调 fileName: " + fileName + " appName:" + appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲开屏广告 preload 下载完成回调 fileName: " + fileName + " appName:" + appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲开屏广告 preload 安装完成回调 fileName: " + fileName + " appName:" + appName);
                }
            });
            // extendExtra("3") runs only when the matching listener is non-null, before notifyShow
            // is called with that same listener.
            if (loadType.equals("1")) {
                if (splashListener != null) {
                    splashListener.extendExtra("3");
                }
                notifyShow(splashListener);
            } else {
                if (splashAdListener != null) {
                    splashAdListener.extendExtra("3");
                }
                notifyShow(splashAdListener);
            }
            LogUtils2.logDebug("穿山甲开屏广告 preload onShow:");
        }
    }
}
