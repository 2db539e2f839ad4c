/*
 * Loads information-flow template ads from the ZK ad manager for one placement and passes the
 * outcome to a DnAdTransferCallBack and to the inherited event and BI reporters. excute unpacks
 * the caller's argument array into fields, builds a ZkAdRequest from the placement id and the ad's
 * express view size, starts the load, and then reports "radac". The InfoTemplateAdListener
 * callbacks read those same fields, so each result is reported with the placement data of the call
 * that stored them. Every BI report from this loader carries the source label "直客".
 */
package com.obvadex.ad.nativeexpress;

import android.app.Activity;

import com.obvadex.ad.callback.TemplateEventDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.obvadex.zkad.bean.ZKInfoTemplateAd;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.InfoTemplateAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

//信息流模板广告加载器
public class ZkInfoTemplateLoader extends TemplateEventDispatcher {

    private int adIndex = 0;
    private Activity activity;
    private Object[] args;
    private ObvaDexAD ad;
    private DnAdTransferCallBack callback;
    private String sourceTag;
    private NewAdInfo.DataBean dataBean;
    private String positionId;
    private String extraInfo;
    private ZkAdRequest zkRequest;
    /**
     * Number of answers the caller expects. Error callbacks pass it through unchanged, while a
     * successful load uses one answer and sends the rest as errors.
     */
    private int retryCount;
    private int expressWidth;
    private int expressHeight;

    @Override
    public void excute(String key, Object object) {
        try {
            LogUtils2.logDebug("执行星云信息流模板广告:" + System.currentTimeMillis());
            // Expected layout: 0 Activity, 1 ObvaDexAD, 2 a single DataBean, 3 callback, 4 index, 6
            // source tag, 7 retry count. A short array or a wrong type throws into the catch below
            // and is reported as 10013.
            Object[] params = (Object[]) object;
            args = params;
            activity = (Activity) args[0];
            ad = (ObvaDexAD) args[1];
            dataBean = (NewAdInfo.DataBean) args[2];
            callback = (DnAdTransferCallBack) args[3];
            adIndex = (int) args[4];
            sourceTag = (String) args[6];
            retryCount = (int) args[7];
            extraInfo = dataBean.getExtra_info();
            positionId = dataBean.getUnionInfo().getPositionId();
            // Both sizes are cast to int, dropping any fraction, before they go into the request.
            expressHeight = (int) ad.getExpressViewHeight();
            expressWidth = (int) ad.getExpressViewWidth();
            // The annotation is set only when the ad has one; otherwise the request is built
            // without it.
            if (ad.getAnnotation() != null){
                zkRequest = new ZkAdRequest.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(expressHeight)
                        .setAnnotation(ad.getAnnotation())
                        .build();
            }else{
                zkRequest = new ZkAdRequest.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(expressHeight)
                        .build();
            }
            ZKAdManagerHolder.get().createZKAdNative().loadInfoTemplateAd(activity, zkRequest, new InfoTemplateAdListener() {
                @Override
                public void onAdError(int code, String message) {
                    LogUtils2.logError("星云信息流模板广告 请求失败！ code is："+code+"  msg: "+message);
                    if (callback != null){
                        callback.onTemplateExpressError(retryCount,message);
                    }
                    // The SDK code goes to the event as a string, while the callback receives only
                    // the message.
                    dispatchTemplateEvent(activity,"rade",ad,dataBean,""+code,message,sourceTag,extraInfo);
                    reportTemplateBI("直客", sourceTag, ad, "rade", message);
                }

                @Override
                public void onInfoTemplateAdLoad(List<ZKInfoTemplateAd> ads) {
                    try {
                        // An empty list is reported as an error callback and a rade event.
                        if (ads.size() > 0){
                            List<ObvaDexNativeExpressAd> list = new ArrayList<>();
                            // This loop variable shadows the ad field, hence
                            // ZkInfoTemplateLoader.this.ad in the wrapper. After the loop, ad
                            // again means the field, so the rads reports below use the caller's
                            // ad.
                            for (ZKInfoTemplateAd ad : ads) {
                                list.add(new ZkTemplateAd(activity,ad,ZkInfoTemplateLoader.this.ad,dataBean,sourceTag));
                            }
                            for (ObvaDexNativeExpressAd adInfo : list) {
                                // Each wrapped ad is delivered as its own success callback, in the
                                // order the SDK returned them.
                                if (callback != null){
                                    callback.onTemplateExpressScuccess(adInfo);
                                }
                            }
                            dispatchTemplateEvent(activity,"rads",ad,dataBean,"","",sourceTag,extraInfo);
                            reportTemplateBI("直客", sourceTag, ad, "rads", "");
                            // Example: with retryCount 3 and one ad returned, the caller gets one
                            // success, retryCount becomes 2, and two errors with count 1 and
                            // "ZKNOAD" follow, for three answers in all. The field keeps the
                            // reduced value.
                            if (retryCount > 1){
                                retryCount = retryCount -1 ;
                                for (int m = 0 ;m < retryCount;m++){
                                    callback.onTemplateExpressError(1,"ZKNOAD");
                                }
                            }
                        } else {
                            if (callback != null){
                                callback.onTemplateExpressError(retryCount,"ZKNOAD");
                            }
                            dispatchTemplateEvent(activity,"rade",ad,dataBean,"","ZKNOAD",sourceTag,extraInfo);
                            reportTemplateBI("直客", sourceTag, ad, "rade", "ZKNOAD");
                        }
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });

            //广告发起请求
            dispatchTemplateEvent(activity,"radac",ad,dataBean,"","",sourceTag,extraInfo);
            // Both radac reports run once loadInfoTemplateAd returns, whatever the listener has
            // done by then.
            reportTemplateBI("直客", sourceTag, ad, "radac", "");
        } catch (Throwable throwable) {
            // Any failure above lands here, including a bad argument cast. The full stack trace
            // goes only to the "adep" event, which carries no ad or data bean. The caller gets a
            // fixed message with count 1, and BI and the rade event get code 10013.
            String error = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("星云信息流模板广告 抛出异常:" + error);
            // The callback is guarded on its own, so a throwing callback still lets the rade and
            // adep reports go out.
            try {
                if (callback != null) {
                    callback.onTemplateExpressError(1, "信息流模板广告发生了未知错误");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            dispatchTemplateEvent(activity, "rade", ad, dataBean, "10013", "信息流模板广告发生了未知错误", sourceTag, extraInfo);
            dispatchTemplateEvent(activity, "adep", null, null, "10013", error, sourceTag, extraInfo);
            reportTemplateBI("直客", sourceTag, ad, "rade", "信息流模板广告发生了未知错误");
        }
    }
}
