/*
 * Requests a banner from the ZKAdManagerHolder ad native for a slot chosen from a configured list,
 * renders the first returned ad into the host container and reports each lifecycle step. excute
 * unpacks the argument array into fields and builds a ZkAdRequest from the slot's position id and
 * the ObvaDexAD's express size. It then starts loadBannerAd and afterwards sends the request
 * event. When ads arrive, an interaction listener is attached to the first one before render() is
 * called, so render and interaction callbacks reach it. Results flow to the caller's banner
 * listener through the BannerEvent notify methods, to dispatchBannerEvent and to reportBannerBi.
 * Load failures also go to the transfer callback.
 */
package com.obvadex.ad.banner;

import android.app.Activity;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.BannerEvent;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.zkad.bean.ZKBannerAd;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.BannerAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求多牛Banner广告
 */
public class ZkBannerTask extends BannerEvent {
    /**
     * 当前请求的广告slot
     */
    private NewAdInfo.DataBean adData;
    /**
     * 各个厂商回传extra_info
     */
    private String extraInfo = "";
    /**
     * 所有的配置商广告
     */
    private List<NewAdInfo.DataBean> adList = new ArrayList<>();
    /**
     * 当前请求在广告列表中的位置
     */
    private int index;
    /**
     * 当前广告id
     */
    private String slotId;
    /**
     * 多牛请求配置
     */
    private ZkAdRequest zkRequest;
    /**
     * These fields and params are replaced on every excute call and read later by the asynchronous
     * SDK callbacks, not captured as locals. A second excute on the same instance therefore
     * changes what earlier callbacks use.
     */
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.ObvaDexBannerADListener adListener;
    private Object[] params;

