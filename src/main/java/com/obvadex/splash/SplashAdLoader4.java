/*
 * Loads and shows a splash ad through the ZKAdNative SDK and turns its callbacks into calls on the
 * app's splash listener, an AdLoadCallback and event reports. loadSplash stores its inputs in
 * fields, builds a ZkAdRequest from the view, skip view and position id held by obvaDexAd and
 * adData, starts the load, then dispatches and reports "radac". The SDK callbacks read those
 * fields and choose the listener by listenerType, so loadSplash must run before showSplash, which
 * only asks the stored ZKAdNative to show. destroy releases that same instance if one exists.
 */
package com.obvadex.splash;

import android.app.Activity;

import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.SplashAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;
import com.obvadex.zkad.managers.ZKAdNative;

/**
 * 直客开屏广告
 */
public class SplashAdLoader4 extends AdEventBase implements AdLoader {

    private Activity activity;
    private NewAdInfo.DataBean adData;
    private ObvaDexAD obvaDexAd;

    /**
     * Only one of these two is assigned per load, chosen by listenerType; the other keeps whatever
     * an earlier load left, or null.
     */
    private ObvaDexAdNative.SplashListener listener;
    private ObvaDexAdNative.SplashADListener splashAdListener;
    private String adSource;
    /**
     * Created anew by each loadSplash and shared with showSplash and destroy; it stays null until
     * the first load, which both of those check.
     */
    private ZKAdNative zkAdNative;
    private ZkAdRequest adRequest;
    private String extraInfo;
    private String appId;
    private String positionId;

    /**
     * No state is set here; everything comes from loadSplash.
     */
    public SplashAdLoader4() {
    }

    @Override
    public void destroy() {
        // The null check lets destroy run before any load without failing.
        if (zkAdNative != null) {
            zkAdNative.onDestroy();
        }
    }

