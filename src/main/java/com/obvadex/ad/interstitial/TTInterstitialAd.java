/*
 * Shows one interstitial ad, taken from an ad list entry, by one of two paths. excute unpacks a
 * positional argument array into fields and picks the entry at the given index. If the entry has
 * an app key, the ad is shown through a dialog. If not, excute initializes the SDK, and on success
 * loadExpressAd requests, renders and shows a template interstitial. Each lifecycle step is
 * reported three ways: the superclass listener notifications, dispatchInterstitialEvent with a
 * short event code, and reportInterstitialBI. Every callback reads the shared fields, so excute
 * must fill them before any callback or loadExpressAd runs.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.callback.InterstitialEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ResourceLookup;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.splash.CsjSplashDialog;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.admediation.interfaces.DnInterDialogCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲插屏广告
 */
public class TTInterstitialAd extends InterstitialEventDispatcher {

    /**
     * 相关参数
     */
    private String positionId = "";
    /**
     * Slot id from the entry's union info. It is what the ad request and the dialog use, while
     * positionId comes from obvaDexAd and only goes into logs and reports.
     */
    private String unionPositionId = "";
    /**
     * Read from AppConfig on the SDK path, and in the shown code it is only logged.
     */
    private String sdkAppId;
    private String appKey = "";
    private String appId = "";
    /**
     * Rebuilt on each loadExpressAd call from the entry's slot id and the computed size.
     */
    private AdSlot adSlot;
    private String extraInfo;

    private int position;
    /**
     * Kept as the raw argument array; the fields below are cast out of it in excute.
     */
    private Object[] params;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    /**
     * Replaced by the caller's list in excute. The whole list and the index go back through
     * transferCallBack on every failure.
     */
    private List<NewAdInfo.DataBean> dataList = new ArrayList<>();
    private NewAdInfo.DataBean dataBean;
    private DnAdTransferCallBack transferCallBack;
    /**
     * 广告来源
     **/
    private String adSource;
    /**
     * 穿山甲广告核心类
     **/
    private TTAdNative adNative;
    /**
     * 穿山甲广告
     */
    private TTNativeExpressAd expressAd;
    /**
     * Dn内部回调接口
     */
    private ObvaDexAdNative.ObvadexInterstitialADListener interstitialListener;
    /**
     * Template size in dp, read from obvaDexAd. A width of 0 is replaced by a width derived from
     * the screen; the height is passed on as given.
     */
    private float expressWidth;
    private float expressHeight;
    /**
     * Passed to the dialog. The SDK path reads getDownload_tip() from dataBean again instead of
     * using this field.
     */
    private int downloadTip;

    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("\u6267\u884c\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a:" + System.currentTimeMillis());
            // The caller packs arguments positionally: 0 Activity, 1 ObvaDexAD, 2 ad list, 3
            // listener, 4 int index, 5 transfer callback, 6 source string. A wrong type or a short
            // array throws here, and the catch below reports it with code 10011.
            this.params = (Object[]) args;
            this.activity = (Activity) params[0];
            this.obvaDexAd = (ObvaDexAD) params[1];

            this.dataList = (List<NewAdInfo.DataBean>) params[2];
            this.interstitialListener = (ObvaDexAdNative.ObvadexInterstitialADListener) params[3];
            this.position = (int) params[4];
            this.transferCallBack = (DnAdTransferCallBack) params[5];
            this.adSource = (String) params[6];

            // An index outside the list throws here, and the catch reports it as error 10011.
            dataBean = dataList.get(position);
            extraInfo = dataBean.getExtra_info();

