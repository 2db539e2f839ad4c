/*
 * Loads a Baidu splash ad for the multi-ad loader and later shows it in the container held by
 * newAd. loadSplash must run before showSplash: it picks one of two listener types by type, stores
 * the request context, inits the SDK, builds the SplashAd with a callback listener and starts
 * loading. Each SDK event is forwarded to the chosen listener and recorded through dispatchAd and
 * reportSplashBi with an event code. The shared loaded flag, set by the load-success and
 * load-failure callbacks, lets a delayed main-handler task report a timeout if neither arrives
 * within baiduScreenTimeOut.
 */
package com.obvadex.splash;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashLpCloseListener;
import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * 百度开屏广告
 */
public class BaiduSplashAd extends AdEventBase implements AdLoader {

    /**
     * Created in loadSplash. The dismiss, failure and landing-page-close callbacks destroy it and
     * set it to null, so showSplash and destroy check it before use.
     */
    private SplashAd       splashAd;
    /**
     * Set true by onADLoaded or onAdFailed. The delayed timeout task reads it to decide whether to
     * report a no-ad result.
     */
    private boolean        loaded = false;
    private String         appId;
    private String         positionId;
    private ObvaDexAdNative.SplashListener   splashListener;
    private String         channel;
    private Activity       activity;
    private ObvaDexAD       newAd;
    // "1" 时回调 splashListener，否则回调 splashADListener
    private String         listenerType;
    private String         extraInfo;
    private NewAdInfo.DataBean dataBean;
    private ObvaDexAdNative.SplashADListener splashADListener;

    @Override
    public void loadSplash(Activity activity, NewAdInfo.DataBean dataBean, ObvaDexAD newAd, Object listener, String channel, String type, AdLoadCallback callback) {
        // type must be non-null, because equals is called on it here and in every callback. "1"
        // selects splashListener, and any other value selects splashADListener.
        this.listenerType = type;
        if (type.equals("1")) {
            this.splashListener = (ObvaDexAdNative.SplashListener) listener;
        } else {
            this.splashADListener = (ObvaDexAdNative.SplashADListener) listener;
        }
        this.dataBean = dataBean;
        this.extraInfo = dataBean.getExtra_info();
        this.activity = activity;
        this.newAd = newAd;
        this.channel = channel;
        // dataBean and its union info must be non-null. The app id goes to SDK init and the
        // position id to the SplashAd request.
        this.appId = dataBean.getUnionInfo().getAppId();
        this.positionId = dataBean.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true, "百度开屏广告 Preload loadSplash");

        //初始化 SDK
        new BDAdConfig.Builder().setAppsid(appId).build(activity).init();

        // Each callback branches on listenerType to notify the one stored listener, then records
        // the event with its code (ckads, rads, rade, exads, adskip).
        SplashLpCloseListener splashLpCloseListener = new SplashLpCloseListener() {
            @Override
            public void onAdClick() {
                LogUtils2.logDebug("百度开屏广告 Preload onAdClicked");
                if (listenerType.equals("1")) {
                    BaiduSplashAd.this.notifyClicked(splashListener);
                } else {
                    BaiduSplashAd.this.notifyClicked(splashADListener);
                }
                BaiduSplashAd.this.dispatchAd(activity, "ckads", newAd, dataBean, "", "", channel, extraInfo);
                reportSplashBi("百度", channel, newAd, "ckads", "");
            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("百度开屏广告 Preload onADDismissed");
                if (listenerType.equals("1")) {
                    BaiduSplashAd.this.notifyDismissed(splashListener);
                } else {
                    BaiduSplashAd.this.notifyDismissed(splashADListener);
                }
                // Freeing the ad here and setting it to null means a later destroy() call finds
                // nothing to destroy.
                if (BaiduSplashAd.this.splashAd != null) {
                    BaiduSplashAd.this.splashAd.destroy();
                    //在onAdDismissed回调中，释放开屏广告资源，避免内存溢出
                    BaiduSplashAd.this.splashAd = null;
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                LogUtils2.logDebugIf(true, "百度开屏广告 Preload  onNoAD: errMsg:" + errMsg);
                // Loaded is also marked on failure, so the timeout task does not add a timeout
                // error after this one.
                loaded = true;
                callback.loadFail(errMsg);
                BaiduSplashAd.this.dispatchAd(activity, "rade", newAd, dataBean, "10003", "" + errMsg, channel, extraInfo);
                reportSplashBi("百度", channel, newAd, "rade", "错误信息：" + errMsg);

                if (BaiduSplashAd.this.splashAd != null) {
                    BaiduSplashAd.this.splashAd.destroy();
                    BaiduSplashAd.this.splashAd = null;
                }
            }

            @Override
            public void onADLoaded() {
                LogUtils2.logDebugIf(true, "百度开屏广告 Preload loadSuccess：" + System.currentTimeMillis());
                // Success passes 1 to loadSuccess, the same value showSplash later gives to
                // extendExtra.
                loaded = true;
                callback.loadSuccess(1);
                BaiduSplashAd.this.dispatchAd(activity, "rads", newAd, dataBean, "", "", channel, extraInfo);
                reportSplashBi("百度", channel, newAd, "rads", "");
            }

            @Override
            public void onAdPresent() {
                //广告真正展示在用户面前
                LogUtils2.logDebug("百度开屏广告 Preload onADExposure");
                if (listenerType.equals("1")) {
                    BaiduSplashAd.this.notifyPresent(splashListener);
                } else {
                    BaiduSplashAd.this.notifyPresent(splashADListener);
                }
                BaiduSplashAd.this.dispatchAd(activity, "exads", newAd, dataBean, "", "", channel, extraInfo);
                reportSplashBi("百度", channel, newAd, "exads", "");

            }

            // The landing-page close is treated like a dismissal, but it is recorded as adskip and
            // also frees the ad.
            @Override
            public void onLpClosed() {
                //落地页关闭回调
                LogUtils2.logDebug("百度开屏广告 Preload onADDismissed");
                if (listenerType.equals("1")) {
                    BaiduSplashAd.this.notifyDismissed(splashListener);
                } else {
                    BaiduSplashAd.this.notifyDismissed(splashADListener);
                }
                BaiduSplashAd.this.dispatchAd(activity, "adskip", newAd, dataBean, "", "", channel, extraInfo);
                reportSplashBi("百度", channel, newAd, "adskip", "");

                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }
            }
        };

