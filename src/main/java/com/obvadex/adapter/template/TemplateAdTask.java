/*
 * Loads one template (express) ad for the entry at a given index of an entry list and reports each
 * stage of its life. excute unpacks an Object[] into fields, builds a ZkAdRequest from the entry's
 * position id and the ObvaDexAD's express size, then starts an asynchronous load whose anonymous
 * listeners read those same fields later. A loaded ad gets an interaction listener and is
 * rendered. Request, render, show, click, close and failure are each dispatched as an event and
 * reported to BI, and failures also go to the transfer callback together with the entry list and
 * current index.
 */
package com.obvadex.adapter.template;

import android.app.Activity;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.callback.TemplateEventDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.zkad.bean.ZKInfoTemplateAd;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.InfoTemplateAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All per-call state lives in instance fields, so a second excute on the same instance overwrites
 * the values that callbacks from an earlier, still-pending load will read.
 */
public class TemplateAdTask extends TemplateEventDispatcher {

    private Object[] params;
    private DnAdTransferCallBack transferCallBack;
    private List<NewAdInfo.DataBean> dataBeans;
    /**
     * Index into dataBeans of the entry being tried; it is handed back unchanged to
     * onErrorTemplate on every failure path.
     */
    private int adIndex = 0;
    private String adType;//广告的类型
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;

    private String extraInfo;
    private NewAdInfo.DataBean dataBean;
    private String positionId;
    private int expressWidth;
    private int expressHeight;
    private ZkAdRequest zkAdRequest;
    private Activity activity;

