/*
 * Loads and shows one splash ad through the IFLYAdSDK library for a single entry of a mediation ad
 * list, and reports each stage of that ad's life. excute unpacks its arguments into instance
 * fields, picks the list entry at the given index, builds an IFLYSplashAd with an
 * IFLYSplashListener and starts loading. The listener methods run later and read those same
 * fields, so a second excute on one instance replaces the values that earlier callbacks see. Each
 * reported stage goes out through dispatchAd with an event code and through reportSplashBi.
 * Failures also reach the transfer callback with the list and index.
 */
package com.obvadex.splash;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.shu.priory.IFLYAdSDK;
import com.shu.priory.IFLYSplashAd;
import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYSplashListener;

import java.util.List;

public class IflySplashAdapter extends SplashEventBase {

    private ObvaDexAdNative.SplashListener splashListener;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adData;
    private DnAdTransferCallBack transferCallBack;
    private int adIndex;
    private List<NewAdInfo.DataBean> adList;
    private Object[] args;
    private String requestTag;
    private String extraInfo;
    private IFLYSplashAd splashAd;


    @Override
    public void excute(String key, Object object) {
        LogUtils2.logDebug("执行科大讯飞开屏广告:" + System.currentTimeMillis());
        try {
            // The caller packs seven values into an Object array at positions 0 to 6: activity,
            // ObvaDexAD, ad list, splash listener, index, transfer callback and request tag. A
            // wrong type or a shorter array throws here and ends in the catch block below.
            args = (Object[]) object;
            requestTag = (String) args[6];
            adIndex = (int) args[4];
            activity = (Activity) args[0];
            obvaDexAd = (ObvaDexAD) args[1];
            adList = (List<NewAdInfo.DataBean>) args[2];
            splashListener = (ObvaDexAdNative.SplashListener) args[3];
            transferCallBack = (DnAdTransferCallBack) args[5];
            // If adIndex is outside the list, get throws, and a null unionInfo fails on the next
            // line. Both cases land in the catch block with code 10012.
            adData = adList.get(adIndex);
            extraInfo = adData.getExtra_info();
            // The position id is passed to IFLYSplashAd as the string it is, without numeric
            // parsing.
            String thirdId = adData.getUnionInfo().getPositionId();
            IFLYAdSDK.init(activity);
            // onAdLoaded below reads the splashAd field. That field is assigned when this
            // constructor returns, which is before any setParameter or loadAd call.
            splashAd = new IFLYSplashAd(activity, thirdId, new IFLYSplashListener() {

                /**
                 * 广告被点击
                 */
                @Override
                public void onAdClick() {
                    LogUtils2.logDebug("科大讯飞开屏广告 onAdClick");
                    // Each event callback keeps the same order: listener first, then dispatchAd,
                    // then reportSplashBi, so listener code runs before either report is sent.
                    notifyClicked(splashListener);
                    dispatchAd(activity, "ckads", obvaDexAd,
                            adData, "", "", requestTag, extraInfo);
                    reportSplashBi("科大讯飞", requestTag, obvaDexAd, "ckads", "");
                }

                /**
                 * 广告被曝光
                 */
                @Override
                public void onAdExposure() {
                    LogUtils2.logDebug("科大讯飞开屏广告 onAdExposure");
                    notifyPresent(splashListener);
                    dispatchAd(activity, "exads",
                            obvaDexAd, adData, "", "", requestTag, extraInfo);
                    reportSplashBi("科大讯飞", requestTag, obvaDexAd, "exads", "");
                }

                /**
                 * 广告请求失败
                 */
                @Override
                public void onAdFailed(AdError adError) {
                    // When adError is null, the reports still go out with code 0 and an empty
                    // message, and the dispatch below turns code 0 into the string "0".
                    int code = 0;
                    String errorMsg = "";
                    if (adError != null) {
                        code = adError.getErrorCode();
                        errorMsg = adError.getErrorDescription();
                    }
                    LogUtils2.logDebug("科大讯飞开屏广告 adError: " + errorMsg);
                    // The transfer call has its own try block, so an exception from it, or from
                    // reading the position id, is only printed and the rade dispatch and report
                    // still follow.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorSplash(adList, adIndex, code,
                                    errorMsg, requestTag, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchAd(activity, "rade", obvaDexAd,
                            adData, code + "", errorMsg + "", requestTag, extraInfo);
                    reportSplashBi("科大讯飞", requestTag, obvaDexAd, "rade", errorMsg);
                }

                /**
                 * 广告加载完成，展示广告
                 */
                @Override
                public void onAdLoaded() {
                    LogUtils2.logDebug("科大讯飞开屏广告 onAdLoaded onAdShow ");
                    // The ad goes into the container from obvaDexAd only after loading has
                    // finished, so notifyShow and rads follow the show call.
                    splashAd.showAd(obvaDexAd.getView());
                    notifyExtendExtra("7", splashListener);
                    notifyShow(splashListener);
                    dispatchAd(activity, "rads", obvaDexAd,
                            adData, "", "", requestTag, extraInfo);
                    reportSplashBi("科大讯飞", requestTag, obvaDexAd, "rads", "");
                }

                /**
                 * 开屏广告跳过
                 */
                @Override
                public void onAdSkip() {
                    LogUtils2.logDebug("科大讯飞开屏广告 跳过按钮 onAdSkip");
                    notifyDismissed(splashListener);
                    dispatchAd(activity, "adskip", obvaDexAd,
                            adData, "", "", requestTag, extraInfo);
                    reportSplashBi("科大讯飞", requestTag, obvaDexAd, "adskip", "");
                }

                /**
                 * 开屏广告倒计时结束
                 */
                @Override
                public void onAdTimeOver() {
                    LogUtils2.logDebug("科大讯飞开屏广告 倒计时结束 onAdTimeOver");
                    // The end of the countdown reaches the listener the same way as a skip does,
                    // through notifyDismissed, but unlike onAdSkip it sends no dispatchAd or
                    // reportSplashBi event.
                    notifyDismissed(splashListener);
                }

                /**
                 * 下载确认回调
                 */
                @Override
                public void onConfirm() {
                    // The download confirm and cancel callbacks only log and send nothing to the
                    // listener or the reports.
                    LogUtils2.logDebug("科大讯飞开屏广告 开始下载");
                }

                /**
                 * 下载取消回调
                 */
                @Override
                public void onCancel() {
                    LogUtils2.logDebug("科大讯飞开屏广告 取消下载");
                }
            });
            // The oaid comes from the shared AdSdkConfig instance, and all four parameters are set
            // on splashAd before loadAd is called.
            splashAd.setParameter("oaid", AdSdkConfig.getInstance().oaid);
            splashAd.setParameter("count_down", 5);
            splashAd.setParameter("debug_mode", true);
            splashAd.setParameter("download_alert", true);
            splashAd.loadAd();
            // radac is sent once loadAd returns without throwing. If anything before this point
            // throws, the catch block sends rade instead and radac is never sent.
            dispatchAd(activity, "radac",
                    obvaDexAd, adData, "", "", requestTag, extraInfo);
            reportSplashBi("科大讯飞", requestTag, obvaDexAd,
                    "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            // The full stack trace becomes the message for the transfer callback, the rade
            // dispatch and the adep dispatch, while reportSplashBi gets a fixed text.
            String msg = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("科大讯飞开屏广告:" + msg);
            try {
                // On an instance's first call, transferCallBack is still null if the failure
                // happened before args[5] was read, and the callback is then skipped.
                if (transferCallBack != null) {
                    transferCallBack.onErrorSplash(adList, adIndex, 10012, msg,
                            requestTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            dispatchAd(activity, "rade", obvaDexAd,
                    adData, "10012", msg, requestTag, extraInfo);
            //统计API异常
            dispatchAd(activity, "adep",
                    null, null, "10012", msg, requestTag, extraInfo);

            reportSplashBi("科大讯飞", requestTag, obvaDexAd, "rade",
                    "获取广告发生了异常错误！");
        }

    }
}
