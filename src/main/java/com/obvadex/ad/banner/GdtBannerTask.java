/*
 * Loads one banner through the com.qq.e UnifiedBannerView SDK for a slot picked from a configured
 * slot list, places it in the host container and reports each lifecycle step. excute unpacks the
 * argument array into fields, initialises the SDK with the slot's app id, builds the view with an
 * anonymous listener, starts the load and then sends the request event. The listener callbacks
 * read those same fields, so they see whatever the most recent excute call stored. Each outcome
 * goes to the caller's banner listener through the BannerEvent notify methods, to
 * dispatchBannerEvent and to reportBannerBi. Failures also go to the transfer callback.
 */
package com.obvadex.ad.banner;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.BannerEvent;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.device.LogUtils2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 请求优量汇banner广告
 */
public class GdtBannerTask extends BannerEvent {
    /**
     * Assigned from the constructor's return value. The listener reads this field rather than a
     * local, so by the time a callback fires it refers to the view being loaded. onNoAD and
     * onADClosed destroy it through this field.
     */
    private UnifiedBannerView bannerView;
    /**
     * 当前请求的广告slot
     */
    private NewAdInfo.DataBean adData;
    /**
     * 当前广告的配置商extra_info回传
     */
    private String extraInfo = "";
    /**
     * 所有的配置商广告
     */
    private List<NewAdInfo.DataBean> adList = null;
    /**
     * 当前请求在广告列表中的位置
     */
    private int index;
    /**
     * 当前广告id
     */
    private String slotId;
    /**
     * These fields and params are overwritten on every excute call and read later by the
     * asynchronous listener callbacks. Calling excute again on the same instance therefore changes
     * what earlier callbacks report.
     */
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.ObvaDexBannerADListener adListener;
    private Object[] params;

    /**
     * Expects args to be an Object[] of at least seven entries: 0 Activity, 1 ObvaDexAD, 2 slot
     * list, 3 banner listener, 4 index into the list, 5 transfer callback, 6 slot id. A bad cast,
     * a short array or an index out of range lands in the catch block and is reported with code
     * 10009.
     */
    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行优量汇Banner广告:" + System.currentTimeMillis());
            // If the cast or any index below fails, the fields after it stay null. In particular
            // transferCallBack and obvaDexAd can still be null when the catch block runs.
            params = (Object[]) args;
            slotId = (String) params[6];
            index = (int) params[4];
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            transferCallBack = (DnAdTransferCallBack) params[5];
            adListener = (ObvaDexAdNative.ObvaDexBannerADListener) params[3];
            adData = adList.get(index);
            this.extraInfo = adData.getExtra_info();

            // The SDK must be initialised with the slot's app id before the UnifiedBannerView is
            // constructed with its position id. Both values come from the chosen slot's union
            // info.
            String appid = adData.getUnionInfo().getAppId();
            GDTADManager.getInstance().initWith(activity, appid);


            bannerView = new UnifiedBannerView(activity, adData.getUnionInfo().getPositionId(), new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    LogUtils2.logDebugIf(true, "优量汇Banner广告 onAdShow:" + System.currentTimeMillis());
                    LogUtils2.logDebug("优量汇Banner广告 onAdShow");
                    // With no container, the banner is not attached, but the render, show, event
                    // and report steps still run.
                    if (obvaDexAd.getView() != null) {
                        obvaDexAd.getView().removeAllViews();
                        obvaDexAd.getView().addView(bannerView);
                    }
                    notifyRenderSuccess(bannerView, adListener);
                    //向外发送一条展示
                    notifyShowAd(adListener);
                    //展示事件
                    dispatchBannerEvent(activity, "rads", obvaDexAd, adData, "", "", slotId, extraInfo);
                    //广告展示汇报
                    reportBannerBi("广点通", slotId, obvaDexAd, "rads", "");
                }