    @Override
    public void excute(String actionName, Object objData) {
        try {
            LogUtils2.logDebug("执行多牛信息流模板广告:" + System.currentTimeMillis());
            // Slot layout: 0 Activity, 1 ObvaDexAD, 2 entry list, 3 transfer callback, 4 index, 5
            // template listener, 6 ad type. The reward cache tasks use a different layout, so
            // arrays are not interchangeable.
            params = (Object[]) objData;
            adType = (String) params[6];
            adIndex = (Integer) params[4];
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            // transferCallBack is assigned before dataBeans.get, so an out-of-range index still
            // reaches the transfer callback in the catch block below.
            transferCallBack = (DnAdTransferCallBack) params[3];
            templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) params[5];
            // An index past the end of the list throws here, and the outer catch reports code
            // 10013; dataBean, extraInfo and positionId are then not set by this call.
            dataBean = dataBeans.get(adIndex);
            extraInfo = dataBean.getExtra_info();
            positionId = dataBean.getUnionInfo().getPositionId();
            // The casts narrow the express size to int before it goes into the request.
            expressHeight = (int) obvaDexAd.getExpressViewHeight();
            expressWidth = (int) obvaDexAd.getExpressViewWidth();
            // The annotation is set only when present, so a null annotation never reaches the
            // builder; apart from that, the two requests are built the same way.
            if (obvaDexAd.getAnnotation() != null) {
                zkAdRequest = new ZkAdRequest.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(expressHeight)
                        .setAnnotation(obvaDexAd.getAnnotation())
                        .build();
            } else {
                zkAdRequest = new ZkAdRequest.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(expressHeight)
                        .build();
            }
            //加载广告,开始申请广告位
            ZKAdManagerHolder.get().createZKAdNative().loadInfoTemplateAd(activity, zkAdRequest, new InfoTemplateAdListener() {
                @Override
                public void onInfoTemplateAdLoad(List<ZKInfoTemplateAd> ads) {
                    // An empty list goes through onAdError with code 10003, so it follows the same
                    // failure path as a failed request.
                    if (ads.isEmpty()) {
                        onAdError(10003, "多牛信息流模板广告 返回广告列表为空");
                        return;
                    }
                    // Only the first ad is used and any others are ignored; a null first entry
                    // ends the callback with no event, callback or render.
                    ZKInfoTemplateAd ad = ads.get(0);
                    if (ad != null) {
                        ad.setInfoTemplateListener(new ZKInfoTemplateAd.InfoTempAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                LogUtils2.logDebug("多牛信息流模板广告 onAdShow");
                                // The app listener hears of the exposure first, then the event is
                                // dispatched and BI is reported; the click and close handlers keep
                                // the same order.
                                notifyTemplateExposure(templateListener);
                                //派发事件
                                dispatchTemplateEvent(activity, "exads", obvaDexAd, dataBean, "", "", adType, extraInfo);
                                //上报bi
                                reportTemplateBI("直客", adType,obvaDexAd, "exads", "");
                            }

                            @Override
                            public void onAdClick() {
                                LogUtils2.logDebug("多牛信息流模板广告 onAdClick");
                                notifyTemplateClicked(templateListener);
                                //派发事件
                                dispatchTemplateEvent(activity, "ckads", obvaDexAd, dataBean, "", "", adType, extraInfo);
                                //上报bi
                                reportTemplateBI("直客", adType,obvaDexAd, "ckads", "");
                            }

                            @Override
                            public void onAdClose() {
                                LogUtils2.logDebug("多牛信息流模板广告 onAdClick");
                                notifyTemplateClose(templateListener);
                                //派发事件
                                dispatchTemplateEvent(activity, "adclose", obvaDexAd, dataBean, "", "", adType, extraInfo);
                                //上报bi
                                reportTemplateBI("直客", adType,obvaDexAd, "adclose", "");
                            }

                            @Override
                            public void onRenderSuccess(View view, int renderCode) {
                                LogUtils2.logDebugIf(true, "多牛信息流模板广告 广告渲染成功！：");
                                // The rendered view is wrapped in a one-element list because
                                // onADLoaded takes a list. The app listener hears about the ad
                                // only after rendering succeeds, not when loading finishes.
                                List<View> adViewList = new ArrayList<>();
                                adViewList.add(view);
                                // templateListener may be null, so only this call is guarded; the
                                // notify helpers receive it as it is.
                                if (templateListener != null) {
                                    templateListener.onADLoaded(adViewList);
                                }
                                //派发事件
                                dispatchTemplateEvent(activity, "rads", obvaDexAd, dataBean, "", "", adType, extraInfo);
                                //上报bi
                                reportTemplateBI("直客", adType,obvaDexAd, "rads", "");
                            }

                            @Override
                            public void onRenderFail(String error, int code) {
                                LogUtils2.logError("多牛信息流模板广告 广告渲染失败！ code is：" + code + "  msg: " + error);
                                try {
                                    // A render failure is passed to the transfer callback, not to
                                    // the app listener. The dispatched event always carries code
                                    // 10003, and the try keeps a throwing callback from stopping
                                    // the event and BI report.
                                    if (transferCallBack != null) {
                                        transferCallBack.onErrorTemplate(dataBeans, adIndex, error, adType,
                                            obvaDexAd.getPositionid());
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, "10003", error, adType, extraInfo);
                                //上报bi
                                reportTemplateBI("直客", adType,obvaDexAd, "rade", error);
                            }

                            @Override
                            public void onError(String err_msg) {
                                LogUtils2.logError("多牛信息流模板广告 onError : " + err_msg);
                                // This error goes to the app listener rather than to the transfer
                                // callback, the opposite of onRenderFail.
                                notifyTemplateError(err_msg, templateListener);
                                //派发事件
                                dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, "10003", err_msg, adType, extraInfo);
                                //上报bi
                                reportTemplateBI("直客", adType,obvaDexAd, "rade", err_msg);
                            }
                        });
                        // render is started only after the interaction listener is attached, so
                        // render results reach the handlers above.
                        ad.render();
                    }
                }

                @Override
                public void onAdError(int errCode, String errMsg) {
                    LogUtils2.logError("多牛信息流模板广告 请求失败！ code is：" + errCode + "  msg: " + errMsg);
                    try {
                        // A request failure goes to the transfer callback with the same list and
                        // index; the dispatched event carries the SDK's own numeric code as text,
                        // e.g. 40020 becomes "40020".
                        if (transferCallBack != null) {
                            transferCallBack.onErrorTemplate(dataBeans, adIndex, errMsg, adType,
                                obvaDexAd.getPositionid());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, String.valueOf(errCode), errMsg, adType, extraInfo);
                    //上报bi
                    reportTemplateBI("直客", adType,obvaDexAd, "rade", errMsg);
                }
            });
            // These run as soon as loadInfoTemplateAd returns. If the SDK calls back
            // synchronously, 'radac' is sent after the result events.
            dispatchTemplateEvent(activity, "radac", obvaDexAd, dataBean, "", "", adType, extraInfo);
            //上报bi
            reportTemplateBI("直客", adType,obvaDexAd, "radac", "");
        } catch (Throwable e) {
            // Any throwable from unpacking the array or starting the load ends here. The stack
            // trace becomes the transfer-callback message, 'rade' is dispatched with code 10013
            // and a fixed text, and 'adep' is dispatched with a null ad and entry carrying the
            // stack trace.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("多牛信息流模板广告:" + stackTrace);
            try {
                if (transferCallBack != null) {
                    // If obvaDexAd was never set, getPositionid throws; the inner catch absorbs
                    // this, so the events below are still sent.
                    transferCallBack.onErrorTemplate(dataBeans, adIndex, stackTrace, adType,
                        obvaDexAd.getPositionid());
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            //派发事件
            dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, "10013", "获取广告发生了异常错误！", adType, extraInfo);
            dispatchTemplateEvent(activity, "adep", null, null, "10013", stackTrace, adType, extraInfo);
            //上报bi
            reportTemplateBI("直客", adType,obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