        RequestParameters requestParameters;

        //设置拉取超时时长
        String screenTimeOut = "3000";
        // The SDK-side fetch timeout is the string "3000" ms. It is separate from the
        // baiduScreenTimeOut used by the local timeout task below.
        requestParameters = new RequestParameters.Builder().addExtra("timeout", screenTimeOut)
                .addExtra("fetchAd", "false")
                .addExtra("displayDownloadInfo", "true")
                .addExtra("user_dialog_frame", "true")
                .build();

        splashAd = new SplashAd(activity, positionId, requestParameters, splashLpCloseListener);
        splashAd.load();
        // The request-start event is recorded right after load() is called, before any load
        // callback result.
        dispatchAd(activity, "radac", newAd, dataBean, "", "", channel, "");
        reportSplashBi("百度", channel, newAd, "radac", "");


        //开屏拉取超时时间(ms)
        long timeout = AdSdkConfig.getInstance().baiduScreenTimeOut;
        // The task runs after baiduScreenTimeOut ms. If loaded is still false, the listener gets a
        // no-ad notice and dispatchAd gets code 10004, but callback receives neither loadSuccess
        // nor loadFail from this path.
        AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //超时后仍未收到加载结果，按无广告处理
                if (!loaded) {
                    if (listenerType.equals("1")) {
                        notifyNoAd(splashListener, "联盟在规定的时间内没有回调，所以超时了！");
                    } else {
                        notifyNoAd(splashADListener, "联盟在规定的时间内没有回调，所以超时了！");
                    }
                    BaiduSplashAd.this.dispatchAd(activity, "rade", newAd, dataBean, "10004", "广告请求超时!", channel, extraInfo);
                }
            }
        }, timeout);
    }

    //显示开屏
    @Override
    public void showSplash() {
        LogUtils2.logDebug("百度开屏广告 Preload showSplash");
        // Rendering needs an ad that has not yet been destroyed and a non-null container from
        // newAd. The container is emptied first so that only this ad occupies it.
        if (splashAd != null) {
            if (newAd.getView() != null) {
                newAd.getView().removeAllViews();
                splashAd.show(newAd.getView());
            }
        }
        // The extendExtra("1") and show notices are sent even when nothing was rendered above.
        if (listenerType.equals("1")) {
            if (splashListener != null) {
                splashListener.extendExtra("1");
            }
            BaiduSplashAd.this.notifyShow(splashListener);
        } else {
            if (splashADListener != null) {
                splashADListener.extendExtra("1");
            }
            BaiduSplashAd.this.notifyShow(splashADListener);
        }
    }

    @Override
    public void destroy() {
        // The field is left set here; only the callbacks above clear it.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