            appId = dataBean.getUnionInfo().getAppId();
            positionId = obvaDexAd.getPositionid();
            unionPositionId = dataBean.getUnionInfo().getPositionId();
            appKey = dataBean.getUnionInfo().getAppKey();
            downloadTip = dataBean.getDownload_tip();
            LogUtils2.logDebugIf(true, "TT appid:" + appId);
            LogUtils2.logDebugIf(true, "TT position:" + unionPositionId);
            LogUtils2.logDebugIf(true, "TT appKey:" + appKey);
            // TextUtils.isEmpty treats null and "" alike. Either one sends the entry down the SDK
            // init path, and any other key uses the dialog.
            if (!TextUtils.isEmpty(appKey)) {
                // The dialog style is looked up by resource name at run time, so the resource must
                // exist in the host app's package.
                int styleId = ResourceLookup.getStyleId("obvadex_ad_dialog", activity);
                // The dialog gets the entry's app id, slot id and download tip, and reports back
                // through the callback below.
                CsjSplashDialog csjSplashDialog = new CsjSplashDialog(activity, styleId, appId, unionPositionId, downloadTip, new DnInterDialogCallBack() {

                    @Override
                    public void onADClicked() {
                        LogUtils2.logDebug("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onAdClicked");
                        // Order on click: listener first, then the event dispatch, then the BI
                        // report. The close and exposure handlers follow the same order.
                        notifyInterstitialClicked(interstitialListener);
                        dispatchInterstitialEvent(activity, "ckads", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                        reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "ckads", "");
                    }

                    @Override
                    public void onADClosed() {
                        LogUtils2.logDebug("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onADClosed");
                        notifyInterstitialClosed(interstitialListener);
                        dispatchInterstitialEvent(activity, "adclose", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                        reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "adclose", "");
                    }

                    @Override
                    public void onADError(int code, String msg) {
                        LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onADError: " + msg);
                        if (transferCallBack != null) {
                            transferCallBack.onErrorInterstitial(dataList, position, code, msg, adSource, obvaDexAd.getPositionid());
                        }
                        dispatchInterstitialEvent(activity, "rade", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                        reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void onADExposure() {
                        LogUtils2.logDebug("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onADExposure");
                        notifyInterstitialExposure(interstitialListener);
                        dispatchInterstitialEvent(activity, "exads", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                        reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "exads", "");
                    }

                    @Override
                    public void onShow() {
                        LogUtils2.logDebug("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onAdShow");
                        notifyInterstitialShow(interstitialListener);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onSuccess: ");
                        dispatchInterstitialEvent(activity, "rads", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                        reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rads", "");
                    }
                });
                // "radac" is sent once show() returns, so it is recorded for every dialog attempt,
                // whatever the dialog reports later.
                csjSplashDialog.show();
                dispatchInterstitialEvent(activity, "radac", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "radac", "");
            } else {
                // Taken from AppConfig on each call, separately from the appId that initCsj
                // receives.
                sdkAppId = AppConfig.getCurrentAppId();
                LogUtils2.logDebugIf(true, "\u5f53\u524dApp\u6b63\u5728\u4f7f\u7528\u7a7f\u5c71\u7532\u7684\u7684appID:" + sdkAppId);
                // The two branches differ only in the boolean passed to initCsj. A download_tip of
                // 0 passes false and any other value passes true; a value of 1, for example, takes
                // the else branch.
                if (dataBean.getDownload_tip() == 0) {
                    // The load starts only from initSuccesss, so adNative is never created before
                    // the SDK init reports success.
                    CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                        @Override
                        public void initFail(String s) {
                            LogUtils2.logError("\u7a7f\u5c71\u7532\u521d\u59cb\u5316\u5931\u8d25\uff1aonError:" + s);
                            if (transferCallBack != null) {
                                // Init failures use the fixed code 10018 and also put it in the
                                // dispatched event. SDK load errors, by contrast, pass the SDK's
                                // own code to the callback and empty strings to the dispatch.
                                transferCallBack.onErrorInterstitial(dataList, position, 10018, s, adSource, obvaDexAd.getPositionid());
                            }
                            dispatchInterstitialEvent(activity, "rade", obvaDexAd, dataBean, "10018", s + "", adSource, extraInfo);
                            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rade", s);
                        }

                        @Override
                        public void initSuccesss() {
                            LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u521d\u59cb\u5316\u6210\u529f");
                            loadExpressAd();
                        }
                    });
                } else {
                    // Same handling as the branch above, with true passed to initCsj.
                    CsjSdkHelper.initCsj(activity, appId, true, new DnCsjInitCallBack() {
                        @Override
                        public void initFail(String s) {
                            LogUtils2.logError("\u7a7f\u5c71\u7532\u521d\u59cb\u5316\u5931\u8d25\uff1aonError:" + s);
                            if (transferCallBack != null) {
                                transferCallBack.onErrorInterstitial(dataList, position, 10018, s, adSource, obvaDexAd.getPositionid());
                            }
                            dispatchInterstitialEvent(activity, "rade", obvaDexAd, dataBean, "10018", s + "", adSource, extraInfo);
                            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rade", s);
                        }

                        @Override
                        public void initSuccesss() {
                            LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u521d\u59cb\u5316\u6210\u529f");
                            loadExpressAd();
                        }
                    });
                }
            }
        } catch (Throwable e) {
            // Catches any Throwable from the unpacking, the casts or the dialog setup, so a bad
            // argument array never escapes excute.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("TTInterstital:" + stackTrace);
            // obvaDexAd or transferCallBack may be the very thing that failed. Wrapping this call
            // keeps a second exception from skipping the dispatch and report lines below.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorInterstitial(dataList, position, 10011, stackTrace, adSource, obvaDexAd.getPositionid());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Sends the same fixed message as the BI report below. The stack trace goes only to
            // the callback and the "adep" event.
            dispatchInterstitialEvent(activity, "rade", obvaDexAd, dataBean, "10011", "\u83b7\u53d6\u5e7f\u544a\u53d1\u751f\u4e86\u5f02\u5e38\u9519\u8bef\uff01", adSource, extraInfo);
            // "adep" is sent without the ad objects and carries the full stack trace, so it still
            // works when the failure came before obvaDexAd or dataBean were set.
            dispatchInterstitialEvent(activity, "adep", null, null, "10011", stackTrace, adSource, extraInfo);
            // obvaDexAd may still be null here if the failure came during unpacking.
            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rade", "\u83b7\u53d6\u5e7f\u544a\u53d1\u751f\u4e86\u5f02\u5e38\u9519\u8bef\uff01");
        }
    }

    /**
     * Runs only after a successful SDK init. It needs activity, obvaDexAd and dataBean to be set by
     * excute.
     */
    private void loadExpressAd() {
        // A new ad loader is made from the current activity on each load, through the manager that
        // the init step set up.
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);

        expressWidth = obvaDexAd.getExpressViewWidth();
        expressHeight = obvaDexAd.getExpressViewHeight();
        // Only the width falls back. An obvaDexAd height of 0 is passed to the slot as 0.
        if (expressWidth == 0) {
            int width;
            // 高版本获取width的方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Insets insets = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                // Usable width is the window bounds minus the left and right system bar insets.
                // For example, 1080px of bounds with no insets that pxToDp turns into 360dp, with
                // dnAdWidth 9, gives 360 * 9 * 0.1 = 324dp, so dnAdWidth acts as tenths of the
                // width.
                width = currentWindowMetrics.getBounds().width() - insets.left - insets.right;
                expressWidth = (float) (AppInfoHelper.pxToDp(activity, width) * AdSdkConfig.getInstance().dnAdWidth * 0.1);
            } else {
                // 低版本获取width的方法
                DisplayMetrics display = new DisplayMetrics();
                // Older releases use the full display width in pixels and subtract no insets, so
                // the same dnAdWidth can give a slightly wider ad than the branch above.
                activity.getWindowManager().getDefaultDisplay().getMetrics(display);
                width = display.widthPixels;
                expressWidth = (float) (AppInfoHelper.pxToDp(activity, width) * AdSdkConfig.getInstance().dnAdWidth * 0.1);
            }
        }

        // Requests exactly one ad. The slot id is the entry's union slot id, not positionId.
        adSlot = new AdSlot.Builder()
                .setCodeId(dataBean.getUnionInfo().getPositionId())
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(1)
                .build();

        // Loading, rendering and showing each arrive through callbacks. The lines after this call
        // run right away, before any result.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // The SDK's error code and message are passed to transferCallBack unchanged.
                LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25: i:" + i + " s" + s);
                if (transferCallBack != null) {
                    transferCallBack.onErrorInterstitial(dataList, position, i, s, adSource, obvaDexAd.getPositionid());
                }
                dispatchInterstitialEvent(activity, "rade", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rade", s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad in the list is used. For a null or empty list, this method
                // sends no callback, event or report.
                if (list != null && list.size() > 0) {
                    LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onNativeExpressAdLoad");

                    expressAd = list.get(0);
                    // The listener is set before render() so that the render result callbacks
                    // reach it.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            LogUtils2.logDebug("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a  onAdClicked");

                            notifyInterstitialClicked(interstitialListener);
                            dispatchInterstitialEvent(activity, "ckads", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "ckads", "");
                        }

                        @Override
                        public void onAdDismiss() {
                            LogUtils2.logDebug("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a onAdClosed");
                            notifyInterstitialClosed(interstitialListener);
                            dispatchInterstitialEvent(activity, "adclose", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "adclose", "");
                            if (expressAd != null) {
                                expressAd.destroy();
                                expressAd = null;
                            }

                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            LogUtils2.logDebug("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544aonAdShow");
                            notifyInterstitialShow(interstitialListener);
                            notifyInterstitialExposure(interstitialListener);
                            dispatchInterstitialEvent(activity, "exads", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "exads", "");

                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a \u6e32\u67d3\u5931\u8d25: " + s);
                            // Wrapped like the catch in excute, so a failing callback or a null
                            // obvaDexAd still lets the "rade" dispatch and the report run.
                            try {
                                if (transferCallBack != null) {
                                    transferCallBack.onErrorInterstitial(dataList, position, i, s, adSource, obvaDexAd.getPositionid());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            dispatchInterstitialEvent(activity, "rade", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rade", s);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            LogUtils2.logDebugIf(true, "\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a  \u6e32\u67d3\u6210\u529f");
                            // expressAd is only cleared on dismiss, which can only follow a show,
                            // so it is still set when this runs.
                            expressAd.showInteractionExpressAd(activity);
                            dispatchInterstitialEvent(activity, "rads", obvaDexAd, dataBean, "", "", adSource, extraInfo);
                            reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "rads", "");
                        }
                    });
                    //渲染广告
                    expressAd.render();
                }
            }
        });
        // "radac" marks that a request was made. It is sent right after loadInteractionExpressAd
        // returns, before the load result.
        dispatchInterstitialEvent(activity, "radac", obvaDexAd, dataBean, "", "", adSource, extraInfo);
        reportInterstitialBI("\u7a7f\u5c71\u7532", adSource, obvaDexAd, "radac", "");
    }

}
