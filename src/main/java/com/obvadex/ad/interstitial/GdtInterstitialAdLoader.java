/*
 * Requests one interstitial for the list entry picked by the caller's index, and relays its
 * lifecycle to the caller's listener, the inherited event dispatch and the BI report. excute
 * unpacks the parameter array into fields, then chooses a path by appKey. With an appKey, a
 * GdtSplashDialog is shown and its callback relays events. Without one, the SDK is initialised
 * with appId, and a UnifiedInterstitialAD is loaded and then shown when it is received. Load
 * failures go both to the transfer callback, together with the list and index, and to a "rade"
 * event. The callbacks read the instance fields when they fire, so a later excute on the same
 * object changes what earlier callbacks report.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ad.callback.InterstitialEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ResourceLookup;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.splash.GdtSplashDialog;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnInterDialogCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one interstitial entry from the configured list. params must be [Activity, ObvaDexAD, List
 * of DataBean, listener, Integer index, DnAdTransferCallBack, String tag], and any bad cast or
 * short array ends in the catch below with code 10011.
 */
public class GdtInterstitialAdLoader extends InterstitialEventDispatcher {

    /**
     * Host activity, used to build the dialog or ad and passed with every dispatched event.
     */
    private Activity activity;
    /**
     * 整个对象集合数据
     */
    private Object[] params;

    /**
     * 广告配置对象
     */
    private ObvaDexAD obvaDexAd;

    /**
     * 配置的条目集合
     */
    private List<NewAdInfo.DataBean> dataList = new ArrayList<>();

    /**
     * 监听集合
     */
    private ObvaDexAdNative.ObvadexInterstitialADListener adListener;

    /**
     * 正在轮询的是那个条目
     */
    private int index;

    /**
     * Receives load failures together with dataList and index; it may be null, in which case
     * failures are only dispatched and reported.
     */
    private DnAdTransferCallBack transferCallBack;

    /**
     * Position id of the ObvaDexAD config, handed back to the caller's callback; the ad itself is
     * requested with unionPositionId.
     */
    private String positionId = "";//符合自己广告配置中的ID
    private String extraInfo = "";//透传参数

    /**
     * 广告TypeP
     */
    private String adTag;

    /**
     * 配置的广告数据
     */
    private NewAdInfo.DataBean adData;

    /**
     * 优量汇拉回来ID
     */
    private String unionPositionId = "";
    /**
     * A non-empty appKey selects the dialog path in excute; an empty or null one selects the
     * direct UnifiedInterstitialAD path.
     */
    private String appKey = "";
    private String appId = "";//聚合平台返回的

    /**
     * Set only on the direct path; onADReceive shows this instance once it has loaded.
     */
    private UnifiedInterstitialAD unifiedAd;


