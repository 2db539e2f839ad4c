/*
 * Requests one Kuaishou feed template ad for the list entry at a given index and passes its
 * lifecycle on to the caller. excute unpacks the argument array into fields, initialises the
 * Kuaishou SDK through a shared helper when it is not yet initialised, and asks the load manager
 * for one ad at the entry's position id. The anonymous FeedAdListener and the interaction listener
 * read those fields later. On a load, the first ad gets a video config and an interaction
 * listener, and its view is passed to the template listener. A load error or an empty result goes
 * to the transfer callback, and each outcome is also sent as an event code and as a BI report.
 */
package com.obvadex.adapter.template;

import android.app.Activity;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.callback.TemplateEventDispatcher;
import com.obvadex.ad.device.KsSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 快手信息流模板广告的处理方法
 * <p>
 */
public class KsFeedTemplateAdapter extends TemplateEventDispatcher {
    /**
     * Set inside the load callback to the first ad returned, so it stays null until a load
     * succeeds.
     */
    private KsFeedAd feedAd;
    private Activity activity;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;
    private List<NewAdInfo.DataBean> dataList;
    private String sourceTag;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private String positionId;//当前的广告ID
    private String extraInfo;
    private int index = 0;
    private Object[] adData;


    /**
     * Entry point for one Kuaishou feed template request. args must be an Object[] holding, in
     * order: the Activity, the ObvaDexAD, the DataBean list, the transfer callback, the Integer
     * index, the template listener and the source tag. A bad cast or a short array ends up in the
     * catch block.
     */
    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行快手信息流模板广告" + System.currentTimeMillis());
            adData = (Object[]) args;
            activity = (Activity) adData[0];
            obvaDexAd = (ObvaDexAD) adData[1];
            dataList = (List<NewAdInfo.DataBean>) adData[2];
            transferCallBack = (DnAdTransferCallBack) adData[3];
            index = (int) adData[4];
            templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) adData[5];
            sourceTag = (String) adData[6];
            // The entry is looked up only after all the casts. An out-of-range index throws and is
            // handled by the catch block.
            dataBean = dataList.get(index);
            positionId = dataBean.getUnionInfo().getPositionId();
            extraInfo = dataBean.getExtra_info();
            //1、加载sdk
            if (!KsSdkHelper.getInstance().initialized) {
                KsSdkHelper.getInstance().init(activity, dataBean.getUnionInfo().getAppId());
            }
            // The position id must parse as a decimal long, for example "123". A null or
            // non-numeric id throws NumberFormatException, which is reported as error 10013.
            KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                    .adNum(1)//请求返回的广告数目
                    .build();
            /* 获取SDK的广告加载管理类，并加载广告 */
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                public void onError(int i, String message) {
                    LogUtils2.logDebug("快手信息流模板广告  加载失败:" + message);
                    // Only the transfer callback is guarded here, so the event and the BI report
                    // still run if it throws.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorTemplate(dataList, index, message, sourceTag, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, "" + i, "" + message, sourceTag, extraInfo);
                    reportTemplateBI("快手", sourceTag, obvaDexAd, "rade", message);
                }

                public void onFeedAdLoad(List<KsFeedAd> list) {
                    // adNum(1) is requested, and only the first ad in the list is used even if
                    // more arrive.
                    if (list.size() > 0) {
                        feedAd = list.get(0);
                        // The video starts muted and does not start by itself on mobile data.
                        KsAdVideoPlayConfig videoConfig = new KsAdVideoPlayConfig.Builder()
                                .videoSoundEnable(false)
                                .dataFlowAutoStart(false)
                                .build();
                        feedAd.setVideoPlayConfig(videoConfig);
                        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                LogUtils2.logDebug("快手信息流模板广告onAdClicked");
                                notifyTemplateClicked(templateListener);
                                dispatchTemplateEvent(activity, "ckads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                                reportTemplateBI("快手", sourceTag, obvaDexAd, "ckads", "");
                            }

                            @Override
                            public void onAdShow() {
                                LogUtils2.logDebug("快手信息流模板广告onADExposure");
                                notifyTemplateExposure(templateListener);
                                dispatchTemplateEvent(activity, "exads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                                reportTemplateBI("快手", sourceTag, obvaDexAd, "exads", "");
                            }

                            @Override
                            public void onDislikeClicked() {
                                LogUtils2.logDebug("快手信息流模板广告 onADClosed");
                                notifyTemplateClose(templateListener);
                                dispatchTemplateEvent(activity, "adclose", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                                reportTemplateBI("快手", sourceTag, obvaDexAd, "adclose", "");
                            }
                        });

                        List<View> views = new ArrayList<>();
                        // The interaction listener is attached before the view is taken and handed
                        // out.
                        views.add(feedAd.getFeedView(activity));

                        if (templateListener != null) {
                            templateListener.onADLoaded(views);
                        }

                        dispatchTemplateEvent(activity, "rads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                        reportTemplateBI("快手", sourceTag, obvaDexAd, "rads", "");
                    } else {
                        // An empty list is reported with the fixed code 10003 and the same message
                        // that goes to the transfer callback.
                        LogUtils2.logDebug("快手信息流模板广告 加载失败: 返回的数据列表为null");
                        try {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorTemplate(dataList, index, "KS 返回的收据为null", sourceTag, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, "10003", "KS 返回的收据为null", sourceTag, extraInfo);
                        reportTemplateBI("快手", sourceTag, obvaDexAd, "rade", "KS 返回的收据为null");
                    }
                }
            });

            // The "radac" event is sent right after the load request is issued, independently of
            // its result.
            dispatchTemplateEvent(activity, "radac", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
            reportTemplateBI("快手", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();

            String message = StorageUtils.getStackTrace(throwable);
            try {
                // transferCallBack or obvaDexAd may still be null if the exception came early in
                // unpacking. The inner try keeps that from stopping the events below.
                if (transferCallBack != null) {
                    transferCallBack.onErrorTemplate(dataList, index, message, sourceTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwables) {
                throwables.printStackTrace();
            }

            // A generic "rade" event is sent with code 10013, followed by "adep" carrying the full
            // stack trace and no ad or data entry.
            dispatchTemplateEvent(activity, "rade", obvaDexAd, dataBean, "10013", "获取广告发生了异常错误！", sourceTag, extraInfo);
            dispatchTemplateEvent(activity, "adep", null, null, "10013", message, sourceTag, extraInfo);
            reportTemplateBI("快手", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

}
