/*
 * Runs one splash-ad attempt for a single entry of a mediation list through the openadsdk SDK.
 * excute unpacks the caller's parameter array into fields, picks the entry at index and starts SDK
 * initialization through CsjSdkHelper. Only a successful init leads to loadSplash, which reads
 * those same fields, so excute must always come first. A loaded splash view is mounted into the
 * ObvaDexAD container, and its show, click, skip and time-over events are passed to the
 * SplashListener. Every stage is reported with dispatchAd and reportSplashBi, while each failure
 * goes to the transfer callback with the list and index.
 */
package com.obvadex.splash;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obvadex.ad.callback.SplashEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.List;

/**
 * dispatchAd, reportSplashBi and the notify helpers are not declared here, so they come from
 * SplashEventBase or its supertypes; each SDK callback in this class uses them to report and to
 * notify the listener.
 */
public class CsjSplashAdapter extends SplashEventBase {
    /**
     * Position in adList of the entry this attempt uses; it is handed back unchanged in every
     * onErrorSplash call.
     */
    public int index;
    private String appId;
    private String runningAppId;
    private String positionId;
    private Activity activity;
    private ObvaDexAD newsAd;
    private Object[] params;
    private List<NewAdInfo.DataBean> adList;
    private NewAdInfo.DataBean adInfo;
    private ObvaDexAdNative.SplashListener splashListener;
    private DnAdTransferCallBack transferCallBack;
    private String sourceTag;
    private String extraInfo;
    private TTAdNative adNative;

    @Override
    @SuppressWarnings("unchecked")
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行穿山甲开屏广告: " + System.currentTimeMillis());
            // The caller packs everything into one array: [0] Activity, [1] ObvaDexAD, [2] ad list,
            // [3] SplashListener, [4] index, [5] transfer callback, [6] source tag. A short array
            // or a wrong type throws here and ends in the 10012 branch below.
            Object[] params = (Object[]) args;
            this.params = params;
            activity = (Activity) params[0];
            newsAd = (ObvaDexAD) params[1];
            splashListener = (ObvaDexAdNative.SplashListener) params[3];
            adList = (java.util.List<NewAdInfo.DataBean>) params[2];
            index = (int) params[4];
            transferCallBack = (DnAdTransferCallBack) this.params[5];
            sourceTag = (String) this.params[6];

