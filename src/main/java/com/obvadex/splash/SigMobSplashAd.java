/*
 * Runs one splash request through the Sigmob WindAds SDK and reports its outcome through the same
 * events as the other splash adapters. excute unpacks the positional arguments and starts the SDK
 * with the union info's app id and key. It builds a WindSplashAdRequest and WindSplashAD, then
 * calls loadAdOnly, so showing happens separately in the load callback. The listener maps SDK
 * events to dispatchAd codes, reportSplashBi and the notify methods. Load failures pass the SDK's
 * own error code to adCallback, while any exception during setup is reported as 10012. Unlike the
 * Opt adapter, no flags or timeout are kept.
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
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import java.util.List;

/**
 * @brief SigMob 开屏SDK
 */
public class SigMobSplashAd extends SplashEventBase {


    /**
     * Kept as a field because the load callback calls isReady and showAd on it after construction.
     */
    private WindSplashAD splashAd;
    private Activity activity;

    private ObvaDexAdNative.SplashListener splashListener;
    private DnAdTransferCallBack adCallback;//开屏所需参数
    private ObvaDexAD obvaDexAd;
    private Object[] params;
    private List<NewAdInfo.DataBean> adInfoList;
    private NewAdInfo.DataBean adInfo;
    private String requestId;
    private String extraInfo;
    private int adIndex;

    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行SigMob开屏广告:" + System.currentTimeMillis());

        try {
            // Same positional layout as the other splash adapters: 0 Activity, 1 ObvaDexAD, 2 ad
            // config list, 3 listener, 4 index, 5 transfer callback, 6 request id.
            params = (Object[]) args;
            activity = (Activity) params[0];
            /*配置DonewsAd类*/
            obvaDexAd = (ObvaDexAD) params[1];
            /*广告配置信息列表*/
            adInfoList = (List<NewAdInfo.DataBean>) params[2];
            splashListener = (ObvaDexAdNative.SplashListener) params[3];
            adIndex = (int) params[4];
            adCallback = (DnAdTransferCallBack) params[5];
            requestId = (String) params[6];
            adInfo = adInfoList.get(adIndex);
            extraInfo = adInfo.getExtra_info();
            /*这里需要先要初始化此广告平台SDK*/
            WindAdOptions windAdOptions = new WindAdOptions(adInfo.getUnionInfo().getAppId(), adInfo.getUnionInfo().getAppKey(), false);
            WindAds sharedAds = WindAds.sharedAds();
            sharedAds.startWithOptions(activity, windAdOptions);

            // The placement comes from the union info's position id; the other two arguments are
            // passed as null.
            WindSplashAdRequest wsar = new WindSplashAdRequest(adInfo.getUnionInfo().getPositionId(), null, null);
            wsar.setDisableAutoHideAd(true);
            // The fetch delay is read from shared AdSdkConfig at request time, so changing it
            // affects only later requests.
            wsar.setFetchDelay(AdSdkConfig.getInstance().sigMobFetchDelayTime);
            splashAd = new WindSplashAD(activity, wsar, new WindSplashADListener() {
                @Override
                public void onSplashAdSuccessPresent() {
                    // Presentation is treated as exposure: it drives notifyPresent and the "exads"
                    // event.
                    LogUtils2.logDebug("SigMob开屏广告 onPresent");
                    notifyPresent(splashListener);
                    dispatchAd(activity, "exads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                    reportSplashBi("SigMob", requestId, obvaDexAd, "exads", "");
                }

                @Override
                public void onSplashAdSuccessLoad() {
                    LogUtils2.logDebug("SigMob开屏广告 onAdShow");
                    // Loading and showing are split. The ad is placed into obvaDexAd's view only if
                    // isReady(), but notifyShow and "rads" fire either way.
                    if (splashAd.isReady()) {
                        //展示开屏广告
                        splashAd.showAd(obvaDexAd.getView());
                    }

                    notifyExtendExtra("18", splashListener);
                    notifyShow(splashListener);

                    dispatchAd(activity, "rads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                    reportSplashBi("SigMob", requestId, obvaDexAd, "rads", "");
                }

                @Override
                public void onSplashAdFailToLoad(WindAdError wsae, String s) {
                    // The SDK's error code goes to adCallback, but the dispatched "rade" event
                    // always uses 10003. String concatenation turns a null message into the text
                    // "null" rather than throwing.
                    String msg = wsae.getMessage();
                    LogUtils2.logDebug("SigMob开屏广告  onNoAD: errMsg:" + msg + "errcode" + wsae.getErrorCode());
                    try {
                        if (null != adCallback) {
                            adCallback.onErrorSplash(adInfoList, adIndex, wsae.getErrorCode(), "" + msg, requestId, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchAd(activity, "rade", obvaDexAd, adInfo, "10003", "" + msg, requestId, extraInfo);
                    reportSplashBi("SigMob", requestId, obvaDexAd, "rade", msg);
                }

                @Override
                public void onSplashClosed() {
                    LogUtils2.logDebug("SigMob开屏广告 onADDismissed");
                    // Closing only forwards to the listener; no events are dispatched.
                    notifyDismissed(splashListener);
                }

                @Override
                public void onSplashAdClicked() {
                    LogUtils2.logDebug("SigMob开屏广告 onAdClicked");
                    // The listener is notified before the "ckads" event is dispatched and
                    // reported.
                    notifyClicked(splashListener);
                    //上报预览点击信息
                    dispatchAd(activity, "ckads", obvaDexAd, adInfo, "", "", requestId, extraInfo);
                    reportSplashBi("SigMob", requestId, obvaDexAd, "ckads", "");
                }
            });
            // Only starts loading; the ad appears later from onSplashAdSuccessLoad. "radac"
            // follows only if every step above succeeded, otherwise the catch reports 10012
            // instead.
            splashAd.loadAdOnly();
            dispatchAd(activity, "radac", obvaDexAd, adInfo, "", "", requestId, extraInfo);
            reportSplashBi("SigMob", requestId, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            // The stack trace text becomes the error message for adCallback and for the "adep"
            // event, while "rade" carries a fixed message.
            String exceptionInfo = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("SigMob开屏广告 异常:" + exceptionInfo);
            try {
                if (null != adCallback) {
                    // A null obvaDexAd at this point throws inside this try and is only printed,
                    // so the dispatch steps below still run.
                    adCallback.onErrorSplash(adInfoList, adIndex, 10012, exceptionInfo, requestId, obvaDexAd.getPositionid());
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            dispatchAd(activity, "rade", obvaDexAd, adInfo, "10012", "获取广告发生了异常错误！", requestId, extraInfo);
            dispatchAd(activity, "adep", null, null, "10012", exceptionInfo, requestId, extraInfo);
            reportSplashBi("SigMob", requestId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
