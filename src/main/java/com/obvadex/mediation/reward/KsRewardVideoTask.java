/*
 * Loads and shows one reward video ad through KsAdSDK for the entry at a given index of a source
 * list, and reports each stage it reaches. excute unpacks its argument array into fields,
 * initializes the SDK helper when needed, then requests the ad. The load listener shows the first
 * returned ad and attaches an interaction listener whose callbacks notify the app's
 * RewardVideoAdListener, dispatch an event tag through dispatchRewardAd and send a BI report. The
 * loadSuccess flag, shared by these callbacks, decides whether a failure goes to the app listener
 * or back to the transfer callback with the list and index. Any exception thrown inside excute is
 * caught and dispatched with code 10014.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;

import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.KsSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * Keeps the state of its latest excute call in fields because the anonymous listeners read those
 * fields later, when the SDK calls back, rather than capturing local copies.
 */
public class KsRewardVideoTask extends AdCallbackDispatcher {
    private Activity activity;
    //广告实体对象，每次广告都会进行更新
    public ObvaDexAD obvaDexAd;

    /**
     * App-facing listener that the notify methods inherited from AdCallbackDispatcher receive for
     * show, click, close, completion, reward and, once loadSuccess is true, errors.
     */
    private ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private String extraInfo;
    private String adSlot;
    private NewAdInfo.DataBean adData;
    private List<NewAdInfo.DataBean> adDataList;
    private String positionId;
    /**
     * Set from the ad object on each call; 0 is mapped to 1, and only 2 turns on landscape
     * playback.
     */
    private int orientation = 1;
    private Object[] params;
    /**
     * Receives failures that occur while loadSuccess is false, together with adDataList and
     * adIndex; when it is null those failures only reach dispatch and reporting.
     */
    private DnAdTransferCallBack transferCallBack;
    /**
     * Set to true by every interaction callback except onVideoPlayError and never set back to
     * false here, so a later excute on the same instance starts with it still true.
     */
    private boolean loadSuccess = false;
    private int adIndex = 0;
    /**
     * Only the first ad of a load result is kept and shown.
     */
    private KsRewardVideoAd rewardVideoAd;

    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行快手激励视频广告 :" + System.currentTimeMillis());
        try {
            // The params array has a fixed layout: 0 Activity, 1 ObvaDexAD, 2 source list, 3
            // listener, 4 index, 5 transfer callback, 6 slot. A wrong type or a short array throws
            // and is handled by the outer catch.
            params = (Object[]) args;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adDataList = (List<NewAdInfo.DataBean>) params[2];
            // The index is read before the entry is fetched; an index outside adDataList throws
            // into the outer catch.
            adIndex = (int) params[4];
            adData = adDataList.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            adSlot = (String) params[6];
            // positionId is parsed with Long.parseLong when the scene is built, so a null or
            // non-numeric value throws and ends in the outer catch with code 10014.
            positionId = adData.getUnionInfo().getPositionId();
            extraInfo = adData.getExtra_info();

            orientation = obvaDexAd.getOrientation();
            // Example: getOrientation returning 0 gives 1 and portrait playback with a null
            // config; returning 2 keeps 2 and builds a landscape config.
            if (orientation == 0) orientation = 1;

            // init runs only while the helper reports itself uninitialized, using the app id of
            // the current source entry.
            if (!KsSdkHelper.getInstance().initialized) {
                KsSdkHelper.getInstance().init(activity, adData.getUnionInfo().getAppId());
            }

            KsScene scene = new KsScene.Builder(Long.parseLong(positionId)).build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    LogUtils2.logDebug("快手激励视频广告 onAdError：" + msg);

                    // While no interaction callback has set loadSuccess, a load error is handed to
                    // transferCallBack with the list and index instead of the app listener; in
                    // both branches the rade tag is dispatched and reported afterwards.
                    if (loadSuccess) {
                        LogUtils2.logDebugIf(true, "快手激励视频广告 isLoadSuccess is true");
                        notifyError(code, msg, rewardListener);
                    } else {
                        // Wrapped so that a throw from the hand-off or from getPositionid still
                        // lets the dispatch and report below run.
                        try {
                            if (transferCallBack != null) {
                                LogUtils2.logDebugIf(true, "快手激励视频广告 isLoadSuccess is false");
                                transferCallBack.onErrorRewardVideo(adDataList, adIndex, code, msg, adSlot, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    dispatchRewardAd(activity, "rade", obvaDexAd, adData, code + "", msg, adSlot, extraInfo);
                    reportRewardVideoBi("快手", adSlot, obvaDexAd, "rade", msg);
                }

                @Override
                public void onRequestResult(int i) {
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    // A null or empty list and an ad whose isAdEnable is false both end as failure
                    // code 10001, split on loadSuccess the same way as onError.
                    if (list != null && list.size() > 0) {
                        rewardVideoAd = list.get(0);
                        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                            // The interaction listener is attached before showRewardVideoAd so
                            // that callbacks raised by the show reach it.
                            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    LogUtils2.logDebug("快手激励视频广告 onAdClicked");
                                    loadSuccess = true;
                                    notifyAdVideoBarClick(rewardListener);
                                    dispatchRewardAd(activity, "ckads", obvaDexAd, adData, "", "", adSlot, extraInfo);
                                    reportRewardVideoBi("快手", adSlot, obvaDexAd, "ckads", "");
                                }

                                @Override
                                public void onPageDismiss() {
                                    LogUtils2.logDebug("快手激励视频广告 onAdClose");
                                    loadSuccess = true;
                                    notifyAdClose(rewardListener);
                                    dispatchRewardAd(activity, "adclose", obvaDexAd, adData, "", "", adSlot, extraInfo);
                                    reportRewardVideoBi("快手", adSlot, obvaDexAd, "adclose", "");
                                }

                                @Override
                                public void onVideoPlayError(int code, int extra) {
                                    LogUtils2.logDebug("快手激励视频广告 onAdError：" + extra);

                                    // Unlike the other interaction callbacks this one does not set
                                    // loadSuccess, so a playback error arriving before any of them
                                    // goes to transferCallBack; the SDK's extra value becomes the
                                    // message text.
                                    if (loadSuccess) {
                                        LogUtils2.logDebugIf(true, "KS Video isLoadSuccess is true");
                                        notifyError(code, extra + "", rewardListener);
                                    } else {
                                        try {
                                            if (transferCallBack != null) {
                                                LogUtils2.logDebugIf(true, "KS Video isLoadSuccess is false");
                                                transferCallBack.onErrorRewardVideo(adDataList, adIndex, code, extra + "", adSlot, obvaDexAd.getPositionid());
                                            }
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    dispatchRewardAd(activity, "rade", obvaDexAd, adData, code + "", extra + "", adSlot, extraInfo);
                                    reportRewardVideoBi("快手", adSlot, obvaDexAd, "rade", extra + "");
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    LogUtils2.logDebug("快手激励视频广告 onVideoComplete");
                                    loadSuccess = true;
                                    notifyVideoComplete(rewardListener);
                                    dispatchRewardAd(activity, "exadvs", obvaDexAd, adData, "", "", adSlot, extraInfo);
                                    reportRewardVideoBi("快手", adSlot, obvaDexAd, "exadvs", "");
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    LogUtils2.logDebug("快手激励视频广告 onAdShow");
                                    loadSuccess = true;
                                    notifyAdShow(rewardListener);
                                    dispatchRewardAd(activity, "exads", obvaDexAd, adData, "", "", adSlot, extraInfo);
                                    reportRewardVideoBi("快手", adSlot, obvaDexAd, "exads", "");
                                }

                                @Override
                                public void onRewardVerify() {
                                    LogUtils2.logDebug("快手激励视频广告 onRewardVerify");
                                    loadSuccess = true;
                                    // Besides the usual notify, dispatch and report, reward
                                    // verification stores adSlot in the shared AdSdkConfig
                                    // singleton's appListCache field and sends a separate
                                    // HttpReporter call with the slot and position id.
                                    AdSdkConfig.getInstance().appListCache = adSlot;
                                    HttpReporter.reportRewardVideo(adSlot, obvaDexAd.getPositionid());
                                    notifyRewardVerify(true, rewardListener);
                                    dispatchRewardAd(activity, "adreward", obvaDexAd, adData, "", "", adSlot, extraInfo);
                                    reportRewardVideoBi("快手", adSlot, obvaDexAd, "adreward", "");
                                }
                            });

                            // Orientation 1, including a 0 mapped to 1, passes a null config to
                            // showRewardVideoAd; only orientation 2 builds one.
                            KsVideoPlayConfig videoPlayConfig = null;
                            if (orientation == 2) {
                                videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
                            }
                            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
                            // rads is dispatched as soon as showRewardVideoAd returns, separately
                            // from the exads tag sent later by onVideoPlayStart.
                            dispatchRewardAd(activity, "rads", obvaDexAd, adData, "", "", adSlot, extraInfo);
                            reportRewardVideoBi("快手", adSlot, obvaDexAd, "rads", "");
                        } else {
                            if (loadSuccess) {
                                notifyError(10001, "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", rewardListener);
                            } else {
                                try {
                                    if (transferCallBack != null) {
                                        transferCallBack.onErrorRewardVideo(adDataList, adIndex, 10001, "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", adSlot, obvaDexAd.getPositionid());
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            dispatchRewardAd(activity, "rade", obvaDexAd, adData, "10001", "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", adSlot, extraInfo);
                            reportRewardVideoBi("快手", adSlot, obvaDexAd, "rade", "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新");
                        }
                    } else {

                        if (loadSuccess) {
                            notifyError(10001, "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", rewardListener);
                        } else {
                            try {
                                if (transferCallBack != null) {
                                    transferCallBack.onErrorRewardVideo(adDataList, adIndex, 10001, "暂无可用激励视频广告，请等待缓存加载或者重新刷新", adSlot, obvaDexAd.getPositionid());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        dispatchRewardAd(activity, "rade", obvaDexAd, adData, "10001", "暂无可用激励视频广告，请等待缓存加载或者重新刷新", adSlot, extraInfo);
                        reportRewardVideoBi("快手", adSlot, obvaDexAd, "rade", "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新");
                    }
                }
            });

            // radac is dispatched once loadRewardVideoAd returns, whichever load callback follows;
            // it is skipped only when a step above throws.
            dispatchRewardAd(activity, "radac", obvaDexAd, adData, "", "", adSlot, extraInfo);
            reportRewardVideoBi("快手", adSlot, obvaDexAd, "radac", "");

        } catch (Throwable e) {
            // Fields assigned before the throw keep their new values; the others keep what an
            // earlier call or the field defaults left, and those are what the error reporting
            // below uses.
            e.printStackTrace();
            // The full stack trace becomes the message for the transfer callback and the adep
            // event, while the rade event and the report carry a fixed text.
            String errStr = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("快手激励视频广告 抛出异常:" + errStr);
            // The hand-off is wrapped in its own try so that a failure inside it, including a null
            // obvaDexAd, still lets the error dispatch and reporting below run.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideo(adDataList, adIndex, 10014, errStr, adSlot, obvaDexAd.getPositionid());
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
            dispatchRewardAd(activity, "rade", obvaDexAd, adData, "10014", "获取广告发生了异常错误！", adSlot, extraInfo);
            // adep is dispatched without the ad object and source entry, passing null for both.
            dispatchRewardAd(activity, "adep", null, null, "10014", errStr, adSlot, extraInfo);

            reportRewardVideoBi("快手", adSlot, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
