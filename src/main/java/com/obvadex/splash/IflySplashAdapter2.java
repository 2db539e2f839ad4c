/*
 * Loads a splash ad through the IFLYSplashAd SDK class and later shows it in the view held by the
 * ObvaDexAD. loadSplash must run first. It stores the listener, ad info and channel in fields,
 * initialises the SDK, builds the IFLYSplashAd with an anonymous listener and starts loading.
 * showSplash then renders the loaded ad into obvaDexAd's view. SDK callbacks go three ways: load
 * results reach the AdLoadCallback, display events reach whichever app listener listenerType
 * selected, and most events are also passed to dispatchAd and reportSplashBi with an event tag.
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
import com.shu.priory.IFLYAdSDK;
import com.shu.priory.IFLYSplashAd;
import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYSplashListener;

/**
 * 讯飞广告
 */
public class IflySplashAdapter2 extends AdEventBase implements AdLoader {
    private Activity activity;
    private IFLYSplashAd splashAd;
    private ObvaDexAD obvaDexAd;

    private String appId;
    private String positionId;


    /**
     * Each load sets only one of these two listeners, chosen by listenerType; the other keeps
     * whatever value it already had.
     */
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener splashADListener;


    /**
     * Source of extraInfo, appId and positionId, and passed as is to every dispatchAd call.
     */
    private NewAdInfo.DataBean adInfo;
    private String channel;
    private String extraInfo;

    @Override
    public void destroy() {
        // Only drops the reference and calls no SDK method, so a later showSplash does nothing
        // until the next load.
        if (splashAd != null) {
            splashAd = null;
        }
    }

    @Override
    public void loadSplash(Activity activity, NewAdInfo.DataBean adInfo, ObvaDexAD obvaDexAD,  Object object, String channel, String listenerType, AdLoadCallback adLoadCallback) {
        // listenerType "1" requires object to be a SplashListener, and any other value casts it to
        // SplashADListener, so a mismatched object throws ClassCastException here; a null
        // listenerType throws NullPointerException.
        if (listenerType.equals("1")) {
            splashListener = (ObvaDexAdNative.SplashListener) object;
        } else {
            splashADListener = (ObvaDexAdNative.SplashADListener) object;
        }

        this.adInfo = adInfo;
        this.activity = activity;
        this.obvaDexAd = obvaDexAD;
        this.channel = channel;
        // adInfo and its union info must be non-null, or these calls throw before the SDK is
        // touched.
        extraInfo = adInfo.getExtra_info();
        appId = this.adInfo.getUnionInfo().getAppId();
        positionId = this.adInfo.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true,  "科大讯飞开屏广告 loadSplash");
        // The SDK is initialised on every load, before the ad object that depends on it is
        // created.
        IFLYAdSDK.init(activity);


        // The anonymous listener captures this call's listenerType and adLoadCallback, so its
        // callbacks use the values from the load that created it.
        splashAd = new IFLYSplashAd(activity,positionId, new IFLYSplashListener() {

            @Override
            public void onAdClick() {
                LogUtils2.logDebug("科大讯飞开屏广告 preload onAdClicked");
                if (listenerType.equals("1")) {
                    notifyClicked(splashListener);
                } else {
                    notifyClicked(splashADListener);
                }
                // Reads the adInfo field, which holds the same object as the parameter unless
                // loadSplash runs again before this callback fires.
                dispatchAd(activity, "ckads", obvaDexAd, IflySplashAdapter2.this.adInfo, "", "", channel, extraInfo);
                reportSplashBi("科大讯飞", channel, obvaDexAd, "ckads", "");
            }

            @Override
            public void onAdExposure() {
                LogUtils2.logDebug("科大讯飞开屏广告 preload onAdPresent");
                if (listenerType.equals("1")) {
                    notifyPresent(splashListener);
                } else {
                    notifyPresent(splashADListener);
                }
                dispatchAd(activity, "exads", obvaDexAd, IflySplashAdapter2.this.adInfo, "", "", channel, extraInfo);
                reportSplashBi("科大讯飞", channel, obvaDexAd, "exads", "");
            }

            @Override
            public void onAdFailed(AdError adError) {
                // The defaults 0 and "" cover a null AdError, and the concatenation turns a null
                // message into the text "null".
                int code = 0;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = "" + adError.getMessage();
                }
                LogUtils2.logDebug("科大讯飞开屏广告 preload  onNoAD: errMsg:" + msg + "errcode:" + code);
                // The loader learns the outcome only through this call or through loadSuccess in
                // onAdLoaded.
                adLoadCallback.loadFail(msg);
                dispatchAd(activity, "rade", obvaDexAd, IflySplashAdapter2.this.adInfo, code + "", msg + "", channel, extraInfo);
                reportSplashBi("科大讯飞", channel, obvaDexAd, "rade", "错误信息：" + msg);
            }

            @Override
            public void onAdLoaded() {
                LogUtils2.logDebugIf(true,  "科大讯飞开屏广告 preload onADLoaded: ");
                // Passes the fixed value 7, where the Jad adapter passes 15 at the same point.
                adLoadCallback.loadSuccess(7);
                dispatchAd(activity, "rads", obvaDexAd, IflySplashAdapter2.this.adInfo, "", "", channel, extraInfo);
                reportSplashBi("科大讯飞", channel, obvaDexAd, "rads", "");
            }

            @Override
            public void onAdSkip() {
                LogUtils2.logDebug("科大讯飞开屏广告 preload onAdSkip");
                if (listenerType.equals("1")) {
                    // A skip reports dismissal and is also dispatched with tag "adskip".
                    notifyDismissed(splashListener);
                } else {
                    notifyDismissed(splashADListener);
                }
                dispatchAd(activity, "adskip", obvaDexAd, IflySplashAdapter2.this.adInfo, "", "", channel, extraInfo);
                reportSplashBi("科大讯飞", channel, obvaDexAd, "adskip", "");
            }

            @Override
            public void onAdTimeOver() {
                LogUtils2.logDebug("科大讯飞开屏广告 preload onAdTimeOver");
                if (listenerType.equals("1")) {
                    // Countdown end reports the same dismissal as a skip but sends nothing to
                    // dispatchAd or reportSplashBi.
                    notifyDismissed(splashListener);
                } else {
                    notifyDismissed(splashADListener);
                }
            }

            @Override
            public void onCancel() {
                // Download cancel and confirm are only logged.
                LogUtils2.logDebugIf(true,  "科大讯飞开屏广告 preload 取消下载");
            }

            @Override
            public void onConfirm() {
                LogUtils2.logDebugIf(true,  "科大讯飞开屏广告 preload 开始下载");
            }


        });


        // Parameters must be set before loadAd: the oaid from the shared AdSdkConfig, a count_down
        // of 5 and debug mode on.
        splashAd.setParameter("oaid", AdSdkConfig.getInstance().oaid);
        splashAd.setParameter("count_down", 5);
        splashAd.setParameter("debug_mode", true);
        splashAd.loadAd();

        // Sent once per load call after loading has started, whatever outcome the SDK reports
        // later.
        dispatchAd(activity, "radac", obvaDexAd, IflySplashAdapter2.this.adInfo, "", "", channel, extraInfo);
        reportSplashBi("科大讯飞", channel, obvaDexAd, "radac", "");
    }

    @Override
    public void showSplash() {
        LogUtils2.logDebug("优量汇开屏广告 preload showSplash");
        // obvaDexAd must have been set by loadSplash for showAd to receive a view.
        if (splashAd != null) {
            splashAd.showAd(obvaDexAd.getView());
        }


    }

}
