/*
 * Runs one Tencent GDT splash request for a single entry of the mediation list and turns the SDK's
 * callbacks into the base class's events. excute unpacks the caller's argument array into fields
 * and initialises the SDK with the entry's app id. It then builds a SplashAD for the entry's
 * position id and fetches it into the ad container's view. Each SDK callback then notifies the
 * SplashListener, records a string-coded event through dispatchAd and reportSplashBi, or both.
 * Failures, whether thrown during setup or reported by onNoAD, are also handed to the transfer
 * callback together with the entry list and index.
 */
package com.obvadex.splash;

import android.app.Activity;

import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtSplashAdapter extends SplashEventBase {

    private Object[] params;
    private String tag;
    private Activity activity;
    private String extraInfo;
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAD adNative;
    private List<NewAdInfo.DataBean> adInfoList;
    /**
     * Position of the current entry in adInfoList; it selects adInfo and is passed back unchanged
     * to the transfer callback on failure.
     */
    private int index;
    /**
     * May be null; every use below is null-checked and wrapped in its own try so a failing
     * callback cannot stop the error events.
     */
    private DnAdTransferCallBack transferCallBack;
    private SplashAD splashAd;
    private NewAdInfo.DataBean adInfo;
    //开屏倒计时剩余毫秒数，关闭时据此判断是否为跳过
    private long remainMillis = 100;

    /**
     * Reads tag and index from slots 6 and 4 first, then the remaining slots: 0 Activity, 1
     * ObvaDexAD, 2 entry list, 3 SplashListener, 5 transfer callback.
     */
    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行广点通开屏广告:" + System.currentTimeMillis());
        try {
            // A non-array argument, a short array or a slot of the wrong type throws here or in
            // the casts below and is reported by the catch block as error 10012.
            Object[] params = (Object[]) args;
            this.params = params;
            this.tag = (String) params[6];
            this.index = (int) params[4];

            this.activity = (Activity) this.params[0];
            this.adNative = (ObvaDexAD) this.params[1];
            this.adInfoList = (List<NewAdInfo.DataBean>) this.params[2];
            this.splashListener = (ObvaDexAdNative.SplashListener) this.params[3];
            this.transferCallBack = (DnAdTransferCallBack) this.params[5];

            // An index outside the list throws IndexOutOfBoundsException, which also ends in the
            // 10012 path.
            adInfo = adInfoList.get(index);
            extraInfo = adInfo.getExtra_info();

            String appkey = adInfo.getUnionInfo().getAppId();//应用的appkey
            String pid = adInfo.getUnionInfo().getPositionId(); //广告位ID
            // The SDK is initialised with the entry's app id before the SplashAD is built, so each
            // call re-initialises with whatever app id the current entry carries.
            GDTADManager.getInstance().initWith(activity, appkey);

            splashAd = new SplashAD(activity, pid,
                    new SplashADListener() {
                        @Override
                        public void onADClicked() {
                            LogUtils2.logDebug("广点通开屏广告 onClicked");
                            notifyClicked(splashListener);
                            dispatchAd(activity, "ckads", adNative, adInfo, "", "", tag, extraInfo);
                            reportSplashBi("广点通", tag, adNative, "ckads", "");
                        }

                        /**
                         * 广告关闭时调用，剩余时间超过1秒视为跳过
                         */
                        @Override
                        public void onADDismissed() {
                            LogUtils2.logDebug("广点通开屏广告 onADDismissed");
                            notifyDismissed(splashListener);
                            // Uses the last value written by onADTick; for example a last tick of
                            // 3200 ms counts as a skip, 800 ms does not, and a dismissal before
                            // any tick keeps the initial 100 and is not reported as a skip.
                            if (remainMillis > 1000L) {
                                dispatchAd(activity, "adskip", adNative, adInfo, "", "", tag, extraInfo);
                                reportSplashBi("广点通", tag, adNative, "adskip", "");
                            }
                        }


                        //开屏广告曝光时调用
                        @Override
                        public void onADExposure() {
                            LogUtils2.logDebug("广点通开屏广告 onADExposure");
                            notifyPresent(splashListener);
                            dispatchAd(activity, "exads", adNative, adInfo, "", "", tag, extraInfo);
                            reportSplashBi("广点通", tag, adNative, "exads", "");
                        }


                        /**
                         * 当广告加载完成之后回调
                         */
                        @Override
                        public void onADLoaded(long l) {
                            LogUtils2.logDebugIf(true, "广点通开屏广告 onADLoaded: " + l);
                            dispatchAd(activity, "rads", adNative, adInfo, "", "", tag, extraInfo);
                            reportSplashBi("广点通", tag, adNative, "rads", "");
                        }

                        /**
                         * 开屏广告成功展示时调用
                         */
                        @Override
                        public void onADPresent() {
                            LogUtils2.logDebug("广点通开屏广告 onShow");
                            // Only notifies the listener, passing "5" before notifyShow; the
                            // exposure event is recorded separately in onADExposure.
                            notifyExtendExtra("5", splashListener);
                            notifyShow(splashListener);
                        }

                        /**
                         * 倒计时回调，记录开屏剩余时间
                         *
                         * @param millisUntilFinished 剩余毫秒数
                         */
                        @Override
                        public void onADTick(long millisUntilFinished) {
                            LogUtils2.logDebug("广点通开屏广告 onADTick: " + millisUntilFinished);
                            // Overwritten on every tick, so only the most recent remaining time
                            // matters when onADDismissed runs.
                            remainMillis = millisUntilFinished;
                        }

                        /**
                         * 开屏拉取广告失败时调用
                         *
                         * @param adError 失败原因，参考{@link AdError}
                         */
                        @Override
                        public void onNoAD(AdError adError) {
                            // Appending "" turns a null message into the text "null", so later
                            // string use never sees null.
                            String errMsg = adError.getErrorMsg() + "";
                            LogUtils2.logDebug("优量汇开屏广告 onNoAD: errMsg:" + errMsg + "errcode" + adError.getErrorCode());
                            try {
                                if (transferCallBack != null) {
                                    // The transfer callback gets the SDK's error code and message;
                                    // its exceptions are swallowed so the "rade" event below is
                                    // still dispatched.
                                    transferCallBack.onErrorSplash(adInfoList, index, adError.getErrorCode(), errMsg, tag, adNative.getPositionid());
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            dispatchAd(activity, "rade", adNative, adInfo, adError.getErrorCode() + "", errMsg + "", tag, extraInfo);
                            reportSplashBi("广点通", tag, adNative, "rade", errMsg);
                        }
                    },
                    AdSdkConfig.getInstance().gdtSplashRequestTimeOut);
            // The request is issued into the container view from adNative; the "radac" event is
            // recorded once this call returns, before any load callback result.
            splashAd.fetchAndShowIn(adNative.getView());
            dispatchAd(activity, "radac", adNative, adInfo, "", "", tag, extraInfo);
            reportSplashBi("广点通", tag, adNative, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // The full stack trace text becomes the error message for both the transfer callback
            // and the dispatched event.
            String errorMsgs = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("广点通开屏广告:" + errorMsgs);
            try {
                if (transferCallBack != null) {
                    // Any exception during setup is reported with the fixed code 10012; if it
                    // struck before transferCallBack was assigned on a fresh adapter, the field is
                    // still null and this hand-off is skipped.
                    transferCallBack.onErrorSplash(adInfoList, index, 10012, errorMsgs, tag, adNative.getPositionid());
                }
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }
            dispatchAd(activity, "rade", adNative, adInfo, "10012", errorMsgs, tag, extraInfo);
            // A second event, "adep", is dispatched with null ad and entry but the same code and
            // message.
            dispatchAd(activity, "adep", null, null, "10012", errorMsgs, tag, extraInfo);
            // The report carries a fixed text instead of the stack trace.
            reportSplashBi("广点通", tag, adNative, "rade", "获取广告发生了异常错误！");
        }
    }


}