    /**
     * Stores the arguments in fields so the SDK callbacks and showSplash can use them later. A
     * listenerType of "1" means object is a ObvaDexAdNative.SplashListener. Any other value means a
     * SplashADListener, and the cast throws if object is the other kind.
     */
    @Override
    public void loadSplash(final Activity activity, NewAdInfo.DataBean adData, ObvaDexAD obvaDexAd,
                           Object object, String adSource, final String listenerType,
                           final AdLoadCallback adLoadCallback) {
        this.activity = activity;
        this.adData = adData;
        this.obvaDexAd = obvaDexAd;
        // listenerType must be non-null because equals is called on it here and in every callback.
        if (listenerType.equals("1")) {
            this.listener = (ObvaDexAdNative.SplashListener) object;
        } else {
            this.splashAdListener = (ObvaDexAdNative.SplashADListener) object;
        }
        this.adSource = adSource;
        // adData and its union info must be non-null, since extra info and the position id used in
        // the request are read from them.
        extraInfo = this.adData.getExtra_info();
        appId = this.adData.getUnionInfo().getAppId();
        positionId = this.adData.getUnionInfo().getPositionId();


        LogUtils2.logDebugIf(true, "云帆开屏广告 loadSplash");
        // The two requests differ only in the annotation, which is set just when obvaDexAd has one.
        if (obvaDexAd.getAnnotation() != null) {
            adRequest = new ZkAdRequest.Builder()
                    .setView(obvaDexAd.getView())
                    .setPositionId(positionId)
                    .setSkipView(obvaDexAd.getSkipView())
                    .setAnnotation(obvaDexAd.getAnnotation())
                    .build();
        } else {
            adRequest = new ZkAdRequest.Builder()
                    .setView(obvaDexAd.getView())
                    .setSkipView(obvaDexAd.getSkipView())
                    .setPositionId(positionId)
                    .build();
        }
        // A new ZKAdNative is created for each load and replaces the field's previous instance.
        zkAdNative = ZKAdManagerHolder.get().createZKAdNative();
        zkAdNative.loadSplashAd(activity, adRequest, new SplashAdListener() {
            @Override
            public void onAdError(int code, String message) {
                LogUtils2.logDebug("云帆开屏广告 preload onAdError:" + message);
                if (listenerType.equals("1")) {
                    notifyNoAd(listener, message);
                } else {
                    notifyNoAd(splashAdListener, message);
                }
                // The SDK error code is sent as text, so code 5 becomes "5"; unlike onAdLoadFail,
                // this path also tells the app listener there is no ad.
                dispatchAd(SplashAdLoader4.this.activity, "rade", SplashAdLoader4.this.obvaDexAd, SplashAdLoader4.this.adData, code + "",
                        message, SplashAdLoader4.this.adSource, extraInfo);
                reportSplashBi("直客", SplashAdLoader4.this.adSource, SplashAdLoader4.this.obvaDexAd, "rade", "错误信息：" + message);
            }

            @Override
            public void onAdLoadSuccess() {
                // Success reaches only adLoadCallback, with 0; the app listener is first told on
                // exposure or show.
                adLoadCallback.loadSuccess(0);
                dispatchAd(SplashAdLoader4.this.activity, "rads", SplashAdLoader4.this.obvaDexAd, SplashAdLoader4.this.adData, "", "", SplashAdLoader4.this.adSource, extraInfo);
                reportSplashBi("直客", SplashAdLoader4.this.adSource, SplashAdLoader4.this.obvaDexAd, "rads", "");
            }


            @Override
            public void onAdLoadFail(String errorMsg) {
                // This callback gives no code, so the dispatched event carries the fixed code
                // "10003" with the message; the app listener is not notified here.
                adLoadCallback.loadFail(errorMsg);
                dispatchAd(SplashAdLoader4.this.activity, "rade", SplashAdLoader4.this.obvaDexAd, SplashAdLoader4.this.adData, "10003",
                        errorMsg, SplashAdLoader4.this.adSource, extraInfo);
                reportSplashBi("直客", SplashAdLoader4.this.adSource, SplashAdLoader4.this.obvaDexAd, "rade", "错误信息：" + errorMsg);
            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("云帆开屏广告 preload onAdDismissed:");
                if (listenerType.equals("1")) {
                    notifyDismissed(listener);
                } else {
                    notifyDismissed(splashAdListener);
                }
                // A dismissal is only reported, not dispatched, whereas a skip does both.
                reportSplashBi("直客", SplashAdLoader4.this.adSource, SplashAdLoader4.this.obvaDexAd, "adclose", "");
            }

            @Override
            public void onAdExposed() {
                LogUtils2.logDebug("云帆开屏广告 preload  onPresent!");
                if (listenerType.equals("1")) {
                    notifyPresent(listener);
                } else {
                    notifyPresent(splashAdListener);
                }
                dispatchAd(SplashAdLoader4.this.activity, "exads", SplashAdLoader4.this.obvaDexAd, SplashAdLoader4.this.adData, "", "", SplashAdLoader4.this.adSource, extraInfo);
                reportSplashBi("直客", SplashAdLoader4.this.adSource, SplashAdLoader4.this.obvaDexAd, "exads", "");
            }

            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("云帆开屏广告 preload  onAdClicked");
                if (listenerType.equals("1")) {
                    notifyClicked(listener);
                } else {
                    notifyClicked(splashAdListener);
                }
                dispatchAd(SplashAdLoader4.this.activity, "ckads", SplashAdLoader4.this.obvaDexAd, SplashAdLoader4.this.adData, "", "", SplashAdLoader4.this.adSource, extraInfo);
                reportSplashBi("直客", SplashAdLoader4.this.adSource, SplashAdLoader4.this.obvaDexAd, "ckads", "");
            }

            @Override
            public void onAdShow() {
                LogUtils2.logDebug("云帆开屏广告 preload onShow");
                LogUtils2.logDebugIf(true, "云帆开屏广告 preload onShow：" + System.currentTimeMillis());
                // The listener's extendExtra receives "0" before show is notified; the null checks
                // skip it when no listener of that type was passed.
                if (listenerType.equals("1")) {
                    if (listener != null) {
                        listener.extendExtra("0");
                    }
                    notifyShow(listener);
                } else {
                    if (splashAdListener != null) {
                        splashAdListener.extendExtra("0");
                    }
                    notifyShow(splashAdListener);
                }
            }

            @Override
            public void onSkip() {
                // A skip closes the splash like a dismissal, so the app listener is notified as
                // dismissed, but the event is recorded as "adskip" rather than "adclose".
                LogUtils2.logDebug("云帆开屏广告 preload onAdDimissed:");
                if (listenerType.equals("1")) {
                    notifyDismissed(listener);
                } else {
                    notifyDismissed(splashAdListener);
                }
                dispatchAd(SplashAdLoader4.this.activity, "adskip", SplashAdLoader4.this.obvaDexAd, SplashAdLoader4.this.adData, "", "", SplashAdLoader4.this.adSource, extraInfo);
                reportSplashBi("直客", SplashAdLoader4.this.adSource, SplashAdLoader4.this.obvaDexAd, "adskip", "");
            }


        });
        // Runs right after loadSplashAd returns, not when loading finishes; the load outcome is
        // recorded separately as "rads" or "rade" in the callbacks.
        dispatchAd(activity, "radac", obvaDexAd, adData, "", "", adSource, extraInfo);
        reportSplashBi("直客", adSource, obvaDexAd, "radac", "");
    }

    @Override
    public void showSplash() {
        LogUtils2.logDebug("云帆开屏广告 preload  showSplash");
        // Does nothing if no loadSplash has created an instance yet.
        if (zkAdNative != null) {
            zkAdNative.showSplashAd();
        }
    }
}