            // An index outside adList throws here and is handled by the 10012 branch, as is a null
            // union info on the chosen entry.
            adInfo = adList.get(index);
            extraInfo = adInfo.getExtra_info();
            positionId = adInfo.getUnionInfo().getPositionId();
            appId = adInfo.getUnionInfo().getAppId();
            LogUtils2.logDebugIf(true, "TT appid:" + appId);
            LogUtils2.logDebugIf(true, "TT position:" + positionId);
            // The running app id and the process check below are only logged; neither changes
            // which path the method takes.
            runningAppId = AppConfig.getRunningAppId();
            LogUtils2.logDebugIf(true, "当前正在运行的Appid" + runningAppId);
            if (AppInfoHelper.isMainProcess(activity)) {
                LogUtils2.logDebugIf(true, "当前app运行在主线程");
            } else {
                LogUtils2.logDebugIf(true, "当前app没有运行在主线程");
            }
            // The two initCsj calls differ only in their third argument, which is false only when
            // download_tip is 0 (for example 0 gives false and 1 gives true); their callbacks
            // behave alike.
            if (adInfo.getDownload_tip() == 0) {
                CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + msg);
                        if (null != transferCallBack) {
                            // 10018 marks an init failure; when there is no transfer callback, the
                            // failure is still reported through dispatchAd and reportSplashBi.
                            transferCallBack.onErrorSplash(adList, index, 10018, msg, sourceTag, newsAd.getPositionid());
                        }
                        // 广告事件加异常上报
                        dispatchAd(activity, "rade", newsAd, adInfo, "10018", "" + msg, sourceTag, extraInfo);
                        reportSplashBi("穿山甲", sourceTag, newsAd, "rade", msg);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                        // loadSplash is reached only from here, because it needs the ad manager
                        // that initialization sets up.
                        loadSplash();
                    }
                });
            } else {
                CsjSdkHelper.initCsj(activity, appId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + msg);
                        if (null != transferCallBack) {
                            transferCallBack.onErrorSplash(adList, index, 10018, msg, sourceTag, newsAd.getPositionid());
                        }
                        // 广告事件加异常上报
                        dispatchAd(activity, "rade", newsAd, adInfo, "10018", "" + msg, sourceTag, extraInfo);
                        reportSplashBi("穿山甲", sourceTag, newsAd, "rade", msg);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                        loadSplash();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logError("穿山甲开屏广告异常:" + stackTrace);
            // The inner try keeps a failing onErrorSplash call (for example newsAd still null
            // after an early cast error) from stopping the reports below.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorSplash(adList, index, 10012, stackTrace, sourceTag, newsAd.getPositionid());
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            // 广告事件上报
            dispatchAd(activity, "rade", newsAd, adInfo, "10012", "获取广告发生了异常错误！", sourceTag, extraInfo);
            // This second report leaves out the ad and entry and carries the full stack trace,
            // whereas the "rade" report above carries a fixed message.
            dispatchAd(activity, "adep", null, null, "10012", stackTrace, sourceTag, extraInfo);
            reportSplashBi("穿山甲", sourceTag, newsAd, "rade", "获取广告发生了异常错误！");
        }
    }

    private void loadSplash() {
        // A new ad native is created from the activity on every load; the request below uses the
        // entry's position id, a 1080x1920 image size and ttSplashRequestTimeOut as its time
        // limit.
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.getUnionInfo().getPositionId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //加载开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils2.logError("穿山甲开屏广告 onError: code:" + code + " msg:" + msg);
                try {
                    // onErrorSplash is posted to the main handler, so the reports after the try do
                    // not wait for it; the try only guards the post itself.
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            transferCallBack.onErrorSplash(adList, index, code, msg, sourceTag, newsAd.getPositionid());
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // 广告事件加异常上报
                dispatchAd(activity, "rade", newsAd, adInfo, "" + code, "" + msg, sourceTag, extraInfo);
                reportSplashBi("穿山甲", sourceTag, newsAd, "rade", msg);
            }

            @Override
            public void onTimeout() {
                LogUtils2.logError("穿山甲开屏广告 : 广告请求超时");
                try {
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 10004 is the code this adapter uses for a request timeout, in both
                            // the callback and the "rade" report.
                            transferCallBack.onErrorSplash(adList, index,
                                    10004,
                                    "广告请求超时!", sourceTag, newsAd.getPositionid());
                        }
                    });

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                dispatchAd(activity, "rade", newsAd, adInfo, "10004", "广告请求超时!", sourceTag, extraInfo);
                reportSplashBi("穿山甲", sourceTag, newsAd, "rade", "广告请求超时!");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils2.logDebugIf(true, "穿山甲开屏广告 onSplashAdLoad");
                // "rads" is reported for every load callback, including one that delivers a null
                // ad, in which case nothing is shown or notified.
                dispatchAd(activity, "rads", newsAd, adInfo, "", "", sourceTag, extraInfo);
                //对广告进行判空处理
                if (ad != null) {
                    View splashView = ad.getSplashView();
                    // The container is cleared first so it holds only this splash view, even if
                    // the adapter runs again on the same ObvaDexAD.
                    newsAd.getView().removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    newsAd.getView().addView(splashView);
                    //不允许sdk倒计时
                    if (newsAd.getSkipView() != null) {
                        // The SDK countdown is turned off only when the host supplies its own skip
                        // view, so the SDK countdown stays on when there is none.
                        ad.setNotAllowSdkCountdown();
                    }
                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtils2.logDebug("穿山甲开屏广告 onAdClicked: " + type);
                            // Each click is reported through dispatchAd and reportSplashBi and
                            // notifies the listener.
                            dispatchAd(activity, "ckads", newsAd, adInfo, "", "", sourceTag, extraInfo);
                            notifyClicked(splashListener);
                            reportSplashBi("穿山甲", sourceTag, newsAd, "ckads", "");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtils2.logDebug("穿山甲开屏广告  onPresent");
                            dispatchAd(activity, "exads", newsAd, adInfo, "", "", sourceTag, extraInfo);
                            notifyPresent(splashListener);
                            reportSplashBi("穿山甲", sourceTag, newsAd, "exads", "");

                            // Video preloading starts only after the splash has actually been
                            // shown.
                            StorageUtils.preloadVideo(activity, newsAd);
                        }

                        @Override
                        public void onAdSkip() {
                            LogUtils2.logDebug("穿山甲开屏广告 OnADDismissed skip");
                            // A skip dismisses the splash and is reported to dispatchAd as
                            // "adskip".
                            notifyDismissed(splashListener);
                            dispatchAd(activity, "adskip", newsAd, adInfo, "", "", sourceTag, extraInfo);
                            reportSplashBi("穿山甲", sourceTag, newsAd, "adskip", "");
                        }

                        @Override
                        public void onAdTimeOver() {
                            LogUtils2.logDebug("穿山甲开屏广告 OnADDismissed ");
                            // Running out the timer also dismisses the splash, but it is reported
                            // only to reportSplashBi as "adclose", with no dispatchAd event.
                            notifyDismissed(splashListener);
                            reportSplashBi("穿山甲", sourceTag, newsAd, "adclose", "");
                        }
                    });
                    //设置下载监听器
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // The download callbacks only log; none reports an event or notifies the
                        // listener, and onDownloadActive does nothing.
                        @Override
                        public void onIdle() {

                            LogUtils2.logDebugIf(true, "穿山甲开屏广告 绑定下载监听回调 ");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            LogUtils2.logDebugIf(true, "穿山甲开屏广告 下载暂停回调 fileName: " + fileName + " appName:" + appName);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            LogUtils2.logDebugIf(true, "穿山甲开屏广告 下载失败回调 fileName: " + fileName + " appName:" + appName);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            LogUtils2.logDebugIf(true, "穿山甲开屏广告 下载完成回调 fileName: " + fileName + " appName:" + appName);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                            LogUtils2.logDebugIf(true, "穿山甲开屏广告 安装完成回调 fileName: " + fileName + " appName:" + appName);
                        }
                    });
                    // These notifications run as soon as the view is mounted, before the SDK
                    // reports it visible; notifyPresent in onAdShow marks the actual display.
                    notifyExtendExtra("3", splashListener);
                    notifyShow(splashListener);
                    LogUtils2.logDebug("穿山甲开屏广告 onAdShow:");
                }
            }
        }, AdSdkConfig.getInstance().ttSplashRequestTimeOut);
        //已请求广告未开始加载
        dispatchAd(activity, "radac", newsAd, adInfo, "", "", sourceTag, extraInfo);
        // "radac" is reported once loadSplashAd returns, whatever the request later yields, so it
        // marks that a request was made rather than that it succeeded.
        reportSplashBi("穿山甲", sourceTag, newsAd, "radac", "");
    }


}