    @Override
    public void excute(String type, Object object) {

        LogUtils2.logDebug("执行调用广点通插屏广告:" + System.currentTimeMillis());

        try {
            //对象参数处理
            Object[] objects = (Object[]) object;
            params = objects;

            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];

            dataList = (List<NewAdInfo.DataBean>) params[2];
            adListener = (ObvaDexAdNative.ObvadexInterstitialADListener) params[3];
            index = (int) params[4];

            transferCallBack = (DnAdTransferCallBack) params[5];
            adTag = (String) params[6];

            // An index outside dataList throws here and ends in the catch with 10011, before any
            // SDK call is made.
            adData = dataList.get(index);
            extraInfo = adData.getExtra_info();//回传参数

            // appId and unionPositionId from the entry's union info are what the ad request uses;
            // the config's positionId is only used when reporting back to the caller.
            appId = adData.getUnionInfo().getAppId();//聚合平台返回的AppId

            //广告平台传过来的配置ID
            positionId = obvaDexAd.getPositionid();
            //聚合的ID
            unionPositionId = adData.getUnionInfo().getPositionId();
            appKey = adData.getUnionInfo().getAppKey();

            // TextUtils.isEmpty treats null and "" alike, so a config with appKey "" or with no
            // appKey at all takes the else branch.
            if (!TextUtils.isEmpty(appKey)) {

                int styleId = ResourceLookup.getStyleId("obvadex_ad_dialog", activity);
                // The dialog receives appId and unionPositionId and reports through
                // DnInterDialogCallBack, so on this path every event the caller sees comes from
                // these overrides.
                GdtSplashDialog gdtSplashDialog = new GdtSplashDialog(activity, styleId, appId, unionPositionId, new DnInterDialogCallBack() {
                    // Left empty, so nothing is dispatched for success.
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onShow() {
                        LogUtils2.logDebugIf(true, "优量汇插屏onShow:" + System.currentTimeMillis());
                        LogUtils2.logDebug("优量汇插屏1 onShow");
                        // Show is signalled to the listener, then to the dispatcher, then to BI;
                        // the exposure, close and click handlers below follow the same three steps
                        // with their own event code.
                        notifyInterstitialShow(adListener);
                        dispatchInterstitialEvent(activity, "rads", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "rads", "");
                    }

                    @Override
                    public void onADExposure() {
                        LogUtils2.logDebug("优量汇插屏1 onADExposure");
                        notifyInterstitialExposure(adListener);
                        dispatchInterstitialEvent(activity, "exads", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "exads", "");
                    }

                    @Override
                    public void onADError(int error, String message) {
                        LogUtils2.logDebug("优量汇插屏1 onNoAD: " + message);
                        try {
                            if (transferCallBack != null) {
                                // Both this callback and the "rade" event carry the dialog's own
                                // error code, unlike the direct path, which dispatches 10003.
                                transferCallBack.onErrorInterstitial(dataList, index, error, message, adTag, (obvaDexAd.getPositionid()));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, error + "", message + "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "rade", message);
                    }

                    @Override
                    public void onADClosed() {
                        LogUtils2.logDebug("优量汇插屏1  onADClosed!");
                        notifyInterstitialClosed(adListener);
                        dispatchInterstitialEvent(activity, "adclose", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "adclose", "");
                    }

                    @Override
                    public void onADClicked() {
                        LogUtils2.logDebug("优量汇插屏1 onADClicked");
                        notifyInterstitialClicked(adListener);
                        dispatchInterstitialEvent(activity, "ckads", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "ckads", "");
                    }

                });
                gdtSplashDialog.show();
            } else {
                // Initialisation with appId runs every time this path is taken, before the ad
                // object is constructed.
                GDTADManager.getInstance().initWith(activity, appId);
                // These handlers fire once loadAD below has been called, and they read the
                // loader's fields at that time.
                unifiedAd = new UnifiedInterstitialAD(activity, unionPositionId, new UnifiedInterstitialADListener() {

                    @Override
                    public void onADExposure() {
                        LogUtils2.logDebug("优量汇插屏 onADExposure");
                        notifyInterstitialExposure(adListener);
                        dispatchInterstitialEvent(activity, "exads", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "exads", "");
                    }

                    @Override
                    public void onADReceive() {
                        LogUtils2.logDebug("优量汇插屏 onShow: ");

                        // If unifiedAd is unset, nothing is displayed, but the show notifications
                        // below still go out.
                        if (unifiedAd != null) {

                            // The config flag chooses show() when it is true and
                            // showAsPopupWindow() when it is false.
                            if (AdSdkConfig.getInstance().gdtInstiMask) {

                                unifiedAd.show();

                            } else {
                                unifiedAd.showAsPopupWindow();
                            }

                        }

                        notifyInterstitialShow(adListener);
                        dispatchInterstitialEvent(activity, "rads", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "rads", "");
                    }

                    @Override
                    public void onRenderSuccess() {
                        LogUtils2.logDebug("优量汇插屏 onRenderSuccess");
                    }

                    /**
                     * 插屏广告载出失败
                     */
                    @Override
                    public void onNoAD(AdError adError) {

                        // message stays "" when adError is null.
                        String message = "";
                        if (adError != null) {
                            message = adError.getErrorMsg();
                        }

                        LogUtils2.logDebug("优量汇插屏 onNoAD: " + message);

                        try {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorInterstitial(dataList, index, adError.getErrorCode(), adError.getErrorMsg(), adTag, (obvaDexAd.getPositionid()));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // The dispatched code here is always 10003, whereas the transfer callback
                        // above gets the SDK's own error code.
                        dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, 10003 + "", message + "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "rade", message);
                    }

                    /**
                     * 广告渲染失败
                     */
                    @Override
                    public void onRenderFail() {
                        // A render failure only reaches the listener; no transfer callback,
                        // dispatch or BI report is made for it.
                        if (adListener != null) {
                            adListener.onAdError("插屏广告渲染错误！");
                        }
                    }

                    // Opening the ad and leaving the application are both ignored.
                    @Override
                    public void onADOpened() {

                    }

                    @Override
                    public void onADClicked() {
                        LogUtils2.logDebug("优量汇插屏 onADClicked");
                        notifyInterstitialClicked(adListener);
                        dispatchInterstitialEvent(activity, "ckads", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "ckads", "");
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADClosed() {
                        LogUtils2.logDebug("优量汇插屏 onADClosed!");
                        notifyInterstitialClosed(adListener);
                        dispatchInterstitialEvent(activity, "adclose", obvaDexAd, adData, "", "", adTag, extraInfo);
                        reportInterstitialBI("广点通", adTag, obvaDexAd, "adclose", "");
                    }

                    @Override
                    public void onVideoCached() {
                        LogUtils2.logDebug("优量汇插屏 onVideoCached: ");
                    }
                });

                // excute goes on to the "radac" event once loadAD returns; load results arrive
                // through the listener above.
                unifiedAd.loadAD();
            }
            // Reached on both paths once the dialog or the load has been started without throwing;
            // a throw anywhere above skips it and goes to the catch instead.
            dispatchInterstitialEvent(activity, "radac", obvaDexAd, adData, "", "", adTag, extraInfo);
            reportInterstitialBI("广点通", adTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            // The full stack trace text becomes the message for the transfer callback and for the
            // "adep" event, while "rade" and BI get a fixed text.
            String message = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("优量汇插屏异常:" + message);
            try {
                if (transferCallBack != null) {
                    // This uses the field positionId, which is still "" if the throw happened
                    // before it was read from obvaDexAd.
                    transferCallBack.onErrorInterstitial(dataList, index, 10011, message, adTag, (positionId));
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, "10011", "获取广告发生了异常错误！", adTag, extraInfo);
            // Passes null for the config and entry, unlike the "rade" event before it, which
            // passes whatever fields were set before the throw.
            dispatchInterstitialEvent(activity, "adep", null, null, "10011", message, adTag, extraInfo);
            reportInterstitialBI("广点通", adTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

}
