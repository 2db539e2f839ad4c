/*
 * Loads a splash ad through the SplashAD SDK and relays its lifecycle to the host's listener and
 * to reporting. loadSplash stores the request state in fields, sets up the SDK with the app id,
 * creates the SplashAD with an anonymous listener and calls fetchAdOnly, so the ad is only fetched
 * and showSplash must be called afterwards to display it in obvaDexAd's view. Each SDK callback
 * picks the listener that matches the type string, then sends the same event code to both
 * dispatchAd and reportSplashBi. The countdown value saved by onADTick decides in onADDismissed
 * whether a dismissal counts as a skip.
 */
package com.obvadex.splash;

import android.app.Activity;

import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * 描述　:优量汇启动页广告实现类
 */

public class SplashAdProvider extends AdEventBase implements AdLoader {
    private SplashAD splashAd;

    private Activity activity;
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener adListener;

    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adData;
    private String extraInfo;
    private String channel;

    private String appId;
    private String positionId;

    /**
     * Milliseconds left on the countdown, overwritten by each onADTick; the starting 100 is below
     * the 1000 threshold, so a dismissal that arrives before any tick is not reported as a skip.
     */
    private long remainTime = 100L;

    @Override
    public void destroy() {
        // Only the SplashAD reference is cleared; the listeners, activity and ad data stay set
        // until the next loadSplash overwrites them.
        if (splashAd != null) {
            splashAd = null;
        }
    }


    @Override
    public void loadSplash(Activity hostActivity, NewAdInfo.DataBean bean, ObvaDexAD ad, Object listener,
                           String extraData, final String type, final AdLoadCallback callback) {
        // type "1" uses SplashListener, anything else SplashADListener
        if (type.equals("1")) {
            // The cast throws ClassCastException if the listener object does not match the type,
            // and a null type throws NullPointerException at the equals call above.
            this.splashListener = (ObvaDexAdNative.SplashListener) listener;
        } else {
            this.adListener = (ObvaDexAdNative.SplashADListener) listener;
        }
        this.adData = bean;
        this.activity = hostActivity;
        this.obvaDexAd = ad;
        this.channel = extraData;
        // bean and its union info must be non-null, since both are dereferenced here and in the
        // next lines.
        this.extraInfo = bean.getExtra_info();

        appId = adData.getUnionInfo().getAppId();
        positionId = adData.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true, "优量汇开屏广告 loadSplash");
        //设置appid
        GDTADManager.getInstance().initWith(this.activity, appId);
        // The anonymous listener reads the fields set above and the final type parameter, so every
        // callback routes to the listener chosen during this load.
        splashAd = new SplashAD(this.activity, positionId, new SplashADListener() {

            @Override
            public void onADClicked() {
                LogUtils2.logDebug("优量汇开屏广告 preload onAdClicked");
                if (type.equals("1")) {
                    notifyClicked(splashListener);
                } else {
                    notifyClicked(adListener);
                }

                dispatchAd(activity, "ckads", obvaDexAd, adData, "", "", channel,extraInfo);
                reportSplashBi("广点通", channel, obvaDexAd, "ckads", "");

            }

            @Override
            public void onADDismissed() {
                LogUtils2.logDebug("优量汇开屏广告 preload onADDismissed");
                if (type.equals("1")) {
                    notifyDismissed(splashListener);
                } else {
                    notifyDismissed(adListener);
                }

                // still time left on the countdown: the user skipped the ad
                if (remainTime > 1000L) {
                    // For example, a last tick of 3200 leaves remainTime at 3200, which is above
                    // 1000, so "adskip" is sent; a last tick of 800 sends only the dismiss
                    // notification.
                    dispatchAd(activity, "adskip", obvaDexAd, adData, "", "", channel,extraInfo);
                    reportSplashBi("广点通", channel, obvaDexAd, "adskip", "");
                }
            }

            @Override
            public void onADExposure() {
                LogUtils2.logDebug("优量汇开屏广告 preload onAdPresent");
                if (type.equals("1")) {
                    notifyPresent(splashListener);
                } else {
                    notifyPresent(adListener);
                }

                dispatchAd(activity, "exads", obvaDexAd, adData, "", "", channel,extraInfo);
                reportSplashBi("广点通", channel, obvaDexAd, "exads", "");
            }

            @Override
            public void onADLoaded(long l) {
                LogUtils2.logDebugIf(true, "优量汇开屏广告 preload onADLoaded: " + l);
                // Reports success to the caller with the fixed value 5 before the "rads" event is
                // dispatched.
                callback.loadSuccess(5);
                dispatchAd(activity, "rads", obvaDexAd, adData, "", "", channel,extraInfo);
                reportSplashBi("广点通", channel, obvaDexAd, "rads", "");
            }


            @Override
            public void onADPresent() {
                LogUtils2.logDebug("优量汇开屏广告 preload onAdShow");
                LogUtils2.logDebug("优量汇开屏广告 preload onAdShow:" + System.currentTimeMillis());
                if (type.equals("1")) {
                    if (splashListener != null) {
                        // Only the listener that matches type gets extendExtra; notifyShow is
                        // called whether or not that listener is null.
                        splashListener.extendExtra("5");
                    }
                    notifyShow(splashListener);
                } else {
                    if (adListener != null) {
                        adListener.extendExtra("5");
                    }
                    notifyShow(adListener);
                }


            }

            @Override
            public void onADTick(long l) {
                remainTime = l;
                LogUtils2.logDebugIf(true, "优量汇开屏广告 preload splash onADTick: " + l);
            }


            @Override
            public void onNoAD(AdError error) {
                // Adding the empty string turns a null error message into the text "null", so
                // loadFail and the reports always get a string.
                String errMsg = "" + error.getErrorMsg();
                LogUtils2.logDebug("优量汇开屏广告 preload  onNoAD: errMsg:" + errMsg + "errcode" + error.getErrorCode());
                callback.loadFail(errMsg);
                dispatchAd(activity, "rade", obvaDexAd, adData, error.getErrorCode() + "", errMsg + "", channel,extraInfo);
                reportSplashBi("广点通", channel, obvaDexAd, "rade", "错误信息：" + errMsg);
            }


        }, AdSdkConfig.getInstance().gdtSplashRequestTimeOut);

        // Only fetches the ad; nothing appears on screen until showSplash passes a view, and the
        // "radac" event is dispatched once the fetch call returns.
        splashAd.fetchAdOnly();
        dispatchAd(activity, "radac", obvaDexAd, adData, "", "", channel,extraInfo);
        reportSplashBi("广点通", channel, obvaDexAd, "radac", "");

    }


    @Override
    public void showSplash() {
        LogUtils2.logDebug("优量汇开屏广告 preload showSplash");
        // Does nothing before loadSplash has created the ad or after destroy; the ad is shown in
        // the view held by obvaDexAd.
        if (splashAd != null) {
            splashAd.showAd(obvaDexAd.getView());
        }
    }
}
