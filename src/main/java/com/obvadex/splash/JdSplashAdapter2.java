/*
 * Loads a splash ad through the Jad SDK's SplashAd and later renders it into the ObvaDexAD's view.
 * loadSplash stores its inputs in fields and initialises the SDK with the app id. It registers an
 * oaid provider when one is configured, sizes the placement from the host view in dp, then creates
 * the SplashAd with a JadListener and calls loadAd. Load results go to the AdLoadCallback;
 * exposure, click, dismissal and render failure go to the listener chosen by listenerType, and
 * most events also go through dispatchAd and reportSplashBi. showSplash must follow loadSplash,
 * since it uses splashAd and listenerType set there.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.SplashAd;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

/**
 * 京东开屏广告
 */
public class JdSplashAdapter2 extends AdEventBase implements AdLoader {

    private Activity activity;
    /**
     * Rebuilt on every load from positionId and the host view's size.
     */
    private JadPlacementParams placementParams;
    private SplashAd splashAd;
    private ObvaDexAD obvaDexAd;
    private String appId;
    private String positionId;
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener splashADListener;
    private NewAdInfo.DataBean adInfo;
    private String channel;
    private String extraInfo;
    /**
     * Kept as a field because showSplash needs it after loadSplash has returned.
     */
    private String listenerType;

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void loadSplash(Activity activity, NewAdInfo.DataBean adInfo, ObvaDexAD obvaDexAD, Object object, String channel, String listenerType, AdLoadCallback adLoadCallback) {
        // listenerType "1" requires object to be a SplashListener; any other value casts it to
        // SplashADListener, so a mismatched object throws ClassCastException.
        this.listenerType = listenerType;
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
        // initialised.
        extraInfo = adInfo.getExtra_info();
        appId = this.adInfo.getUnionInfo().getAppId();
        positionId = this.adInfo.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true,  "京东开屏广告 preload loadSplash");

        //初始化广告
        JadYunSdkConfig config = new JadYunSdkConfig
                .Builder()
                .setAppId(appId)
                //设置是否打印调试日志给开发者用于调试
                .setEnableLog(true)
                .build();
        // Initialised with the Application rather than the Activity, on every load.
        JadYunSdk.init(activity.getApplication(), config);

        // The controller is registered only for a non-empty oaid, and getOaid reads AdSdkConfig on
        // each call, so a later change to the oaid is also returned.
        if (!TextUtils.isEmpty(AdSdkConfig.getInstance().oaid)) {
            LogUtils2.logDebug("京东开屏广告 preload oaid" + AdSdkConfig.getInstance().oaid);
            JadCustomController controller =  new JadCustomController() {
                @Override
                public String getOaid() {
                    return AdSdkConfig.getInstance().oaid;
                }
            };
            JadYunSdk.setCustomController(controller);
        }


        // Converts the host view's current pixel size to dp; before layout getWidth and getHeight
        // return 0, so both values are 0. obvaDexAd.getView() must be non-null here, although
        // showSplash checks for null.
        int width = AppInfoHelper.pxToDp(activity, obvaDexAd.getView().getWidth());
        int height = AppInfoHelper.pxToDp(activity, obvaDexAd.getView().getHeight());
        LogUtils2.logDebugIf(true, "width:" + width + "height:" + height);
        // Skip time, tolerate time and the deep-link flag are fixed here, not taken from adInfo.
        placementParams = new JadPlacementParams.Builder()
                .setPlacementId(positionId) // 代码位Id
                .setSize(width, height)//设置广告大小
                .setSupportDeepLink(false)
                .setSkipTime(5)
                .setTolerateTime(3.5f)
                .build();


