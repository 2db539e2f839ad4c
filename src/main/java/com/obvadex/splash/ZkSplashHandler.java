/*
 * Requests and shows one splash ad through the ZKAdNative API for a single mediation entry. Each
 * ad event is forwarded to the splash listener and to the dispatch and BI reports. excute unpacks
 * the same seven-element argument array, clears the host view and builds a ZkAdRequest from the
 * host view, skip view and the entry's position id. It then starts loading, and the load-success
 * callback triggers the show by calling showSplashAd on the same native instance. Load failures
 * report code 10003, API errors pass their own code through, and setup exceptions report 10012
 * with the stack trace.
 */
package com.obvadex.splash;

import android.app.Activity;

import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.SplashAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;
import com.obvadex.zkad.managers.ZKAdNative;

import java.util.List;

public class ZkSplashHandler extends SplashEventBase {

    /**
     * Ordered mediation entries; index picks this handler's entry, and the list and index go back
     * to the transfer callback on any failure.
     */
    private List<NewAdInfo.DataBean> adDataList;
    private ObvaDexAdNative.SplashListener splashListener;
    private String sourceTag;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private DnAdTransferCallBack transferCallBack;
    private NewAdInfo.DataBean adData;
    private ZkAdRequest adRequest;
    private Object[] params;
    private int index;
    private String extraInfo;

    /**
     * The argument array has the same seven-slot layout as the Baidu handler's: Activity,
     * ObvaDexAD, entry list, listener, index, transfer callback, source tag.
     */
    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行云帆开屏广告:" + System.currentTimeMillis());
        try {
            params = (Object[]) args;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adDataList = (List<NewAdInfo.DataBean>) params[2];
            splashListener = (ObvaDexAdNative.SplashListener) params[3];
            index = (int) params[4];
            transferCallBack = (DnAdTransferCallBack) params[5];
            sourceTag = (String) params[6];
            adData = adDataList.get(index);
            // The container is emptied before it goes into the request, so the API renders into a
            // clean view; a null view is passed to the builder unchanged.
            if (obvaDexAd.getView() != null) {
                obvaDexAd.getView().removeAllViews();
            }
            extraInfo = adData.getExtra_info();
            // The two builders differ only in the setAnnotation call, so a null annotation never
            // reaches the builder.
            if (obvaDexAd.getAnnotation() != null) {
                adRequest = new ZkAdRequest.Builder()
                        .setView(obvaDexAd.getView())
                        .setSkipView(obvaDexAd.getSkipView())
                        .setPositionId(adData.getUnionInfo().getPositionId())
                        .setAnnotation(obvaDexAd.getAnnotation())
                        .build();
            } else {
                adRequest = new ZkAdRequest.Builder()
                        .setView(obvaDexAd.getView())
                        .setSkipView(obvaDexAd.getSkipView())
                        .setPositionId(adData.getUnionInfo().getPositionId())
                        .build();
            }
            // A new native instance is made on each call, and the listener below captures it so
            // that showSplashAd runs on the instance that loaded the ad.
            ZKAdNative adNative = ZKAdManagerHolder.get().createZKAdNative();
            adNative.loadSplashAd(activity, adRequest, new SplashAdListener() {
                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("云帆开屏广告 onAdClicked");
                    notifyClicked(splashListener);
                    dispatchAd(activity, "ckads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("直客", sourceTag, obvaDexAd, "ckads", "");


                }

                // Passes the API's own error code to the transfer callback and into the rade
                // report, while onAdLoadFail always uses 10003.
                @Override
                public void onAdError(int i, String errMsg) {
                    LogUtils2.logDebugIf(true,"云帆开屏广告 onAdError:" + errMsg);
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorSplash(adDataList, index, i, errMsg, sourceTag,obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchAd(activity, "rade", obvaDexAd, adData, "" + i, errMsg, sourceTag, extraInfo);
                    reportSplashBi("直客", sourceTag, obvaDexAd, "rade", errMsg);
                }

                // Sends adclose to BI only, with no dispatchAd call, whereas onSkip sends adskip
                // to both dispatch and BI.
                @Override
                public void onAdDismissed() {
                    LogUtils2.logDebug("云帆开屏广告 onAdDismissed");
                    notifyDismissed(splashListener);
                    reportSplashBi("直客", sourceTag, obvaDexAd, "adclose", "");
                }

                @Override
                public void onAdExposed() {
                    LogUtils2.logDebug("云帆开屏广告 onPresent!");
                    notifyPresent(splashListener);
                    dispatchAd(activity, "exads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("直客", sourceTag, obvaDexAd, "exads", "");
                }

                @Override
                public void onAdLoadFail(String errMsg) {
                    LogUtils2.logDebugIf(true,"云帆开屏广告 onAdLoadFail:" + errMsg);
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorSplash(adDataList, index, 10003, errMsg, sourceTag,obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchAd(activity, "rade", obvaDexAd, adData, "10003", errMsg, sourceTag, extraInfo);
                    reportSplashBi("直客", sourceTag, obvaDexAd, "rade", errMsg);
                }

                // Load success sends no notification or report itself; those wait for onAdShow
                // after showSplashAd renders the ad.
                @Override
                public void onAdLoadSuccess() {
                    LogUtils2.logDebugIf(true,"云帆开屏广告 onAdLoadSuccess");
                    //广告请求成功。
                    //开始展示开屏广告，
                    adNative.showSplashAd();
                }

                @Override
                public void onAdShow() {
                    LogUtils2.logDebug("云帆开屏广告 onAdShow");
                    LogUtils2.logDebug("执行云帆开屏广告 onAdShow:" + System.currentTimeMillis());
                    // Sends the extra flag "0", where the Baidu handler sends "1" for the same
                    // notification.
                    notifyExtendExtra("0",splashListener);
                    notifyShow(splashListener);
                    dispatchAd(activity, "rads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("直客", sourceTag, obvaDexAd, "rads", "");
                }

                @Override
                public void onSkip() {
                    LogUtils2.logDebug("云帆开屏广告 onAdDismissed");
                    notifyDismissed(splashListener);
                    dispatchAd(activity, "adskip", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("直客", sourceTag, obvaDexAd, "adskip", "");
                }



            });
            // radac is reported once loadSplashAd returns with the listener already registered, so
            // a throw from that call skips it.
            dispatchAd(activity, "radac", obvaDexAd, adData, "", "", sourceTag, extraInfo);
            reportSplashBi("直客", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable ex) {
            // The full stack trace text goes to the transfer callback with code 10012 and to an
            // adep dispatch that carries no ad or entry. The rade dispatch and BI report carry a
            // fixed message instead.
            ex.printStackTrace();
            String error = StorageUtils.getStackTrace(ex);
            LogUtils2.logWarn("云帆开屏广告 异常:" + error);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorSplash(adDataList, index, 10012, error, sourceTag,obvaDexAd.getPositionid());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            dispatchAd(activity, "rade", obvaDexAd, adData, "10012", "获取广告发生了异常错误！", sourceTag, extraInfo);
            dispatchAd(activity, "adep", null, null, "10012", error, sourceTag, extraInfo);
            reportSplashBi("直客", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
