/*
 * Loads a Kuaishou splash ad through KsAdSDK for the multi-ad loader and later attaches it to the
 * container held by newAd. loadSplash picks one of two listener types by type, stores the context,
 * inits the SDK and requests the ad. On success, the SDK view is built with an interaction
 * listener and kept in splashView until showSplash adds it. Load errors go only to
 * callback.loadFail, while show-time errors go to the chosen listener's notifyNoAd. Each stage is
 * recorded through dispatchAd and reportSplashBi with an event code.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.ad.callback.AdEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.AdLoadCallback;
import com.obvadex.ad.splash.multi.AdLoader;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

public class KuaishouSplashAd extends AdEventBase implements AdLoader {

    private String      appId;
    private String      positionId;
    private ObvaDexAdNative.SplashListener   splashListener;
    private Activity    activity;
    /**
     * Assigned only in onSplashScreenAdLoad, so it stays null until a load succeeds. showSplash
     * adds it without checking.
     */
    private View splashView;
    private String      channel;
    private ObvaDexAD    newAd;
    // "1" 时回调 splashListener，否则回调 splashADListener
    private String      listenerType;
    private String      extraInfo;
    private NewAdInfo.DataBean dataBean;
    private ObvaDexAdNative.SplashADListener splashADListener;

    @Override
    public void loadSplash(Activity activity, NewAdInfo.DataBean dataBean, ObvaDexAD newAd, Object listener, String channel, String type, AdLoadCallback callback) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.newAd = newAd;
        // type must be non-null. "1" selects splashListener, any other value selects
        // splashADListener, and every interaction callback branches the same way.
        this.listenerType = type;
        if (type.equals("1")) {
            this.splashListener = (ObvaDexAdNative.SplashListener) listener;
        } else {
            this.splashADListener = (ObvaDexAdNative.SplashADListener) listener;
        }
        this.channel = channel;
        this.extraInfo = dataBean.getExtra_info();
        this.appId = dataBean.getUnionInfo().getAppId();
        this.positionId = dataBean.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true, "快手开屏广告 loadSplash");
        //初始化 SDK
        KsAdSDK.init(activity, new SdkConfig.Builder()
                .appId(appId)
                .showNotification(true)
                .debug(false)
                .build());
        // positionId must parse as a long, for example "123" becomes 123L. Any other text throws
        // NumberFormatException before the request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(positionId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int i, String s) {
                LogUtils2.logDebug("快手开屏广告 preload  onError: errMsg:" + s + "errcode" + i);
                // A load error is reported to callback only; the listener is not notified here,
                // unlike in onAdShowError.
                callback.loadFail(s);
                KuaishouSplashAd.this.dispatchAd(KuaishouSplashAd.this.activity, "rade", KuaishouSplashAd.this.newAd, KuaishouSplashAd.this.dataBean, "" + i, "" + s, KuaishouSplashAd.this.channel, KuaishouSplashAd.this.extraInfo);
                reportSplashBi("快手", channel, KuaishouSplashAd.this.newAd, "rade", "错误信息：" + s);
            }

            @Override
            public void onRequestResult(final int adNumber) {
                LogUtils2.logDebugIf(true, "快手开屏广告 onRequestResult:" + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // Success is reported with 16 before the view is built. showSplash passes the same
                // value to extendExtra.
                callback.loadSuccess(16);
                KuaishouSplashAd.this.dispatchAd(activity, "rads", newAd, dataBean, "", "", channel, extraInfo);
                // The view is built here with its interaction listener but is only attached to the
                // screen in showSplash.
                splashView = ksSplashScreenAd.getView(KuaishouSplashAd.this.activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        LogUtils2.logDebug("快手开屏广告 preload onAdClicked");
                        if (listenerType.equals("1")) {
                            notifyClicked(splashListener);
                        } else {
                            notifyClicked(splashADListener);
                        }
                        KuaishouSplashAd.this.dispatchAd(activity, "ckads", newAd, dataBean, "", "", channel, extraInfo);
                        reportSplashBi("快手", channel, newAd, "ckads", "");
                    }

                    @Override
                    public void onAdShowError(int i, String s) {
                        LogUtils2.logDebug("快手开屏广告 preload  onError: errMsg:" + s + "errcode" + i);
                        if (listenerType.equals("1")) {
                            notifyNoAd(splashListener, s);
                        } else {
                            notifyNoAd(splashADListener, s);
                        }
                        KuaishouSplashAd.this.dispatchAd(activity, "rade", newAd, dataBean, "" + i, "" + s, channel, extraInfo);
                        reportSplashBi("快手", channel, newAd, "rade", "错误信息：" + s);
                    }

                    @Override
                    public void onAdShowEnd() {
                        LogUtils2.logDebug("快手开屏广告 preload onADDismissed");
                        if (listenerType.equals("1")) {
                            notifyDismissed(splashListener);
                        } else {
                            notifyDismissed(splashADListener);
                        }
                        reportSplashBi("快手", channel, newAd, "adclose", "");
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtils2.logDebug("快手开屏广告 preload onADExposure");
                        if (listenerType.equals("1")) {
                            notifyPresent(splashListener);
                        } else {
                            notifyPresent(splashADListener);
                        }
                        KuaishouSplashAd.this.dispatchAd(activity, "exads", newAd, dataBean, "", "", channel, extraInfo);
                        // The BI report uses rads_exads here, while dispatchAd receives exads.
                        reportSplashBi("快手", channel, newAd, "rads_exads", "");
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils2.logDebug("快手开屏广告 preload onADDismissed");
                        if (listenerType.equals("1")) {
                            notifyDismissed(splashListener);
                        } else {
                            notifyDismissed(splashADListener);
                        }
                        KuaishouSplashAd.this.dispatchAd(activity, "adskip", newAd, dataBean, "", "", channel, extraInfo);
                        reportSplashBi("快手", channel, newAd, "adskip", "");
                    }
                });

                // Match-parent params make the view fill whatever container it is later added to.
                splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }

        });
        // The request-start event is recorded after the load call returns, without waiting for a
        // result.
        dispatchAd(activity, "radac", newAd, dataBean, "", "", channel, extraInfo);
        reportSplashBi("快手", channel, newAd, "radac", "");
    }

    @Override
    public void showSplash() {
        LogUtils2.logDebug("快手开屏广告 preload showSplash ");
        // newAd.getView() is used without a null check. The container is emptied so that only this
        // ad's view sits in it.
        newAd.getView().removeAllViews();

        newAd.getView().addView(splashView);
        // The extendExtra("16") and show notices are sent after the view is attached.
        if (listenerType.equals("1")) {
            if (splashListener != null) {
                splashListener.extendExtra("16");
            }
            notifyShow(splashListener);
        } else {
            if (splashADListener != null) {
                splashADListener.extendExtra("16");
            }
            notifyShow(splashADListener);
        }
    }

    @Override
    public void destroy() {

    }
}
