/*
 * Loads one splash ad through the KsAdSDK load manager for a single entry of a mediation ad list,
 * mounts its view into the container from ObvaDexAD and reports each stage. excute unpacks seven
 * packed arguments into instance fields, initialises the SDK with the entry's app id and requests
 * a splash ad for the entry's position id. Load results arrive at a SplashScreenAdListener. Once
 * an ad arrives, its view is built with a second listener that reports click, show start, show
 * failure, end and skip. Both listeners read the instance fields, so a later excute on the same
 * instance changes what pending callbacks report.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSplashAdapter extends SplashEventBase {


    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.SplashListener splashListener;
    private int index;
    private DnAdTransferCallBack transferCallBack;
    private Object[] args;
    private String requestTag;
    private String extraInfo;
    private String positionId;
    private List<NewAdInfo.DataBean> adList;
    private NewAdInfo.DataBean adData;

    @Override
    public void excute(String key, Object object) {
        LogUtils2.logDebug("执行快手开屏广告:" + System.currentTimeMillis());
        try {
            // Slots are read in order from 0 to 6. If the array is too short or a slot has the
            // wrong type, the fields read before it are already set when the catch block runs.
            args = (Object[]) object;
            activity = (Activity) args[0];
            obvaDexAd = (ObvaDexAD) args[1];
            adList = (List<NewAdInfo.DataBean>) args[2];
            splashListener = (ObvaDexAdNative.SplashListener) args[3];
            index = (int) args[4];
            transferCallBack = (DnAdTransferCallBack) args[5];
            requestTag = (String) args[6];
            // An index outside adList throws here and goes to the catch path with code 10012.
            adData = adList.get(index);
            extraInfo = adData.getExtra_info();
            // The ObvaDexAD position id is turned into a string, so 123 becomes "123". Setting it
            // before the SDK calls means the error paths after this point can pass it to the
            // transfer callback.
            positionId = "" + obvaDexAd.getPositionid();
            // The SDK is initialised on every call with the app id from the entry's unionInfo,
            // with notifications shown and debug off.
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(adData.getUnionInfo().getAppId())
                    .showNotification(true)
                    .debug(false)
                    .build());
            // The entry's position id must be numeric text: Long.parseLong turns "8001" into 8001.
            // A non-numeric or null value throws NumberFormatException, which leads to the catch
            // path.
            KsScene scene = new KsScene.Builder(Long.parseLong(adData.getUnionInfo().getPositionId())).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int errcode, String errorMsg) {
                    LogUtils2.logDebug("快手开屏广告  onError: " + "errMsg:" + errorMsg + "errcode" + errcode);
                    // A load error goes to the transfer callback with the list and index. The call
                    // is wrapped so that a failure in it is only printed and the rade dispatch and
                    // report still follow.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorSplash(adList, index,
                                    errcode, errorMsg, requestTag, positionId);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchAd(activity, "rade", obvaDexAd,
                            adData, errcode + "", errorMsg + "", requestTag, extraInfo);
                    reportSplashBi("快手", requestTag, obvaDexAd, "rade", errorMsg);
                }

                @Override
                public void onRequestResult(int requestCode) {
                    LogUtils2.logDebugIf(true, "快手开屏广告 onRequestResult:" + requestCode);
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    // Display events come from this interaction listener, not from the load
                    // listener, so a show failure reaches the splash listener through notifyNoAd
                    // and never reaches the transfer callback.
                    View splashView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils2.logDebug("快手开屏广告 onAdClicked");
                            notifyClicked(splashListener);
                            dispatchAd(activity, "ckads",
                                    obvaDexAd, adData, "", "", requestTag, extraInfo);
                            reportSplashBi("快手", requestTag, obvaDexAd, "ckads", "");
                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                            LogUtils2.logDebug("快手开屏广告 展示失败 " + "errMsg:" + s + "errcode" + i);
                            notifyNoAd(splashListener, s);
                            dispatchAd(activity, "rade",
                                    obvaDexAd, adData, i + "", s + "", requestTag, extraInfo);
                            reportSplashBi("快手", requestTag, obvaDexAd, "rade", s);
                        }

                        @Override
                        public void onAdShowStart() {
                            LogUtils2.logDebug("快手开屏广告 onAdShow: ");
                            LogUtils2.logDebug("快手开屏广告 onADExposure: ");
                            LogUtils2.logDebug("快手开屏广告 onAdShow 时间:" + System.currentTimeMillis());
                            // A single show start produces three listener calls and both the rads
                            // and the exads dispatches, but only one reportSplashBi entry, named
                            // rads_exads.
                            notifyExtendExtra("16", splashListener);
                            notifyShow(splashListener);
                            notifyPresent(splashListener);
                            dispatchAd(activity, "rads",
                                    obvaDexAd, adData, "", "", requestTag, extraInfo);
                            dispatchAd(activity, "exads",
                                    obvaDexAd, adData, "", "", requestTag, extraInfo);
                            reportSplashBi("快手", requestTag, obvaDexAd, "rads_exads", "");
                        }

                        @Override
                        public void onAdShowEnd() {
                            LogUtils2.logDebug("快手开屏广告 onADDismissed");
                            // The end of the display sends adclose to reportSplashBi without a
                            // dispatchAd event. A skip below sends an adskip dispatch but also
                            // reports adclose, so the two exits look the same in that report.
                            notifyDismissed(splashListener);
                            reportSplashBi("快手", requestTag, obvaDexAd,
                                    "adclose", "");
                        }

                        @Override
                        public void onSkippedAd() {
                            LogUtils2.logDebug("快手开屏广告 onADDismissed");
                            notifyDismissed(splashListener);
                            dispatchAd(activity, "adskip",
                                    obvaDexAd, adData, "", "", requestTag, extraInfo);
                            reportSplashBi("快手", requestTag, obvaDexAd,
                                    "adclose", "");
                        }
                    });
                    // The view is sized to fill its parent, and removeAllViews empties the
                    // container first so the new ad is its only child.
                    splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    obvaDexAd.getView().removeAllViews();
                    obvaDexAd.getView().addView(splashView);
                }
            });
            // radac is sent once loadSplashScreenAd returns without throwing. A failure before
            // this point sends rade from the catch block instead.
            dispatchAd(activity, "radac",
                    obvaDexAd, adData, "", "", requestTag, extraInfo);
            reportSplashBi("快手", requestTag, obvaDexAd,
                    "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            // Here the rade dispatch carries a fixed text, while the stack trace goes to the
            // transfer callback and to adep, and no reportSplashBi call is made.
            String msg = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("快手开屏广告 异常:" + msg);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorSplash(adList, index, 10012,
                            msg, requestTag, positionId);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            dispatchAd(activity, "rade", obvaDexAd,
                    adData, "10012", "获取广告发生了异常错误！", requestTag, extraInfo);
            //统计API异常
            dispatchAd(activity, "adep",
                    null, null, "10012", msg, requestTag, extraInfo);

        }
    }

}