        // The listener uses the adInfo, channel and listenerType parameters captured from this
        // call rather than the fields.
        splashAd = new SplashAd(activity, placementParams, new JadListener() {
            @Override
            public void onAdExposure() {
                LogUtils2.logDebug("京东开屏广告 preload onAdPresent");
                // On exposure dispatchAd runs before the app listener is notified, the reverse of
                // the order used for clicks.
                dispatchAd(activity, "exads", obvaDexAd, adInfo, "", "", channel, extraInfo);
                if (listenerType.equals("1")) {
                    notifyPresent(splashListener);
                } else {
                    notifyPresent(splashADListener);
                }
                reportSplashBi("京东", channel, obvaDexAd, "exads", "");
            }

            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("京东开屏广告 preload onAdClicked");
                if (listenerType.equals("1")) {
                    notifyClicked(splashListener);
                } else {
                    notifyClicked(splashADListener);
                }
                dispatchAd(activity, "ckads", obvaDexAd, adInfo, "", "", channel, extraInfo);
                reportSplashBi("京东", channel, obvaDexAd, "ckads", "");
            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("京东开屏广告 preload onAdDismissed");
                if (listenerType.equals("1")) {
                    notifyDismissed(splashListener);
                } else {
                    notifyDismissed(splashADListener);
                }
            }

            @Override
            public void onAdLoadSuccess() {
                // Passes the fixed value 15; showSplash hands the same value as the string "15" to
                // extendExtra.
                adLoadCallback.loadSuccess(15);
                LogUtils2.logDebugIf(true,  "京东开屏广告 preload onAdLoadSuccess");
                dispatchAd(activity, "rads", obvaDexAd, adInfo, "", "", channel, extraInfo);
                reportSplashBi("京东", channel, obvaDexAd, "rads", "");
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                LogUtils2.logDebug("京东开屏广告 preload onAdLoadFailed:" + message);
                // message goes to the loader as is; only the dispatched and reported copies are
                // concatenated, so a null there becomes "null".
                adLoadCallback.loadFail(message);
                dispatchAd(activity, "rade", obvaDexAd, adInfo, code + "", message + "", channel, extraInfo);
                reportSplashBi("京东", channel, obvaDexAd, "rade", "错误信息：" + message);
            }

            @Override
            public void onAdRenderSuccess(View view) {
                // Render success is only logged; the ad is attached to a view by showSplash, not
                // here.
                LogUtils2.logDebugIf(true,  "京东开屏广告 preload onAdRenderSuccess");
            }

            @Override
            public void onAdRenderFailed(int i, String s) {
                LogUtils2.logDebug("京东开屏广告 preload onAdRenderFailed:" + s);
                // A render failure reaches the app listener as no-ad and is dispatched with the
                // same "rade" tag as a load failure, but adLoadCallback is not called.
                if (listenerType.equals("1")) {
                    notifyNoAd(splashListener, s);
                } else {
                    notifyNoAd(splashADListener, s);
                }
                dispatchAd(activity, "rade", obvaDexAd, adInfo, i + "", s + "", channel, extraInfo);
                reportSplashBi("京东", channel, obvaDexAd, "rade", "错误信息：" + s);
            }
        });

        //发起请求
        splashAd.loadAd();

        // Sent once per load call after loading has started, whatever outcome is reported later.
        dispatchAd(activity, "radac", obvaDexAd, adInfo, "", "", channel, extraInfo);
        reportSplashBi("京东", channel, obvaDexAd, "radac", "");
    }

    @Override
    public void showSplash() {
        LogUtils2.logDebug("京东开屏广告 preload showSplash");

        // removeAllViews clears the container before the ad is attached; splashAd itself is not
        // checked, so it must already have been created by loadSplash.
        if (obvaDexAd.getView() != null) {
            obvaDexAd.getView().removeAllViews();
            splashAd.showAd(obvaDexAd.getView());
        }

        // These calls run even when the container was null and nothing was shown; extendExtra is
        // skipped for a null listener, but notifyShow still receives that null.
        if (listenerType.equals("1")) {
            if (splashListener != null) {
                splashListener.extendExtra("15");
            }
            notifyShow(splashListener);
        } else {
            if (splashADListener != null) {
                splashADListener.extendExtra("15");
            }
            notifyShow(splashADListener);
        }
    }
}