    /**
     * Uses the same Object[] layout as GdtBannerTask: 0 Activity, 1 ObvaDexAD, 2 slot list, 3
     * banner listener, 4 index, 5 transfer callback, 6 slot id. Any bad cast, short array or index
     * out of range is caught below.
     */
    @Override
    public void excute(String key, Object args) {
        //进行多牛的广告请求
        try {
            LogUtils2.logDebug("执行多牛Banner广告:" + System.currentTimeMillis());
            // A malformed argument fails at one of these casts or at adList.get. Later fields then
            // stay null, so transferCallBack and obvaDexAd may be null in the catch block.
            params = (Object[]) args;
            slotId = (String) params[6];
            index = (int) params[4];
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            transferCallBack = (DnAdTransferCallBack) params[5];
            adListener = (ObvaDexAdNative.ObvaDexBannerADListener) params[3];
            //下面是配置的参数，即DataBean中的位置信息
            adData = adList.get(index);
            this.extraInfo = adData.getExtra_info();
            // The two builders differ only in setAnnotation. An annotation is passed through when
            // the ObvaDexAD carries one; otherwise it is left unset on the request.
            if (obvaDexAd.getAnnotation() != null) {
                zkRequest = new ZkAdRequest.Builder()
                        .setPositionId(adData.getUnionInfo().getPositionId())
                        .setExpressViewWidth(obvaDexAd.getExpressViewWidth())
                        .setExpressViewHeight(obvaDexAd.getExpressViewHeight())
                        .setAnnotation(obvaDexAd.getAnnotation()).build();
            } else {
                zkRequest = new ZkAdRequest.Builder()
                        .setPositionId(adData.getUnionInfo().getPositionId())
                        .setExpressViewWidth(obvaDexAd.getExpressViewWidth())
                        .setExpressViewHeight(obvaDexAd.getExpressViewHeight()).build();
            }

            //请求广告,调用loadBannerAd方法，传入请求参数以及广告监听。
            ZKAdManagerHolder.get().createZKAdNative().loadBannerAd(activity, zkRequest, new BannerAdListener() {
                @Override
                public void onBannerAdLoad(List<ZKBannerAd> ads) {
                    // An empty result is routed through this listener's own onAdError with code
                    // 10002. It therefore gets the same transfer callback, rade event and report
                    // as an error raised by the SDK.
                    if (ads.isEmpty()) {
                        onAdError(10002, "多牛Banner广告返回为空");
                        return;
                    }
                    //只取第一条广告
                    ZKBannerAd bannerAd = ads.get(0);
                    if (bannerAd != null) {
                        // The interaction listener must be set before render() is called below,
                        // since rendering reports onRenderSuccess or onRenderFail through it.
                        bannerAd.setBannerListener(new ZKBannerAd.BannerAdInteractionListener() {
                            @Override
                            public void onAdClick() {
                                LogUtils2.logDebug("多牛Banner广告onAdClicked");
                                notifyClicked(adListener);
                                //向外发送一条点击
                                dispatchBannerEvent(activity, "ckads", obvaDexAd, adData, "", "", slotId, extraInfo);
                                //广告点击汇报
                                reportBannerBi("直客", slotId, obvaDexAd, "ckads", "");
                            }

                            @Override
                            public void onAdClose() {
                                LogUtils2.logDebug("多牛Banner广告 onAdClosed");
                                notifyClosed(adListener);
                                //关闭广告事件
                                dispatchBannerEvent(activity, "adclose", obvaDexAd, adData, "", "", slotId, extraInfo);
                                //广告关闭汇报
                                reportBannerBi("直客", slotId, obvaDexAd, "adclose", "");
                            }

                            @Override
                            public void onAdShow() {
                                LogUtils2.logDebug("多牛Banner广告 onAdExposed");
                                notifyExposure(adListener);
                                //曝光事件
                                dispatchBannerEvent(activity, "exads", obvaDexAd, adData, "", "", slotId, extraInfo);
                                //广告曝光汇报
                                reportBannerBi("直客", slotId, obvaDexAd, "exads", "");
                            }

                            // Render failures and onError only call notifyAdError with the
                            // message. They do not reach the transfer callback, dispatch a rade
                            // event or report to reportBannerBi, and the code argument is not
                            // used.
                            @Override
                            public void onRenderFail(String message, int code) {
                                notifyAdError(message, adListener);
                            }

                            @Override
                            public void onRenderSuccess(View view, int price) {
                                // The view shown is the one the SDK hands back, not an object held
                                // by this task. With no container it is not attached, but
                                // notification, the rads event and the report still run.
                                LogUtils2.logDebugIf(true, "多牛Banner广告 onAdShow:" + System.currentTimeMillis());
                                LogUtils2.logDebug("多牛Banner广告 onAdShow");
                                if (obvaDexAd.getView() != null) {
                                    obvaDexAd.getView().removeAllViews();
                                    obvaDexAd.getView().addView(view);
                                }
                                notifyRenderSuccess(view, adListener);
                                //向外发送一条展示
                                notifyShowAd(adListener);
                                //展示事件
                                dispatchBannerEvent(activity, "rads", obvaDexAd, adData, "", "", slotId, extraInfo);
                                //广告展示汇报
                                reportBannerBi("直客", slotId, obvaDexAd, "rads", "");
                            }

                            @Override
                            public void onError(String message) {
                                notifyAdError(message, adListener);
                            }
                        });
                        bannerAd.render();
                    }
                }

                @Override
                public void onAdError(int code, String message) {
                    LogUtils2.logDebugIf(true, "多牛Banner广告 onAdError:" + message);
                    // Wrapped so that a throwing transfer callback, or a null obvaDexAd, does not
                    // skip the rade event and report below.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorBanner(adList, index, code, message, slotId, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    //广告失败事件
                    dispatchBannerEvent(activity, "rade", obvaDexAd, adData, "" + code, message, slotId, extraInfo);
                    //获取广告失败
                    reportBannerBi("直客", slotId, obvaDexAd, "rade", "错误信息：" + message);
                }
            });

            //请求事件
            dispatchBannerEvent(activity, "radac", obvaDexAd, adData, "", "", slotId, extraInfo);
            //广告请求汇报
            reportBannerBi("直客", slotId, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            // Reached for a bad argument array, a missing slot or union info, or an exception
            // thrown synchronously while building or sending the request. The transfer callback
            // receives code 10002 here, while the rade and adep events carry 10009. The adep event
            // has no ad or slot bean and carries the full stack-trace text.
            throwable.printStackTrace();
            String message = StorageUtils.getStackTrace(throwable);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorBanner(adList, index, 10002, message, slotId, obvaDexAd.getPositionid());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            //失败事件
            dispatchBannerEvent(activity, "rade", obvaDexAd, adData, "10009", "获取Banner广告广告发生了错误!", slotId, extraInfo);
            dispatchBannerEvent(activity, "adep", null, null, "10009", message, slotId, extraInfo);
            reportBannerBi("直客", slotId, obvaDexAd, "rade", "获取Banner广告广告发生了错误!");
        }

    }

}
