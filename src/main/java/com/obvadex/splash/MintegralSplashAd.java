/*
 * Runs one Mintegral splash ad for the mediation layer. excute unpacks the caller's argument
 * array, picks the ad entry by index, initializes the Mintegral SDK with that entry's app id and
 * key, and builds a splash handler with a centered logo footer. It then calls loadAndShow into the
 * ad's container view. The load and show listeners pass SDK events on to the splash listener and
 * record them through dispatchAd and reportSplashBi. Failures go back to the transfer callback's
 * onErrorSplash with the list and index. The loadFailed and adTickMillis fields carry state from
 * one listener to another.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ResourceLookup;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;
import com.mintegral.msdk.out.MTGSplashShowListener;
import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.List;
import java.util.Map;

/**
 *  开屏广告mtg
 */
public class MintegralSplashAd extends SplashEventBase {

    private String adCode;
    private String extraInfo;
    private Object[] params;
    /**
     * Position of the chosen entry in adInfoList; the list and this index are both handed back in
     * every onErrorSplash call.
     */
    private int adIndex;
    private List<NewAdInfo.DataBean> adInfoList;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private Activity activity;
    private DnAdTransferCallBack adCallback;
    private MTGSplashHandler splashHandler;
    private ObvaDexAdNative.SplashListener splashListener;
    /**
     * Set by onLoadFailed so that a later onShowFailed does not report a second error for the same
     * ad.
     */
    private boolean loadFailed = false;
    /**
     * Last countdown value from onAdTick; it starts at 100, so a dismissal with no tick received
     * is not counted as a skip in onDismiss.
     */
    private long adTickMillis = 100;

    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行MTG开屏广告:" + System.currentTimeMillis());
        try {
            // The array must hold, in order: Activity, ObvaDexAD, ad list, SplashListener, Integer
            // index, callback, String code. A wrong type or a short array throws and is reported
            // as error 10012.
            this.params = (Object[]) args;
            activity = (Activity) this.params[0];
            obvaDexAd = (ObvaDexAD) this.params[1];
            adInfoList = (List<NewAdInfo.DataBean>) this.params[2];
            splashListener = (ObvaDexAdNative.SplashListener) this.params[3];
            adIndex = (Integer) this.params[4];
            adCallback = (DnAdTransferCallBack) this.params[5];
            adCode = (String) this.params[6];
            // An index outside the list throws here and is reported as error 10012 by the catch
            // below.
            adInfo = adInfoList.get(adIndex);
            extraInfo = adInfo.getExtra_info();


            MIntegralSDK mtgInstance = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, String> configMap = mtgInstance.getMTGConfigurationMap(adInfo.getUnionInfo().getAppId(), adInfo.getUnionInfo().getAppKey());
            // Both init callbacks only log; the handler is built and loaded right after this call
            // without waiting for either of them.
            mtgInstance.init(configMap, activity, new SDKInitStatusListener() {
                @Override
                public void onInitFail() {
                    LogUtils2.logDebug("MTG开屏广告 初始化失败");
                }

                @Override
                public void onInitSuccess() {
                    LogUtils2.logDebug("MTG开屏广告 初始化成功");

                }
            });
            // The handler is created with an empty first argument and the entry's position id.
            splashHandler = new MTGSplashHandler("", adInfo.getUnionInfo().getPositionId());
            splashHandler.setLoadTimeOut(AdSdkConfig.getInstance().mtgSplashLoadTimeOut);//设置splash的超时时间
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(ResourceLookup.getDrawableId("mintegral_logo_green", activity));
            // The logo is 320 by 150 pixels, centered in a white full-size RelativeLayout; the
            // handler is then given that layout with a 400 by 250 size.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(320, 150);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            relativeLayout.addView(imageView, layoutParams);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            relativeLayout.setBackgroundResource(ResourceLookup.getColorId("mintegral_white", activity));
            splashHandler.setLogoView(relativeLayout, 400, 250);
            splashHandler.setSplashLoadListener(new MTGSplashLoadListener() {
                @Override
                public void onLoadSuccessed(int patchOffer) {
                    LogUtils2.logDebugIf(true, "MTG开屏广告 onLoadSuccessed" + patchOffer);

                    LogUtils2.logDebug("MTG开屏广告 onAdShow");
                    LogUtils2.logDebugIf(true, "MTG开屏广告 onAdShow 时间：" + System.currentTimeMillis());
                    if (splashHandler != null) {
                        splashHandler.onResume();
                    }
                    notifyExtendExtra("19", splashListener);
                    //展示回调
                    notifyShow(splashListener);
                    dispatchAd(activity, "rads", obvaDexAd, adInfo, "", "", adCode, extraInfo);
                    reportSplashBi("MTG",adCode,obvaDexAd,"rads","");
                }

                @Override
                public void onLoadFailed(String msg, int errorCode) {
                    LogUtils2.logDebug("MTG开屏广告 加载失败" + msg + errorCode);
                    // Set before the callback runs, so it is already true even if the callback
                    // throws.
                    loadFailed = true;
                    try {
                        // The callback is wrapped in its own try, so a throwing callback still
                        // lets the "rade" dispatch and report below run.
                        if (adCallback != null) {
                            adCallback.onErrorSplash(adInfoList, adIndex, errorCode, msg, adCode, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchAd(activity, "rade", obvaDexAd, adInfo, "10003", "" + msg, adCode, extraInfo);
                    reportSplashBi("MTG",adCode,obvaDexAd,"rade",msg);
                }
            });
            splashHandler.setSplashShowListener(new MTGSplashShowListener() {
                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("MTG开屏广告 onAdClicked");
                    notifyClicked(splashListener);
                    dispatchAd(activity, "ckads", obvaDexAd, adInfo, "", "", adCode, extraInfo);
                    reportSplashBi("MTG",adCode,obvaDexAd,"ckads","");
                }

                @Override
                public void onDismiss(int i) {
                    LogUtils2.logDebug("MTG开屏广告 onAdClosed");
                    //计算跳过
                    if (adTickMillis > 1000) {
                        dispatchAd(activity, "adskip", obvaDexAd, adInfo, "", "", adCode, extraInfo);
                        reportSplashBi("MTG",adCode,obvaDexAd,"adskip","");
                    }
                    notifyDismissed(splashListener);
                    // release the splash handler one second after dismissal
                    if (AdSdkConfig.getInstance().mainHandler != null) {
                        // The destroy runs a second after the dismissal has been sent to the
                        // splash listener; if mainHandler is null, the handler is not destroyed in
                        // this path.
                        AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (splashHandler != null) {
                                    splashHandler.onDestroy();
                                }
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onShowFailed(String msg) {
                    LogUtils2.logDebug("MTG开屏广告 展示失败" + msg);
                    // When the load has already failed, this does nothing, so each ad reports at
                    // most one of these two failures. Otherwise it reports 10003 and destroys the
                    // handler at once.
                    if (!loadFailed) {
                        try {
                            if (adCallback != null) {
                                adCallback.onErrorSplash(adInfoList, adIndex, 10003, msg, adCode, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dispatchAd(activity, "rade", obvaDexAd, adInfo, "10003", "" + msg, adCode, extraInfo);
                        reportSplashBi("MTG",adCode,obvaDexAd,"rade",msg);
                        if (splashHandler != null) {
                            splashHandler.onDestroy();
                        }
                    }
                }

                @Override
                public void onShowSuccessed() {
                    LogUtils2.logDebug("MTG开屏广告 onpresent");
                    // Separate from the show notification sent in onLoadSuccessed; this one marks
                    // the actual presentation and records "exads".
                    notifyPresent(splashListener);
                    dispatchAd(activity, "exads", obvaDexAd, adInfo, "", "", adCode, extraInfo);
                    reportSplashBi("MTG",adCode,obvaDexAd,"exads","");

                }

                @Override
                public void onAdTick(long l) {
                    LogUtils2.logDebugIf(true, "MTG开屏广告:onAdTick" + l);
                    // Kept only for the skip check in onDismiss.
                    adTickMillis = l;
                }
            });
            // The ad is loaded and shown into the ObvaDexAD's view; "radac" is recorded as soon as
            // the call returns, whatever the load later yields.
            splashHandler.loadAndShow(obvaDexAd.getView());
            dispatchAd(activity, "radac", obvaDexAd, adInfo, "", "", adCode, extraInfo);
            reportSplashBi("MTG",adCode,obvaDexAd,"radac","");
        } catch (Throwable e) {
            // Any exception in the setup above, including a bad cast or index, ends up here with
            // its full stack trace as the error text.
            String errorInfo = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("MTG开屏广告 异常:" + errorInfo);
            // This has its own try, so a throwing callback, or a obvaDexAd still null after an
            // early cast failure, cannot skip the reports below.
            try {
                if (adCallback != null) {
                    adCallback.onErrorSplash(adInfoList, adIndex, 10012, errorInfo, adCode, obvaDexAd.getPositionid());
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            // Records "rade" with error code 10012, then an "adep" event with no ad objects that
            // carries the stack trace.
            dispatchAd(activity, "rade", obvaDexAd, adInfo, "10012", "获取广告发生了异常错误！", adCode, extraInfo);
            dispatchAd(activity, "adep", null, null, "10012", errorInfo, adCode, extraInfo);
            reportSplashBi("MTG",adCode,obvaDexAd,"rade","获取广告发生了异常错误！");
        }
    }
}
