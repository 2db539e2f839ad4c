/*
 * Shows one full-screen interstitial through the ByteDance open ad SDK, for an ad entry picked
 * from a list by index. excute unpacks its arguments into fields. If the entry has a non-empty app
 * key, it shows a CsjSplashDialog and returns. Otherwise it initialises the SDK through
 * CsjSdkHelper, and on success loadAd requests a full-screen video ad and shows it once cached.
 * Callbacks forward to the listener through the inherited notify methods and emit string-coded
 * events via dispatchInterstitialEvent and reportInterstitialBI. Failures reach
 * transferCallback.onErrorInterstitial with the list and index. Every callback reads the fields
 * set by excute, so one instance carries the state of one request.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.admediation.interfaces.DnInterDialogCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.InterstitialEventDispatcher;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ResourceLookup;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.splash.CsjSplashDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits the notify, dispatch and report helpers that every callback below uses to fan one SDK
 * event out to the listener and the event sinks.
 */
public class FullScreenInterstitialAd extends InterstitialEventDispatcher {
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.ObvadexInterstitialADListener interstitialListener;
    /**
     * Starts empty but is replaced by the caller's list in excute, which the error callbacks hand
     * back together with adIndex.
     */
    private List<NewAdInfo.DataBean> adList = new ArrayList<>();
    /**
     * The entry at adIndex, read for its union app id, position id, app key, download tip and
     * extra info.
     */
    private NewAdInfo.DataBean adData;
    private int adIndex;
    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenAd;
    private AdSlot adSlot;
    /**
     * Width and height handed to setExpressViewAcceptedSize; zero values from obvaDexAd are
     * replaced in loadAd.
     */
    private float expressWidth;
    private float expressHeight;
    private String positionId = "";
    private String unionPositionId = "";
    private String appKey = "";
    /**
     * Read from AppConfig and only logged.
     */
    private String currentAppId;
    //SDK的穿山甲的APPID
    private String appId = "";
    /**
     * Kept as the whole argument array, although only its first seven entries are read.
     */
    private Object[] params;
    private DnAdTransferCallBack transferCallback;
    /**
     * Passed unchanged into every error callback, event and report so they can be traced back to
     * this request.
     */
    private String sourceTag;
    private String extraInfo;
    private int downloadTip;

    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行穿山新甲插屏广告:" + System.currentTimeMillis());
            // args must be an Object[] of at least seven entries in this fixed order: activity,
            // ObvaDexAD, ad list, listener, Integer index, transfer callback, source tag. A short
            // array or wrong type throws and ends in the catch below with code 10011.
            params = (Object[]) args;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            interstitialListener = (ObvaDexAdNative.ObvadexInterstitialADListener) params[3];
            // Unboxes an Integer, so a null or non-Integer entry throws here and is handled by the
            // catch below.
            adIndex = (int) params[4];
            transferCallback = (DnAdTransferCallBack) params[5];
            sourceTag = (String) params[6];
            // An index outside the list throws IndexOutOfBoundsException, which also ends in the
            // catch with code 10011.
            adData = adList.get(adIndex);
            extraInfo = adData.getExtra_info();

            //SDK的穿山甲的APPID
            appId = adData.getUnionInfo().getAppId();
            positionId = obvaDexAd.getPositionid();
            unionPositionId = adData.getUnionInfo().getPositionId();
            appKey = adData.getUnionInfo().getAppKey();
            downloadTip = adData.getDownload_tip();

            LogUtils2.logDebugIf(true, "TT appid:" + appId);
            LogUtils2.logDebugIf(true, "TT position:" + unionPositionId);
            LogUtils2.logDebugIf(true, "TT appKey:" + appKey);

