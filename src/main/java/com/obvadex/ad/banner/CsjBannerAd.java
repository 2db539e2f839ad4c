/*
 * Loads and shows one template banner through the openadsdk for a single entry of a mediation ad
 * list. excute unpacks an argument array into fields, starts SDK initialisation through
 * CsjSdkHelper with a flag chosen from the entry, and on success calls loadBannerAd. loadBannerAd
 * requests one express banner and wires interaction and dislike callbacks that forward to the
 * banner listener, dispatchBannerEvent and reportBannerBi. The fields are shared state set in
 * excute and read by every later callback, so excute must run first; failures at each stage go to
 * the transfer callback with the list and index.
 */
package com.obvadex.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.callback.BannerEvent;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance handles one request: calling excute again overwrites every field that pending
 * callbacks from an earlier request still read.
 */
public class CsjBannerAd extends BannerEvent {

    private TTAdNative adNative;
    private AdSlot adSlot;
    private Activity activity;
    /**
     * The single ad returned by the last load; kept so the dislike callback can destroy it.
     */
    private TTNativeExpressAd expressAd;
    private ObvaDexAdNative.ObvaDexBannerADListener bannerListener;
    private String positionId;
    private ObvaDexAD obvaDexAd;
    private List<NewAdInfo.DataBean> adList = new ArrayList<>();
    private NewAdInfo.DataBean adData;
    /**
     * Position of adData inside adList; both are handed back on every error so the caller knows
     * which entry failed.
     */
    private int adIndex;
    private String unionAppId;
    private DnAdTransferCallBack transferCallback;
    /**
     * Raw argument array from excute, kept as it arrived.
     */
    private Object[] callbackParams;
    private String adScene;
    /**
     * Starts empty so the error paths can pass it even if excute throws before reading the entry.
     */
    private String extraInfo = "";
    /**
     * 当前app的appId
     */
    private String currentAppId;

