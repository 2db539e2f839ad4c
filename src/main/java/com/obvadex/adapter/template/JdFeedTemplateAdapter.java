/*
 * Loads one JD feed template ad for the list entry at a given index and passes its lifecycle on to
 * the caller. excute unpacks a positional argument array into fields, initialises the JD SDK with
 * the entry's app id, builds placement parameters sized from the ad's express width, and starts
 * the load. The anonymous JadListener reads those same fields later, so they carry the request
 * state from the call into the callbacks. Most outcomes are reported three ways: to the template
 * listener, as an event code through dispatchTemplateEvent, and through reportTemplateBI. Load
 * failures and thrown exceptions also go to the transfer callback with the list and index.
 */
package com.obvadex.adapter.template;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.callback.TemplateEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.feed.FeedAd;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:京东信息流模板广告
 * <p>
 */
public class JdFeedTemplateAdapter extends TemplateEventDispatcher {
    private Activity activity;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;
    private List<NewAdInfo.DataBean> dataList;
    private String appId;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private String placementId; //当前的广告ID
    private String extraInfo;
    private int index = 0;
    /**
     * Keeps the raw argument array. Its slots are [0] Activity, [1] ObvaDexAD, [2] DataBean list,
     * [3] transfer callback, [4] Integer index, [5] template listener and [6] source tag.
     */
    private Object[] adData;
    private String sourceTag;
    /**
     * Held in a field, so the ad object stays referenced after excute returns.
     */
    private FeedAd jdFeedAd;


    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行京东信息流模板广告:" + System.currentTimeMillis());
            // A non-array argument, a short array or a wrong slot type throws here or in the casts
            // below, and the outer catch handles it. Fields that are not reached keep null or
            // whatever an earlier call on this instance left.
            adData = (Object[]) args;
            sourceTag = (String) adData[6];
            index = (int) adData[4];
            activity = (Activity) adData[0];
            obvaDexAd = (ObvaDexAD) adData[1];
            dataList = (List<NewAdInfo.DataBean>) adData[2];
            // An index outside the list throws IndexOutOfBoundsException, which is handled by the
            // outer catch.
            dataBean = dataList.get(index);
            transferCallBack = (DnAdTransferCallBack) adData[3];
            templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) adData[5];
            placementId = dataBean.getUnionInfo().getPositionId();
            appId = dataBean.getUnionInfo().getAppId();
            this.extraInfo = dataBean.getExtra_info();
            //1、加载sdk
            JadYunSdkConfig jadYunSdkConfig = new JadYunSdkConfig.Builder()
                    .setAppId(appId)
                    .setEnableLog(true)
                    .build();
            // The SDK is initialised on every call with the Application, not the Activity.
            JadYunSdk.init(activity.getApplication(), jadYunSdkConfig);
            if (!TextUtils.isEmpty(AdSdkConfig.getInstance().oaid)) {

                // The controller is only installed when an OAID is configured. It reads the config
                // each time the SDK asks, so it returns the value current at that moment.
                JadYunSdk.setCustomController(new JadCustomController() {
                    @Override
                    public String getOaid() {
                        return AdSdkConfig.getInstance().oaid;
                    }
                });

            }

            int expressWidth = (int) (obvaDexAd.getExpressViewWidth());
            // The height comes from the width and ratioMid, and the result is truncated to an int.
            // For example, an express width of 360.0 with ratioMid 2 gives 360 and then 180.
            int expressHeight = (int) (expressWidth / AdSdkConfig.getInstance().ratioMid);

            LogUtils2.logDebugIf(true, "width:" + expressWidth + "height:" + expressHeight);

            JadPlacementParams feedAdParam = new JadPlacementParams.Builder()
                    .setPlacementId(placementId)
                    .setSize(expressWidth, expressHeight)
                    .setSupportDeepLink(true)
                    .setCloseHide(false)
                    .build();
            //2、加载广告
            jdFeedAd = new FeedAd(activity, feedAdParam, new JadListener() {
                @Override
                public void onAdLoadSuccess() {
                    // A load success is only logged. The view is delivered later, in
                    // onAdRenderSuccess.
                    LogUtils2.logDebugIf(true, "京东信息流模板广告 onAdLoadSuccess");

                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    LogUtils2.logDebug("京东信息流模板广告 加载失败：" + message);
                    // All three reports share one try, so an exception in the transfer callback
                    // skips the event and the BI report and is only printed.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorTemplate(dataList, index, message, sourceTag, obvaDexAd.getPositionid());
                        }
                        dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, code + "", message + "", sourceTag, extraInfo);
                        reportTemplateBI("京东", sourceTag, obvaDexAd, "rade", message);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onAdRenderSuccess(View adView) {
                    LogUtils2.logDebugIf(true, "京东信息流模板广告 onAdRenderSuccess");
                    // The SDK supplies one rendered view, which is wrapped in a single-element
                    // list for onADLoaded.
                    List<View> views = new ArrayList<>();
                    views.add(adView);

                    if (templateListener != null) {
                        templateListener.onADLoaded(views);
                    }

                    dispatchTemplateEvent(activity, "rads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                    reportTemplateBI("京东", sourceTag, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdRenderFailed(int code, String message) {
                    LogUtils2.logDebugIf(true, "京东信息流模板广告 onAdRenderFailed：" + message);
                    // Unlike a load failure, a render failure goes to the template listener, not
                    // to the transfer callback.
                    notifyTemplateError(message, templateListener);
                    dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, code + "", message + "", sourceTag, extraInfo);
                    reportTemplateBI("京东", sourceTag, obvaDexAd, "rade", message);
                }

                @Override
                public void onAdExposure() {
                    LogUtils2.logDebug("京东信息流模板广告 onAdExposure");
                    dispatchTemplateEvent(activity, "exads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                    notifyTemplateExposure(templateListener);
                    reportTemplateBI("京东", sourceTag, obvaDexAd, "exads", "");
                }

                @Override
                public void onAdDismissed() {
                    LogUtils2.logDebug("京东信息流模板广告 onAdDismissed");
                    notifyTemplateClose(templateListener);
                    dispatchTemplateEvent(activity, "adclose", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                    reportTemplateBI("京东", sourceTag, obvaDexAd, "adclose", "");
                }

                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("京东信息流模板广告 onAdClicked");
                    notifyTemplateClicked(templateListener);
                    dispatchTemplateEvent(activity, "ckads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                    reportTemplateBI("京东", sourceTag, obvaDexAd, "ckads", "");
                }
            });
            // The listener is attached in the constructor, so every callback is wired before the
            // load starts.
            jdFeedAd.loadAd();

            // The "radac" event marks the request as issued. It is sent once loadAd returns,
            // whatever the later outcome.
            dispatchTemplateEvent(activity, "radac", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
            reportTemplateBI("京东", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String message = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("京东信息流模板广告 抛出异常:" + message);
            try {
                // obvaDexAd may be null if the failure came before it was set. The inner try keeps
                // that from stopping the events below.
                if (transferCallBack != null) {
                    transferCallBack.onErrorTemplate(dataList, index, message, sourceTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwables) {
                throwables.printStackTrace();
            }
            // Two events are sent: "rade" carries the fixed code 10013 and a generic message, and
            // "adep" carries the full stack trace with no ad or data entry.
            dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, "10013", "获取广告发生了异常错误！", sourceTag, extraInfo);
            dispatchTemplateEvent(activity, "adep", null, null, "10013", message, sourceTag, extraInfo);
            reportTemplateBI("京东", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");

        }
    }
}
