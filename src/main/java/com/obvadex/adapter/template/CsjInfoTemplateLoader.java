/*
 * Loads one native express template ad through the TT SDK (TTAdNative) for a single entry of a
 * placement list. It renders the ad and passes load, render, exposure, click and close outcomes to
 * the caller's transfer callback, its template listener and the inherited event and BI reporters.
 * excute picks the entry at the given index and initialises the SDK through CsjSdkHelper with that
 * entry's app id. Only after init succeeds does loadAd build the AdSlot and send the request.
 * Every failure stage returns the whole list and the index through onErrorTemplate and reports
 * "rade". All callbacks read instance fields, so a second excute on the same instance replaces the
 * state that earlier callbacks will see.
 */
package com.obvadex.adapter.template;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.callback.TemplateEventDispatcher;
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

//信息流模板广告加载器
public class CsjInfoTemplateLoader extends TemplateEventDispatcher {

    private int adIndex = 0;
    private Activity activity;
    private Object[] args;
    private ObvaDexAD ad;
    /**
     * The whole list is kept so that every error callback can hand it back together with adIndex.
     */
    private List<NewAdInfo.DataBean> dataList;
    private DnAdTransferCallBack transferCallBack;
    private String sourceTag;
    private NewAdInfo.DataBean dataBean;
    /**
     * codeId and positionId hold the same position id. codeId is both the AdSlot code and the key
     * in the exposure cache.
     */
    private String codeId;
    private AdSlot adSlot;
    private TTAdNative adNative;
    private String currentAppId;
    private String appId;
    private String positionId;
    /**
     * The interaction callbacks read this field rather than a local, so they act on whatever ad
     * the latest load stored.
     */
    private TTNativeExpressAd expressAd;
    private String extraInfo;
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;

