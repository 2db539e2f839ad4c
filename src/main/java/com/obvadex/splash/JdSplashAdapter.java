/*
 * Runs one JD splash request for a single entry of the mediation list and maps the SDK's listener
 * callbacks onto the base class's events. excute unpacks the caller's argument array and
 * initialises the SDK with the entry's app id, installing an OAID provider when one is configured.
 * It then builds placement parameters from the container's size and loads a SplashAd. The ad is
 * shown only when rendering succeeds, by placing its view into the emptied container. Load
 * failures and setup exceptions go to the transfer callback with the entry list and index, and
 * every stage is recorded through dispatchAd and reportSplashBi.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.SplashAd;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.List;

public class JdSplashAdapter extends SplashEventBase {
    private String tag;
    private String extraInfo;

    private Object[] params;
    private Activity activity;
    private ObvaDexAD adNative;
    private List<NewAdInfo.DataBean> adInfoList;
    private ObvaDexAdNative.SplashListener splashListener;
    /**
     * Position of the current entry in adInfoList; passed back unchanged to the transfer callback
     * on failure.
     */
    private int index;
    /**
     * May be null; each use is null-checked inside its own try block.
     */
    private DnAdTransferCallBack transferCallBack;
    private NewAdInfo.DataBean adInfo;

    /**
     * Built in excute from the entry's position id and the container size, with deep links off, a
     * skip time of 5 and a tolerate time of 3.5.
     */
    private JadPlacementParams placementParams;//代码位参数
    /**
     * Assigned before loadAd runs, so onAdRenderSuccess can call showAd on it.
     */
    private SplashAd splashAd;//开屏广告的广告对象


    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行京东开屏广告:" + System.currentTimeMillis());
        try {
            // args must be an Object[] of at least seven slots, in this order: Activity, ObvaDexAD,
            // entry list, SplashListener, int index, DnAdTransferCallBack, tag. A wrong type or a
            // short array throws, and the catch below reports it as error 10012.
            Object[] params = (Object[]) args;
            this.params = params;
            this.activity = (Activity) params[0];
            this.adNative = (ObvaDexAD) params[1];
            this.adInfoList = (List<NewAdInfo.DataBean>) params[2];
            this.splashListener = (ObvaDexAdNative.SplashListener) params[3];
            this.index = (int) params[4];
            this.transferCallBack = (DnAdTransferCallBack) this.params[5];
            tag = (String) this.params[6];
            // An index outside the list throws and ends in the 10012 path.
            this.adInfo = adInfoList.get(index);
            extraInfo = adInfo.getExtra_info();

            String appId = adInfo.getUnionInfo().getAppId();
            String coidId = adInfo.getUnionInfo().getPositionId();

            LogUtils2.logDebugIf(true, "appId:" + appId + "coidId:" + coidId);
            // The SDK is initialised on the application context with the current entry's app id,
            // so each call re-initialises it.
            JadYunSdk.init(activity.getApplication(),
                    new JadYunSdkConfig.Builder().setAppId(appId).setEnableLog(true).build()
            );
            // The custom controller is installed only when an OAID is configured; its getOaid
            // reads the config on each call rather than a value captured here.
            if (!TextUtils.isEmpty(AdSdkConfig.getInstance().oaid)) {
                LogUtils2.logDebug("京东开屏广告 oaid" + AdSdkConfig.getInstance().oaid);
                JadYunSdk.setCustomController(new JadCustomController() {
                    @Override
                    public String getOaid() {
                        return AdSdkConfig.getInstance().oaid;
                    }
                });
            }

            // The container's pixel size is converted through AppInfoHelper.pxToDp and used for
            // setSize; before the view is laid out, getWidth and getHeight return 0, so the
            // requested size would be 0 by 0.
            int width = AppInfoHelper.pxToDp(activity, adNative.getView().getWidth());
            int height = AppInfoHelper.pxToDp(activity, adNative.getView().getHeight());
            LogUtils2.logDebugIf(true, "width:" + width + "height:" + height);
            //构造开屏代码位参数对象
            placementParams = new JadPlacementParams.Builder()
                    .setPlacementId(coidId)
                    .setSize(width, height)
                    .setSupportDeepLink(false)//是否支持deeplink直达
                    .setSkipTime(5)//跳过时间
                    .setTolerateTime(3.5f)//容忍时间
                    .build();

            //1.构造开屏广告对象
            splashAd = new SplashAd(activity, placementParams, new JadListener() {//3.在回调中实现开屏广告的展示

                /**
                 * 广告渲染成功，在此回调中展示广告
                 */
                @Override
                public void onAdRenderSuccess(View view) {
                    LogUtils2.logDebug("京东开屏广告 onAdShow");
                    LogUtils2.logDebug("京东开屏广告 onAdShow 时间：" + System.currentTimeMillis());
                    // Clearing the container first leaves the ad view as its only child; if the
                    // container is null nothing is shown, yet the listener below is still told the
                    // ad was shown.
                    if (adNative.getView() != null) {
                        adNative.getView().removeAllViews();
                        splashAd.showAd(adNative.getView());
                    }
                    // Passes "15" before notifyShow.
                    notifyExtendExtra("15", splashListener);
                    notifyShow(splashListener);
                }


                /**
                 * 广告渲染失败
                 */
                @Override
                public void onAdRenderFailed(int code, String message) {
                    LogUtils2.logDebug("京东开屏广告 渲染失败:" + message);

                    // A render failure notifies the listener of no ad but does not call the
                    // transfer callback; a load failure does the reverse.
                    notifyNoAd(splashListener, message);

                    dispatchAd(activity, "rade", adNative, adInfo, code + "", message + "", tag, extraInfo);
                    reportSplashBi("京东", tag, adNative, "rade", message);
                }


                /**
                 * 广告加载成功
                 */
                @Override
                public void onAdLoadSuccess() {
                    LogUtils2.logDebugIf(true, "京东开屏广告 onAdLoadSuccess");
                    dispatchAd(activity, "rads", adNative, adInfo, "", "", tag, extraInfo);
                    reportSplashBi("京东", tag, adNative, "rads", "");
                }

                /**
                 * 广告加载失败
                 */
                @Override
                public void onAdLoadFailed(int code, String message) {
                    LogUtils2.logDebugIf(true, "京东开屏广告 onAdLoadFailed:" + message);

                    try {
                        if (transferCallBack != null) {
                            // The transfer callback gets the SDK's code and message; its
                            // exceptions are swallowed so the "rade" event is still recorded.
                            transferCallBack.onErrorSplash(adInfoList, index, code, message, tag, adNative.getPositionid());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    dispatchAd(activity, "rade", adNative, adInfo, code + "", message + "", tag, extraInfo);
                    reportSplashBi("京东", tag, adNative, "rade", message);
                }

                /**
                 * 广告被点击时回调
                 */
                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("京东开屏广告 onAdClicked");
                    notifyClicked(splashListener);
                    dispatchAd(activity, "ckads", adNative, adInfo, "", "", tag, extraInfo);
                    reportSplashBi("京东", tag, adNative, "ckads", "");
                }

                /**
                 * 广告关闭回调
                 */
                @Override
                public void onAdDismissed() {
                    LogUtils2.logDebug("京东开屏广告 onAdDismissed:");
                    // Dismissal only notifies the listener; no skip event is recorded, as no
                    // remaining time is tracked here.
                    notifyDismissed(splashListener);
                }

                /**
                 * 广告曝光回调
                 */
                @Override
                public void onAdExposure() {
                    LogUtils2.logDebug("京东开屏广告 onAdExposure:");
                    // The event is dispatched before the listener hears notifyPresent.
                    dispatchAd(activity, "exads", adNative, adInfo, "", "", tag, extraInfo);
                    notifyPresent(splashListener);
                    reportSplashBi("京东", tag, adNative, "exads", "");
                }

            });

            //2.向京东服务端请求开屏广告
            splashAd.loadAd();
            // The "radac" event is recorded once loadAd returns; the load outcome arrives later
            // through onAdLoadSuccess or onAdLoadFailed.
            dispatchAd(activity, "radac", adNative, adInfo, "", "", tag, extraInfo);
            reportSplashBi("京东", tag, adNative, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // The full stack trace text becomes the error message for the transfer callback and
            // the dispatched event.
            String errorMsgs = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("京东开屏广告 异常:" + errorMsgs);
            try {
                if (transferCallBack != null) {
                    // Any setup exception is reported with the fixed code 10012; if it struck
                    // before transferCallBack was assigned on a fresh adapter, the field is still
                    // null and the hand-off is skipped.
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
            reportSplashBi("京东", tag, adNative, "rade", "获取广告发生了异常错误！");
        }

    }

}
