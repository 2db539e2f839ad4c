/*
 * Wraps a Sigmob WindSplashAD for one NewAdInfo.DataBean entry. loadSplash copies the union info
 * into fields, starts WindAds with the app id and key, and builds the ad with a listener. That
 * listener sends load results to the AdLoadCallback and display events to the host listener.
 * showSplash works only after loadSplash, because splashAd is created there, and it shows the ad
 * only when isReady is true. Events are also passed to dispatchAd and reportSplashBi under the
 * codes radac, rads, exads, ckads and rade.
 */
package com.obvadex.splash;

import android.app.Activity;

import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

/**
 * Loads a Sigmob splash ad without showing it, then shows it in obvaDexAd's view on showSplash.
 * adType "1" routes events to splashListener, and other values route them to splashADListener.
 */
public class SigmobSplashAd extends AdEventBase implements AdLoader {
    /**
     * Created in loadSplash and dereferenced by showSplash, so showSplash must come after
     * loadSplash.
     */
    private WindSplashAD splashAd;
    private Activity activity;
    private NewAdInfo.DataBean dataBean;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.SplashADListener splashADListener;
    private ObvaDexAdNative.SplashListener splashListener;
    private String adType;
    //广告参数
    private String appId;
    /**
     * appKey is used only to build WindAdOptions. positionId names the placement in
     * WindSplashAdRequest.
     */
    private String appKey;
    private String positionId;
    private String requestId;
    private String extraInfo;

    @Override
    public void loadSplash(Activity activity, NewAdInfo.DataBean dataBean,ObvaDexAD obvaDexAd,final Object listener,String requestId,String adType,AdLoadCallback callback) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.obvaDexAd = obvaDexAd;
        this.adType = adType;
        // A listener whose type does not match adType throws ClassCastException here.
        if (adType.equals("1")){
            splashListener = (ObvaDexAdNative.SplashListener) listener;
        }else {
            splashADListener =  (ObvaDexAdNative.SplashADListener) listener;
        }

        this.requestId = requestId;
        this.extraInfo = dataBean.getExtra_info();

        appId = dataBean.getUnionInfo().getAppId();
        appKey = dataBean.getUnionInfo().getAppKey();
        positionId = dataBean.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true,"Sigmob开屏广告 loadSplash");
        WindAds ads = WindAds.sharedAds();
        // startWithOptions runs on every loadSplash, before the request is built.
        ads.startWithOptions(this.activity, new WindAdOptions(appId, appKey, false));

        WindSplashAdRequest request = new WindSplashAdRequest(positionId, null, null);
        request.setDisableAutoHideAd(true); // 禁用自动隐藏广告
        // The fetch delay comes from the shared AdSdkConfig value sigMobFetchDelayTime.
        request.setFetchDelay(AdSdkConfig.getInstance().sigMobFetchDelayTime);
        // The callbacks use the activity, obvaDexAd, requestId and callback arguments captured
        // here. They read dataBean and adType from the instance.
        splashAd = new WindSplashAD(this.activity, request, new WindSplashADListener() {
            @Override
            public void onSplashAdClicked() {
                LogUtils2.logDebug("Sigmob开屏广告 preload onAdClicked");
                if (SigmobSplashAd.this.adType.equals("1")){
                    notifyClicked(splashListener);
                }else {
                    notifyClicked(splashADListener);
                }
                dispatchAd(activity, "ckads", obvaDexAd, SigmobSplashAd.this.dataBean, "", "", requestId, extraInfo);
                reportSplashBi("SigMob", requestId, obvaDexAd, "ckads", "");
            }

            @Override
            public void onSplashAdSuccessLoad() {
                LogUtils2.logDebugIf(true,"Sigmob开屏广告 preload onSplashAdSuccessLoad");
                // 18 is the value this source passes to loadSuccess, and showSplash sends the same
                // value as a string through extendExtra.
                callback.loadSuccess(18);
               dispatchAd(activity, "rads", obvaDexAd, SigmobSplashAd.this.dataBean, "", "", requestId, extraInfo);
               reportSplashBi("SigMob", requestId, obvaDexAd, "rads", "");


            }

            @Override
            public void onSplashAdFailToLoad(WindAdError windAdError, String s) {
                // The fixed code 10003 goes to dispatchAd, and the SDK's own error code is only
                // logged. BI for this failure goes through LogUtils.logEvent with obvaDexAd's
                // position id instead of reportSplashBi.
                String errMsg = windAdError.getMessage();
                LogUtils2.logDebug("Sigmob开屏广告 preload  onNoAD: errMsg:" + errMsg + "errcode" + windAdError.getErrorCode());
                callback.loadFail(errMsg);
                dispatchAd(activity, "rade", obvaDexAd, SigmobSplashAd.this.dataBean, "10003", errMsg + "", requestId, extraInfo);
                LogUtils.logEvent("BI上报:SigMob开屏错误", requestId, SigmobSplashAd.this.obvaDexAd.getPositionid(), "rade", "失败信息:" + errMsg);
            }

            @Override
            public void onSplashAdSuccessPresent() {
                LogUtils2.logDebug("Sigmob开屏广告 preload onPresent");
                if (adType.equals("1")){
                    notifyPresent(splashListener);
                }else {
                    notifyPresent(splashADListener);
                }
                // exads marks exposure. It is sent when the SDK reports a successful present, not
                // when showAd is called.
                dispatchAd(activity, "exads", obvaDexAd, SigmobSplashAd.this.dataBean, "", "", requestId, extraInfo);
                reportSplashBi("SigMob", requestId, obvaDexAd, "exads", "");
            }

            @Override
            public void onSplashClosed() {
                // Closing sends no dispatchAd or BI event, only the dismiss notification.
                LogUtils2.logDebug("Sigmob开屏广告 preload onSplashClosed");
                if (SigmobSplashAd.this.adType.equals("1")){
                    notifyDismissed(splashListener);
                }else {
                    notifyDismissed(splashADListener);
                }


            }
        });
        // Fetches without displaying. radac is dispatched as soon as the request is issued, before
        // any callback.
        splashAd.loadAdOnly();
        dispatchAd(activity, "radac", obvaDexAd, SigmobSplashAd.this.dataBean, "", "", requestId, extraInfo);
        reportSplashBi("SigMob", requestId, obvaDexAd, "radac", "");

    }

    @Override
    public void showSplash() {
        LogUtils2.logDebug("Sigmob开屏广告 preload showSplash");
        // showAd runs only when the ad is ready. Otherwise the splash is dismissed and the "18"
        // extra and notifyShow below are not sent.
        if (!splashAd.isReady()) {
            if (adType.equals("1")){
                notifyDismissed(splashListener);
            }else {
                notifyDismissed(splashADListener);
            }
            return;
        }
        // The show-side extra and notifyShow are sent right after this call returns, not from an
        // SDK callback.
        splashAd.showAd(obvaDexAd.getView());
        if (adType.equals("1")){
            if (splashListener != null) {
                splashListener.extendExtra("18");
            }
            notifyShow(splashListener);
        }else {
            if (splashADListener != null) {
                splashADListener.extendExtra("18");
            }
            notifyShow(splashADListener);
        }

    }

    /**
     * Releases nothing, and splashAd keeps its reference.
     */
    @Override
    public void destroy() {

    }
}