                @Override
                public void onADExposure() {
                    LogUtils2.logDebug("优量汇Banner广告 onADExposure");
                    notifyExposure(adListener);
                    //曝光事件
                    dispatchBannerEvent(activity, "exads", obvaDexAd, adData, "", "", slotId, extraInfo);
                    //广告曝光汇报
                    reportBannerBi("广点通", slotId, obvaDexAd, "exads", "");
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A null AdError still takes the failure path and is reported as code 0 with
                    // an empty message.
                    String message = "";
                    int code = 0;
                    if (adError != null) {
                        message = adError.getErrorMsg();
                        code = adError.getErrorCode();
                    }
                    LogUtils2.logDebugIf(true, "优量汇Banner广告  onNoAD: " + message);
                    if (bannerView != null) {
                        bannerView.destroy();
                    }
                    // Guarded separately so that an exception from the caller's callback, or a
                    // null obvaDexAd, cannot stop the rade event and report that follow.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorBanner(adList, index, code, message, slotId, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    //广告失败事件
                    dispatchBannerEvent(activity, "rade", obvaDexAd, adData, code + "", message + "", slotId, extraInfo);
                    //获取广告失败
                    reportBannerBi("广点通", slotId, obvaDexAd, "rade", "错误信息：" + message);
                }

                @Override
                public void onADOpenOverlay() {
                    LogUtils2.logDebugIf(true, "优量汇Banner广告 onADOpenOverlay: ");
                }

                @Override
                public void onADLeftApplication() {
                    LogUtils2.logDebugIf(true, "优量汇Banner广告 onADLeftApplication: ");
                }

                @Override
                public void onADCloseOverlay() {
                    LogUtils2.logDebugIf(true, "优量汇Banner广告 onADCloseOverlay: ");
                }

                @Override
                public void onADClicked() {
                    LogUtils2.logDebug("优量汇Banner广告 onADClicked");
                    if (adListener != null) {
                        adListener.onADClicked();
                    }
                    notifyClicked(adListener);
                    //向外发送一条点击
                    dispatchBannerEvent(activity, "ckads", obvaDexAd, adData, "", "", slotId, extraInfo);
                    //广告点击汇报
                    reportBannerBi("广点通", slotId, obvaDexAd, "ckads", "");
                }

                @Override
                public void onADClosed() {
                    LogUtils2.logDebug("优量汇Banner广告 onADClosed");
                    if (bannerView != null) {
                        bannerView.destroy();
                    }
                    notifyClosed(adListener);
                    //关闭广告事件
                    dispatchBannerEvent(activity, "adclose", obvaDexAd, adData, "", "", slotId, extraInfo);
                    //广告关闭汇报
                    reportBannerBi("广点通", slotId, obvaDexAd, "adclose", "");

                }
            });

            // A refresh interval of 0 turns off the SDK's automatic rotation, so each excute
            // yields a single load. The radac event is sent only after loadAD returns without
            // throwing.
            bannerView.setRefresh(0);
            //加载一条广告
            bannerView.loadAD();
            //请求事件
            dispatchBannerEvent(activity, "radac", obvaDexAd, adData, "", "", slotId, extraInfo);
            //广告请求汇报
            reportBannerBi("广点通", slotId, obvaDexAd, "radac", "");

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String message = StorageUtils.getStackTrace(throwable);
            LogUtils2.logError("优量汇Banner广告 异常: " + message);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorBanner(adList, index, 10009, message, slotId, obvaDexAd.getPositionid());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            //失败事件
            dispatchBannerEvent(activity, "rade", obvaDexAd, adData, "10009", "获取Banner广告广告发生了错误!", slotId, extraInfo);
            // Besides the rade event tied to the slot, a second adep event carries the full
            // stack-trace text with no ad or slot bean. extraInfo is still empty here if the
            // failure happened before the slot was read.
            dispatchBannerEvent(activity, "adep", null, null, "10009", message, slotId, extraInfo);
            reportBannerBi("广点通", slotId, obvaDexAd, "rade", "获取Banner广告广告发生了错误!");
        }
    }
}