            // A non-empty app key selects the dialog path; the early return at the end of this
            // block means the SDK init and loadAd are never reached.
            if (!TextUtils.isEmpty(appKey)) {
                int resourceId = ResourceLookup.getStyleId("obvadex_ad_dialog", activity);

                // The dialog receives the union app id, union position id and download tip from
                // the entry; its callbacks mirror those of the loaded full-screen ad in loadAd.
                new CsjSplashDialog(activity, resourceId,
                        appId, unionPositionId,
                        downloadTip, new DnInterDialogCallBack() {
                    @Override
                    public void onADClicked() {
                        LogUtils2.logDebug("穿山甲插屏广告 onAdClicked");
                        notifyInterstitialClicked(interstitialListener);
                        dispatchInterstitialEvent(activity, "ckads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd, "ckads", "");
                    }

                    @Override
                    public void onADClosed() {
                        LogUtils2.logDebug("穿山甲插屏广告 onADClosed");
                        notifyInterstitialClosed(interstitialListener);
                        dispatchInterstitialEvent(activity, "adclose", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd, "adclose", "");

                    }

                    @Override
                    public void onADError(int code, String message) {
                        LogUtils2.logDebugIf(true, "穿山甲插屏广告 onADError: " + message);

                        // transferCallback may be null, so the error is then only dispatched and
                        // reported.
                        if (transferCallback != null) {
                            transferCallback.onErrorInterstitial(adList, adIndex, code, message, sourceTag,
                                    obvaDexAd.getPositionid());
                        }
                        dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd, "rade", message);
                    }

                    @Override
                    public void onADExposure() {
                        LogUtils2.logDebug("穿山甲插屏广告 onADExposure");
                        notifyInterstitialExposure(interstitialListener);
                        dispatchInterstitialEvent(activity, "exads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd, "exads", "");

                    }

                    // Unlike the other dialog callbacks, this one only notifies the listener and
                    // emits no dispatch or report.
                    @Override
                    public void onShow() {
                        LogUtils2.logDebug("穿山甲插屏广告 onAdShow");
                        notifyInterstitialShow(interstitialListener);

                    }

                    @Override
                    public void onSuccess() {
                        LogUtils2.logDebugIf(true, "穿山甲插屏广告 onSuccess: ");
                        dispatchInterstitialEvent(activity, "rads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd, "rads", "");
                    }
                }).show();
                // Emitted right after show() is called, before and regardless of which dialog
                // callback follows, so "radac" marks a request, not a result.
                dispatchInterstitialEvent(activity, "radac", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                reportInterstitialBI("穿山甲", sourceTag, obvaDexAd, "radac", "");
                return;
            }

            // Read only for the log line below; the init call uses appId from the entry.
            currentAppId = AppConfig.getCurrentAppId();
            LogUtils2.logDebugIf(true, "当前App正在使用穿山甲的的appID:" + currentAppId);
            // The two branches differ only in the boolean passed to initCsj (false when the tip is
            // 0, true otherwise); both report code 10018 on failure and call loadAd on success.
            if (adData.getDownload_tip() == 0) {
                //初始化穿山甲
                CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String message) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + message);
                        if (transferCallback != null) {
                            transferCallback.onErrorInterstitial(adList, adIndex,
                                    10018, message, sourceTag,
                                    obvaDexAd.getPositionid());
                        }
                        dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, "10018",
                                "" + message,
                                sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd,"rade", message);

                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功:" + System.currentTimeMillis());

                        loadAd();
                    }
                });
            } else {
                //初始化穿山甲
                CsjSdkHelper.initCsj(activity, appId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String message) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + message);
                        if (transferCallback != null) {
                            transferCallback.onErrorInterstitial(adList, adIndex,
                                    10018, message, sourceTag,
                                    obvaDexAd.getPositionid());
                        }
                        dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, "10018",
                                "" + message,
                                sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd,"rade", message);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                        loadAd();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("穿山甲新插屏 error:" + stackTrace);
            // Nested try because transferCallback or obvaDexAd may not be set yet if unpacking
            // failed early; an exception there must not stop the events below.
            try {
                if (transferCallback != null) {
                    transferCallback.onErrorInterstitial(adList, adIndex,
                            10011, stackTrace, sourceTag,obvaDexAd.getPositionid() );
                }
            } catch (Throwable x) {
                x.printStackTrace();
            }
            dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, "10011", "获取广告发生了异常错误！", sourceTag, extraInfo);
            // The second event has no ad or ObvaDexAD and carries the full stack trace instead of
            // the short message.
            dispatchInterstitialEvent(activity, "adep", null, null,
                    "10011", stackTrace, sourceTag, extraInfo);

            // Only the "rade" event is reported; the "adep" event above has no matching report.
            reportInterstitialBI("穿山甲", sourceTag, obvaDexAd,"rade", "获取广告发生了异常错误！");
        }
    }

    /**
     * Called only from the init success callbacks, so the ad manager obtained below has already
     * been initialised with this entry's app id.
     */
    private void loadAd() {
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        //请求广告，使用setSupportDeepLink使广告支持deeplink
        expressWidth = obvaDexAd.getExpressViewWidth();
        expressHeight = obvaDexAd.getExpressViewHeight();
        // Worked example: if pxToDp returns 360 and dnAdWidth is 9, the width becomes 360 × 9 ×
        // 0.1 = 324; a dnAdWidth of 10 keeps the full window width.
        if (expressWidth == 0) {
            //宽度0的情况下，动态获取宽度
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Insets insets = windowMetrics.getWindowInsets()
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                int windowWidth = windowMetrics.getBounds().width() - insets.left - insets.right;
                expressWidth = (float) (AppInfoHelper.pxToDp(activity, windowWidth)
                        * AdSdkConfig.getInstance().dnAdWidth * 0.1);
            } else {
                // Older releases use the default display's full pixel width, with no inset
                // subtraction.
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int windowWidth = dm.widthPixels;
                expressWidth = (float) (AppInfoHelper.pxToDp(activity, windowWidth)
                        * AdSdkConfig.getInstance().dnAdWidth * 0.1);
            }
        }
        if (expressHeight == 0) {
            //广告高度0的情况下，使用默认高度
            expressHeight = 500;
        }
        // Requests exactly one ad for the union position id of the selected entry, with deep-link
        // support taken from the global AdSdkConfig.
        adSlot = new AdSlot.Builder()
                .setCodeId(adData.getUnionInfo().getPositionId())
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(1)
                .build();
        // The load is asynchronous, so the "radac" event after this call fires as soon as the
        // request is issued, before any result.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Forwards the SDK's own error code and message to transferCallback, while the
                // dispatched event carries empty code and message and only the report gets the
                // message.
                LogUtils2.logDebugIf(true, "穿山甲新插屏广告请求失败: i:" + i + " s" + s);
                if (transferCallback != null) {
                    transferCallback.onErrorInterstitial(adList, adIndex,
                            i, s, sourceTag, obvaDexAd.getPositionid());
                }
                dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                reportInterstitialBI("穿山甲", sourceTag,obvaDexAd, "rade", s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // The ad type is only logged; every type is stored and shown the same way.
                int type = fullScreenVideoAd.getFullVideoAdType();
                switch (type) {
                    case 0:
                        //普通全屏视频广告
                        LogUtils2.logDebug("穿山甲普通全屏视频 type:" + type);
                        break;
                    case 1:
                        //Playable全屏视频广告
                        LogUtils2.logDebug("穿山甲Playable全屏视频 type:" + type);
                        break;
                    case 2:
                        //纯Playable视频广告
                        LogUtils2.logDebug("穿山甲纯Playable type:" + type);
                        break;

                    default:
                        break;
                }

                // Stored so the cache callback, which shows the ad, can reach it.
                fullScreenAd = fullScreenVideoAd;
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils2.logDebug("穿山甲新插屏广告onAdShow:" + System.currentTimeMillis());
                        notifyInterstitialExposure(interstitialListener);
                        dispatchInterstitialEvent(activity, "exads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag,obvaDexAd,  "exads", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils2.logDebug("穿山甲新插屏广告  onAdClicked");
                        notifyInterstitialClicked(interstitialListener);
                        dispatchInterstitialEvent(activity, "ckads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd,"ckads", "");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils2.logDebug("穿山甲新插屏广告 onAdClosed");
                        notifyInterstitialClosed(interstitialListener);
                        dispatchInterstitialEvent(activity, "adclose", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                        reportInterstitialBI("穿山甲", sourceTag, obvaDexAd, "adclose", "");
                    }

                    // Video completion and skipping are only logged; the listener and event sinks
                    // are not told.
                    @Override
                    public void onVideoComplete() {
                        LogUtils2.logDebug("穿山甲新插屏广告 onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils2.logDebug("穿山甲新插屏广告 onSkippedVideo");
                    }
                });

                // Download progress is ignored; finish, install and failure are only logged.
                fullScreenAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils2.logDebugIf(true, "穿山甲新插屏广告 onDownloadFinished:" + fileName + "_" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils2.logDebugIf(true, "穿山甲新插屏广告 onInstalled:" + fileName + "_" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils2.logDebugIf(true, "穿山甲新插屏广告 onDownloadFailed:" + fileName + "_" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils2.logDebugIf(true, "穿山甲新插屏广告  缓存成功！");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils2.logDebugIf(true, "穿山甲新插屏广告  缓存成功！ new");
                // Shows the ad kept by onFullScreenVideoAdLoad rather than the parameter, using
                // the GAME_GIFT_BONUS scene and a null custom scene string, then clears the field.
                fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                fullScreenAd = null;
                // Show notification and the "rads" event come right after the show call here,
                // whereas the dialog path emits them from separate callbacks.
                notifyInterstitialShow(interstitialListener);
                dispatchInterstitialEvent(activity, "rads", obvaDexAd, adData, "", "", sourceTag, extraInfo);
                reportInterstitialBI("穿山甲", sourceTag,obvaDexAd, "rads", "");
            }
        });
        // Paired with the "radac" event of the dialog path, so both paths mark a request the same
        // way.
        dispatchInterstitialEvent(activity, "radac", obvaDexAd, adData, "", "", sourceTag, extraInfo);
        reportInterstitialBI("穿山甲", sourceTag,obvaDexAd, "radac", "");
    }
}