    /**
     * Entry point: fills the fields from the payload, then initialises the SDK and loads only
     * after init succeeds; init failure is reported as 10018.
     */
    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行穿山甲Banner广告:" + System.currentTimeMillis());
            // The payload must be an Object[] laid out as [0] Activity, [1] ObvaDexAD, [2] ad list,
            // [3] banner listener, [4] Integer index, [5] transfer callback, [6] scene string; a
            // wrong type or short array throws and is reported below as 10009.
            callbackParams = (Object[]) args;
            adScene = (String) callbackParams[6];
            adIndex = (Integer) callbackParams[4];
            activity = (Activity) callbackParams[0];
            obvaDexAd = (ObvaDexAD) callbackParams[1];
            adList = (List<NewAdInfo.DataBean>) callbackParams[2];
            transferCallback = (DnAdTransferCallBack) callbackParams[5];
            bannerListener = (ObvaDexAdNative.ObvaDexBannerADListener) callbackParams[3];
            // An index outside the list throws here and ends in the 10009 branch below.
            adData = adList.get(adIndex);
            extraInfo = adData.getExtra_info();
            positionId = adData.getUnionInfo().getPositionId();
            unionAppId = adData.getUnionInfo().getAppId();
            LogUtils2.logDebugIf(true, "TT appid:" + positionId);
            LogUtils2.logDebugIf(true, "TT position:" + unionAppId);
            currentAppId = AppConfig.getCsjAppId();
            LogUtils2.logDebugIf(true, "当前App正在使用穿山甲的的appID:" + currentAppId);
            // A download tip of 0 starts the SDK with the flag false; any other value, for example
            // 1 or -1, passes true. The two branches are otherwise the same.
            if (adData.getDownload_tip() == 0) {
                CsjSdkHelper.initCsj(activity, unionAppId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String onError) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + onError);
                        if (null != transferCallback) {
                            transferCallback.onErrorBanner(adList, adIndex, 10018, onError, adScene, obvaDexAd.getPositionid());
                        }
                        // Init failure is reported three ways: to the transfer callback, as a
                        // "rade" event and to reportBannerBi.
                        dispatchBannerEvent(activity, "rade", obvaDexAd, adData, "10018", "" + onError, adScene, extraInfo);
                        reportBannerBi("穿山甲", adScene, obvaDexAd, "rade", onError);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功：" + System.currentTimeMillis());
                        loadBannerAd();
                    }
                });
            } else {
                CsjSdkHelper.initCsj(activity, unionAppId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String onError) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + onError);
                        if (null != transferCallback) {
                            transferCallback.onErrorBanner(adList, adIndex, 10018, onError, adScene, obvaDexAd.getPositionid());
                        }
                        dispatchBannerEvent(activity, "rade", obvaDexAd, adData, "10018", "" + onError, adScene, extraInfo);
                        reportBannerBi("穿山甲", adScene, obvaDexAd, "rade", onError);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                        loadBannerAd();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String stack = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("穿山甲Banner广告 Exception:" + stack);
            if (null != transferCallback) {
                transferCallback.onErrorBanner(adList, adIndex, 10009, "获取Banner广告广告发生了错误!", adScene, obvaDexAd.getPositionid());
            }
            dispatchBannerEvent(activity, "rade", obvaDexAd, adData, "10009", "获取Banner广告广告发生了错误!", adScene, extraInfo);
            // A second "adep" event carries the full stack trace with no ad objects, separate from
            // the "rade" error above.
            dispatchBannerEvent(activity, "adep", null, null, "10009", stack, adScene, extraInfo);
        }
    }

    /**
     * Needs an initialised SDK and the fields set by excute. Builds a slot for one ad, sized from
     * obvaDexAd's express view width and height, and requests a banner.
     */
    private void loadBannerAd() {
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(adData.getUnionInfo().getPositionId()) //广告位id
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(obvaDexAd.getExpressViewWidth(), obvaDexAd.getExpressViewHeight()) //期望模板广告view的size,单位dp
                .setAdCount(1)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // The SDK's own code goes to the transfer callback, but the dispatched event always
            // uses 10005. The try keeps a throwing callback from stopping the event and report.
            @Override
            public void onError(int code, String message) {
                LogUtils2.logDebug("穿山甲Banner广告 onError: " + message);
                try {
                    if (null != transferCallback) {
                        transferCallback.onErrorBanner(adList, adIndex, code, message, adScene, obvaDexAd.getPositionid());
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                dispatchBannerEvent(activity, "rade", obvaDexAd, adData, "10005", "" + message, adScene, extraInfo);
                reportBannerBi("穿山甲", adScene, obvaDexAd, "rade", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list, or a null first element, is sent through onError as 10005,
                // so it is reported like a load failure.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    onError(10005, "no ad returned");
                    return;
                }
                // Only the first ad is used, matching the count of 1 in the slot.
                expressAd = ads.get(0);
                if (expressAd != null) {
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtils2.logDebug("穿山甲Banner广告 点击事件");
                            notifyClicked(bannerListener);
                            dispatchBannerEvent(activity, "ckads", obvaDexAd, adData, "", "", adScene, extraInfo);
                            reportBannerBi("穿山甲", adScene, obvaDexAd, "ckads", "");
                        }

                        // Dismissal only notifies the listener; no event or report is sent, unlike
                        // a close chosen in the dislike callback.
                        @Override
                        public void onAdDismiss() {
                            LogUtils2.logDebug("穿山甲Banner广告 关闭事件");
                            notifyClosed(bannerListener);
                        }

                        // Exposure fires the "exads" event; showing after rendering fires "rads"
                        // separately in onRenderSuccess.
                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtils2.logDebug("穿山甲Banner广告 曝光事件");
                            notifyExposure(bannerListener);
                            dispatchBannerEvent(activity, "exads", obvaDexAd, adData, "", "", adScene, extraInfo);
                            reportBannerBi("穿山甲", adScene, obvaDexAd, "exads", "");
                        }

                        // Render failure goes to the transfer callback and the report with a
                        // prefixed message, but no "rade" event is dispatched, unlike a load
                        // error.
                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtils2.logDebugIf(true, "穿山甲Banner广告 onRenderFail: s:" + msg);
                            try {
                                if (null != transferCallback) {
                                    transferCallback.onErrorBanner(adList, adIndex, code, msg, adScene, obvaDexAd.getPositionid());
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            reportBannerBi("穿山甲", adScene, obvaDexAd, "rade", "渲染失败：" + msg);
                        }

                        // Old content of the container is removed before adding the new view so
                        // only one banner shows; with no container the listener is still told of
                        // render success, then of the show.
                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtils2.logDebugIf(true, "穿山甲Banner广告 onAdShow:" + System.currentTimeMillis());
                            LogUtils2.logDebug("穿山甲Banner广告 onAdShow ");
                            if (null != obvaDexAd.getView()) {
                                obvaDexAd.getView().removeAllViews();
                                obvaDexAd.getView().addView(view);
                            }
                            notifyRenderSuccess(view, bannerListener);
                            notifyShowAd(bannerListener);
                            dispatchBannerEvent(activity, "rads", obvaDexAd, adData, "", "", adScene, extraInfo);
                            reportBannerBi("穿山甲", adScene, obvaDexAd, "rads", "");
                        }
                    });
                }

                //渲染广告
                expressAd.render();
                // render is called just above, after the interaction listener is set, so its
                // result reaches the listener. Setting the dislike callback is wrapped so a throw
                // here stays inside the load callback.
                try {
                    expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            LogUtils2.logDebug("穿山甲Banner广告 关闭时候 选择了" + i + " 内容为：" + s);
                            notifyClosed(bannerListener);
                            dispatchBannerEvent(activity, "adclose", obvaDexAd, adData, "", "", adScene, extraInfo);
                            reportBannerBi("穿山甲", adScene, obvaDexAd, "adclose", "");
                            if (null != expressAd) {
                                expressAd.destroy();
                            }
                        }

                        // Cancelling the dislike dialog leaves the banner in place and sends
                        // nothing.
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        // The "radac" event and report are sent once per request, whatever its result, as soon as
        // loadBannerExpressAd returns.
        dispatchBannerEvent(activity, "radac", obvaDexAd, adData, "", "", adScene, extraInfo);
        reportBannerBi("穿山甲", adScene, obvaDexAd, "radac", "");
    }

}
