/*
 * Loads and shows one Baidu splash ad for a single entry of the mediation list. It also turns the
 * SDK's callbacks into listener notifications plus dispatch and BI reports. excute unpacks a
 * seven-element argument array and picks the entry at index. It then initialises the SDK with that
 * entry's app id, creates a SplashAd with a callback listener, starts loading and schedules a
 * timeout on the main handler. Load success, load failure and the timeout share the adFinished
 * flag, and a load success that arrives after the flag is set destroys the ad instead of showing
 * it. Failures go to the transfer callback with code 10003 for an SDK failure or 10002 for any
 * throwable during setup.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashLpCloseListener;
import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.List;

public class BaiduSplashHandler extends SplashEventBase {
    /**
     * Ordered mediation entries; index selects the one this handler serves, and on failure the
     * whole list and the index are handed back to the transfer callback.
     */
    private List<NewAdInfo.DataBean> adDataList;
    private ObvaDexAdNative.SplashListener splashListener;
    private String sourceTag;
    /**
     * Set once loading ends, whether it succeeded, failed or timed out. The delayed timeout check reads it to
     * decide whether to report 10004.
     */
    private boolean adFinished = false;
    /**
     * Live SDK ad; the dismiss, landing-page-close and failure paths destroy it and null it, so
     * later null checks skip it.
     */
    private SplashAd splashAd;
    private Context context;
    private DnAdTransferCallBack transferCallBack;
    private NewAdInfo.DataBean adData;
    private ObvaDexAD obvaDexAd;
    private Object[] params;
    private int index;
    private String extraInfo;

    /**
     * Everything below runs in one try, so any throwable during unpacking, SDK setup or loading
     * ends in the 10002 path.
     */
    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行百度开屏广告:" + System.currentTimeMillis());
        try {
            // Expected layout: [0] Activity, [1] ObvaDexAD, [2] list of DataBean, [3]
            // SplashListener, [4] Integer index, [5] DnAdTransferCallBack or null, [6] source tag;
            // a wrong type or short array throws into the catch.
            params = (Object[]) args;
            context = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adDataList = (List<NewAdInfo.DataBean>) params[2];
            splashListener = (ObvaDexAdNative.SplashListener) params[3];
            index = (int) params[4];
            transferCallBack = (DnAdTransferCallBack) params[5];
            sourceTag = (String) params[6];
            // An index outside the list throws here, before adData is set for this call.
            adData = adDataList.get(index);
            extraInfo = adData.getExtra_info();

            String appsid = adData.getUnionInfo().getAppId();//应用 ID.
            String splashid = adData.getUnionInfo().getPositionId();//开屏广告位 ID.
            // The SDK is configured on each call with this entry's app id before the SplashAd is
            // built, so the app id and the position id come from the same entry.
            final BDAdConfig config = new BDAdConfig.Builder().setAppsid(appsid).build(context);
            config.init();



            SplashLpCloseListener splashListener1 = new SplashLpCloseListener() {

                @Override
                public void onADLoaded() {
                    LogUtils2.logDebug( "百度开屏广告 onAdShow");
                    LogUtils2.logDebugIf(true,"百度开屏广告 onADLoaded：" + System.currentTimeMillis());
                    // The timeout or a failure already ended this attempt, so the ad is discarded
                    // rather than shown, and the listener gets no show after a no-ad notice.
                    if (adFinished) {
                        if (splashAd != null) {
                            splashAd.destroy();
                            splashAd = null;
                        }
                        return;
                    }
                    adFinished = true;

                    // Old children of the host container are removed before the SDK renders into
                    // it; if the container is null, the show notifications and the rads report are
                    // still sent.
                    if (null != splashAd && obvaDexAd.getView() != null) {
                        obvaDexAd.getView().removeAllViews();
                        splashAd.show(obvaDexAd.getView());
                    }
                    notifyExtendExtra("1",splashListener);
                    notifyShow(splashListener);
                    dispatchAd(context, "rads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("百度", sourceTag, obvaDexAd, "rads", "");
                }
                /**
                 * 广告点击
                 */
                @Override
                public void onAdClick() {
                    LogUtils2.logDebug("百度开屏广告 onClicked");
                    notifyClicked(splashListener);
                    dispatchAd(context, "ckads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("百度", sourceTag, obvaDexAd, "ckads", "");


                }

                /**
                 * 广告已关闭
                 */
                @Override
                public void onAdDismissed() {
                    LogUtils2.logDebug( "百度开屏广告 onADDismissed");
                    // Only notifies and releases the ad here; unlike the landing-page close, no
                    // adskip report is sent.
                    notifyDismissed(splashListener);

                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                }


                /**
                 * 广告加载失败
                 *
                 * @param msg 错误信息
                 */
                @Override
                public void onAdFailed(String msg) {
                    LogUtils2.logDebugIf(true,"百度开屏广告  onNoAD: errMsg:" + msg);
                    // Setting the flag stops the pending timeout from also reporting 10004 for the
                    // same request.
                    adFinished = true;
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorSplash(adDataList, index, 10003, msg, sourceTag,obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchAd(context, "rade", obvaDexAd, adData, "10003", "" + msg, sourceTag, extraInfo);
                    reportSplashBi("百度", sourceTag, obvaDexAd, "rade", msg);
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                }

                /**
                 * 广告曝光
                 */
                @Override
                public void onAdPresent() {
                    LogUtils2.logDebug( "百度开屏广告 onPresent");
                    notifyPresent(splashListener);
                    dispatchAd(context, "exads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("百度", sourceTag, obvaDexAd, "exads", "");
                }

                /**
                 * 落地页关闭
                 */
                @Override
                public void onLpClosed() {
                    LogUtils2.logDebug( "百度开屏广告 onADDismissed");
                    notifyDismissed(splashListener);
                    dispatchAd(context, "adskip", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                    reportSplashBi("百度", sourceTag, obvaDexAd, "adskip", "");
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                }
            };

            RequestParameters.Builder builder = new RequestParameters.Builder();
            // 设置广告请求超时时间，单位为 ms
            builder.addExtra("timeout", "3000");
            builder.addExtra("fetchAd", "false");
            builder.addExtra("displayDownloadInfo", "true");
            builder.addExtra("user_dialog_frame", "true");
            splashAd = new SplashAd(context, splashid, builder.build(), splashListener1);
            splashAd.load();//加载

            // radac is sent only after load() returns, so a throw from load() produces just the
            // 10002 report.
            dispatchAd(context, "radac", obvaDexAd, adData, "", "", sourceTag, "");
            reportSplashBi("百度", sourceTag, obvaDexAd, "radac", "");
            // Runs baiduScreenTimeOut ms later on the main handler, apart from the 3000 ms request
            // timeout given to the SDK. If no load result has set the flag yet, it reports code
            // 10004 and tells the listener there is no ad. For example, with a 5000 ms setting, a
            // load success at 5200 ms finds the flag set and destroys the ad.
            AdSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!adFinished) {
                        adFinished = true;
                        notifyNoAd(splashListener, "联盟在规定的时间内没有回调，所以超时了！");
                        dispatchAd(context, "rade", obvaDexAd, adData, "10004", "广告请求超时!", sourceTag, extraInfo);
                    }
                }
            }, AdSdkConfig.getInstance().baiduScreenTimeOut);


        } catch (Throwable ex) {
            // The inner try keeps a throwing transfer callback from escaping excute, so the rade
            // dispatch with 10002 still follows.
            ex.printStackTrace();
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorSplash(adDataList, index, 10002, "获取开屏广告发生了错误！", sourceTag,obvaDexAd.getPositionid());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            dispatchAd(context, "rade", obvaDexAd, adData, "10002", "获取开屏广告发生了错误！", sourceTag, "");
        }
    }
}