    @Override
    public void excute(String key, Object object) {
        try {
            LogUtils2.logDebug("执行穿山甲信息流模板广告:" + System.currentTimeMillis());
            Object[] params = (Object[]) object;
            args = params;
            // Argument layout: 0 Activity, 1 ObvaDexAD, 2 list of DataBean, 3 transfer callback, 4
            // index into the list, 5 template listener, 6 source tag. An index past the end of the
            // list or a wrong type throws into the catch below.
            sourceTag = (String) params[6];
            adIndex = (int) params[4];
            activity = (Activity) args[0];
            ad = (ObvaDexAD) args[1];
            dataList = (List<NewAdInfo.DataBean>) args[2];
            transferCallBack = (DnAdTransferCallBack) args[3];
            templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) args[5];
            // Example: with three entries and index 2, the third entry supplies the extra info,
            // app id and position id.
            dataBean = dataList.get(adIndex);
            extraInfo = dataBean.getExtra_info();
            codeId = dataBean.getUnionInfo().getPositionId();
            appId = dataBean.getUnionInfo().getAppId();
            positionId = dataBean.getUnionInfo().getPositionId();
            LogUtils2.logDebugIf(true,"TT appid:" + appId );
            LogUtils2.logDebugIf(true,"TT position:" + positionId );

            // The current app id is read only for the log line that follows.
            currentAppId = AppConfig.getCurrentAppId();
            LogUtils2.logDebugIf(true,"当前App正在使用穿山甲的的appID:" + currentAppId );
            // The two init branches differ only in the flag passed to initCsj: false when
            // download_tip is 0, and true for any other value.
            if (dataBean.getDownload_tip() == 0){
                CsjSdkHelper.initCsj(activity,appId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true,"穿山甲初始化成功");
                        // Loading waits for init, because loadAd takes its ad manager from
                        // CsjSdkHelper.
                        loadAd();
                    }

                    @Override
                    public void initFail(String msg) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + msg);
                        if (transferCallBack != null){
                            transferCallBack.onErrorTemplate(dataList, adIndex, msg, sourceTag, ad.getPositionid());
                        }
                        // Init failures are reported with code 10018 and the SDK's message.
                        dispatchTemplateEvent(activity,"rade",ad,dataBean,"10018",""+msg,sourceTag,extraInfo);
                        reportTemplateBI("穿山甲", sourceTag, ad, "rade", msg);
                    }
                });
            }else{
                CsjSdkHelper.initCsj(activity,appId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true,"穿山甲初始化成功");
                        loadAd();
                    }

                    @Override
                    public void initFail(String msg) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + msg);
                        if (transferCallBack != null){
                            transferCallBack.onErrorTemplate(dataList, adIndex, msg, sourceTag, ad.getPositionid());
                        }
                        dispatchTemplateEvent(activity,"rade",ad,dataBean,"10018",""+msg,sourceTag,extraInfo);
                        reportTemplateBI("穿山甲", sourceTag, ad, "rade", msg);
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Failures in excute itself are reported with code 10013. The stack trace goes to the
            // callback and to the adep event, while the rade event and BI get a fixed message.
            String error = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("穿山甲信息流模板广告 异常:" + error);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorTemplate(dataList, adIndex, error, sourceTag, ad.getPositionid());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            dispatchTemplateEvent(activity, "rade", ad, dataBean, "10013", "获取广告发生了异常错误！", sourceTag, extraInfo);
            dispatchTemplateEvent(activity, "adep", null, null, "10013", error, sourceTag, extraInfo);
            reportTemplateBI("穿山甲", sourceTag, ad, "rade", "获取广告发生了异常错误！");
        }
    }

    private void loadAd() {
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        // One ad is requested, sized to the ad's express view width and height, with deep link
        // support taken from AdSdkConfig.
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ad.getExpressViewWidth(), ad.getExpressViewHeight())
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils2.logError("穿山甲信息流模板广告 加载失败：" + message);
                try{
                    if (transferCallBack != null){
                        transferCallBack.onErrorTemplate(dataList, adIndex, message, sourceTag, ad.getPositionid());
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
                // The SDK's numeric code is passed on as a string. Load errors are the only rade
                // events here that carry the SDK's own code.
                dispatchTemplateEvent(activity,"rade",ad,dataBean,""+code,""+message,sourceTag,extraInfo);
                reportTemplateBI("穿山甲", sourceTag, ad, "rade", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                LogUtils2.logDebugIf(true,"穿山甲信息流模板广告 list:" + list.size());
                // An empty list is handed back as a load failure.
                if (list == null || list.size() == 0){
                    String noFill = "穿山甲信息流模板广告 无填充";
                    try{
                        if (transferCallBack != null){
                            transferCallBack.onErrorTemplate(dataList, adIndex, noFill, sourceTag, ad.getPositionid());
                        }
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                    dispatchTemplateEvent(activity,"rade",ad,dataBean,"",noFill,sourceTag,extraInfo);
                    reportTemplateBI("穿山甲", sourceTag, ad, "rade", noFill);
                    return;
                }
                // Only the first ad in the list is used. render is called before the interaction
                // listener is attached.
                expressAd = list.get(0);
                if (expressAd != null) {
                    expressAd.render();
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            LogUtils2.logDebug("穿山甲信息流模板广告 onClicked");
                            notifyTemplateClicked(templateListener);
                            dispatchTemplateEvent(activity, "ckads", ad, dataBean, "", "", sourceTag, extraInfo);
                            reportTemplateBI("穿山甲", sourceTag, ad, "ckads", "");
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            // Exposure is reported at most once per SDK request id for each
                            // codeId. The last reported id is kept in the shared static
                            // AdSdkConfig.stringCache. Example: the first show with id r1 finds
                            // nothing cached, reports and stores r1. A later show with r1 is
                            // skipped, and a show with r2 reports and overwrites the entry.
                            String csjRequestId = (String) expressAd.getMediaExtraInfo().get("request_id");
                            String requestId = AdSdkConfig.stringCache.get(codeId);
                            LogUtils2.logDebugIf(true,"穿山甲信息流模板广告 show requestId:" + requestId);
                            LogUtils2.logDebugIf(true,"穿山甲信息流模板广告 show csjRequestId:" + csjRequestId);
                            // 同一请求只上报一次曝光
                            if (TextUtils.isEmpty(requestId)){
                                LogUtils2.logDebug("穿山甲信息流模板广告 onADExposure");
                                notifyTemplateExposure(templateListener);
                                AdSdkConfig.stringCache.put(codeId,csjRequestId);
                                dispatchTemplateEvent(activity,"exads",ad,dataBean,"","",sourceTag,extraInfo);
                                reportTemplateBI("穿山甲", sourceTag, ad, "exads", "");

                            }else{
                                // When an id is already cached and the SDK gives an empty id,
                                // nothing is reported and the cache is left as it is.
                                if (!TextUtils.isEmpty(csjRequestId)){
                                    if (requestId.equals(csjRequestId)){

                                    }else{
                                        LogUtils2.logDebug("穿山甲信息流模板广告 onADExposure1");
                                        notifyTemplateExposure(templateListener);
                                        AdSdkConfig.stringCache.put(codeId,csjRequestId);
                                        dispatchTemplateEvent(activity,"exads",ad,dataBean,"","",sourceTag,extraInfo);
                                        reportTemplateBI("穿山甲", sourceTag, ad, "exads", "");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtils2.logError("穿山甲信息流模板广告 渲染失败！ code is："+code+"  msg: "+msg);
                            try{
                                if (transferCallBack != null){
                                    transferCallBack.onErrorTemplate(dataList, adIndex, msg, sourceTag, ad.getPositionid());
                                }
                            }catch (Throwable e){
                                e.printStackTrace();
                            }
                            // The event gets the fixed code 10003 and fixed text, while the
                            // callback and BI receive the SDK's message.
                            dispatchTemplateEvent(activity,"rade",ad,dataBean,"10003","TT 信息流渲染失败",sourceTag,extraInfo);
                            reportTemplateBI("穿山甲", sourceTag, ad, "rade", msg);

                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            LogUtils2.logDebugIf(true,"穿山甲信息流模板广告 广告渲染成功！：");
                            // rads is reported only after rendering succeeds, not when the load
                            // returns. The listener receives a one-item list holding the rendered
                            // express view.
                            List<View> adViewList = new ArrayList<>();
                            adViewList.add(expressAd.getExpressAdView());
                            if (templateListener != null){
                                templateListener.onADLoaded(adViewList);
                            }
                            dispatchTemplateEvent(activity,"rads",ad,dataBean,"","",sourceTag,extraInfo);
                            reportTemplateBI("穿山甲", sourceTag, ad, "rads", "");

                        }
                    });

                    // Only a selected dislike reason counts as a close; cancel and show are
                    // ignored. A failure while setting the dislike callback is caught, so the
                    // listener set up above stays in place.
                    try {
                            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                                @Override
                                public void onSelected(int i, String s, boolean b) {
                                    notifyTemplateClose(templateListener);
                                    dispatchTemplateEvent(activity,"adclose",ad,dataBean,"","",sourceTag,extraInfo);
                                    reportTemplateBI("穿山甲", sourceTag, ad, "adclose", "");
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onShow() {

                                }
                            });
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            }
        });

        //广告发起请求
        dispatchTemplateEvent(activity,"radac",ad,dataBean,"","",sourceTag,extraInfo);
        // radac is reported only from loadAd, so a failed init never produces it. It fires once
        // loadNativeExpressAd returns.
        reportTemplateBI("穿山甲", sourceTag, ad, "radac", "");
    }
}
