/*
 * Loads and renders one GDT native express (template) ad for a single entry of a mediation data
 * list, then passes its lifecycle to the caller. excute unpacks its argument array into fields,
 * starts the SDK with that entry's app id, builds a NativeExpressAD sized from ObvaDexAD and
 * requests one ad. The anonymous listener reads those same fields later. Video ads render only
 * after their video is cached; other ads render at once. A successful render hands the view to the
 * template listener. An empty result, no ad, a failed render or any throwable during setup goes to
 * DnAdTransferCallBack.onErrorTemplate with the original list and index, and each stage also
 * dispatches a template event and a BI report through inherited methods.
 */
package com.obvadex.adapter.template;

import android.app.Activity;
import android.view.ViewGroup;

import com.obvadex.ad.callback.TemplateEventDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * The notify, dispatchTemplateEvent and reportTemplateBI calls used below are inherited from
 * TemplateEventDispatcher. Every field is overwritten on each excute call, and the callbacks read
 * the fields as they are when they fire, not as they were when the request was made.
 */
public class GdtNativeExpressTemplateAd extends TemplateEventDispatcher {
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private List<NewAdInfo.DataBean> dataList;
    /**
     * Selects adData from dataList. The error callbacks pass it back unchanged together with the
     * whole list.
     */
    private int dataIndex = 0;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;
    /**
     * Holds the raw argument array. Fields are read from it once, and it is not used again after
     * that.
     */
    private Object[] params;
    private String adType;
    private NativeExpressAD nativeExpressAD;
    /**
     * The first view from the most recent onADLoaded. onRenderSuccess and onVideoCached both use
     * this field rather than their adView argument.
     */
    private NativeExpressADView expressAdView;
    private int expressViewHeight;
    private int expressViewWidth;
    private NewAdInfo.DataBean adData;
    private String positionId; // 广告位的id
    private String extraInfo; // 额外信息


    /**
     * The data argument must be an Object[] holding, in order, Activity, ObvaDexAD, List of
     * DataBean, DnAdTransferCallBack, int index, ObvaDexTemplateListener and String ad type. A
     * wrong type or a short array throws here and takes the error path below.
     */
    @Override
    public void excute(String type, Object data) {
        try {
            LogUtils2.logDebug("执行优量汇信息流模板1.0广告:" + System.currentTimeMillis());
            // A null data argument gets past this cast but fails with NullPointerException on
            // params[0]. A non-array argument throws ClassCastException. Both end in the catch
            // block at the bottom.
            Object[] templateData = (Object[]) data;
            params = templateData;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            dataList = (List<NewAdInfo.DataBean>) params[2];
            transferCallBack = (DnAdTransferCallBack) params[3];
            // Unboxes an Integer, so a null or non-Integer element throws here.
            dataIndex = (int) params[4];
            templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) params[5];
            adType = (String) params[6];

            // An index outside the list throws IndexOutOfBoundsException, which the outer catch
            // handles.
            adData = dataList.get(dataIndex);
            extraInfo = adData.getExtra_info();
            positionId = adData.getUnionInfo().getPositionId();
            // If the getter returns a floating value, the cast truncates toward zero. For example,
            // 320.9 becomes 320, and a value below 1 becomes 0, which the check below then
            // replaces.
            expressViewHeight = (int) obvaDexAd.getExpressViewHeight();
            expressViewWidth = (int) obvaDexAd.getExpressViewWidth();
            // A zero size from ObvaDexAD is replaced with the Android layout constants (-2 for
            // WRAP_CONTENT, -1 for MATCH_PARENT), so ADSize gets these negative values and not 0.
            if (expressViewHeight == 0) {
                expressViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (expressViewWidth == 0) {
                expressViewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            String appId = adData.getUnionInfo().getAppId();
            // The SDK is initialized with this entry's app id on every call, before the ad object
            // is created.
            GDTADManager.getInstance().initWith(activity, appId);
            // ADSize takes width first, then height.
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(expressViewWidth, expressViewHeight),
                    positionId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onADLoaded：" + adList.size());
                    // An empty list is routed through onNoAD(null), so it reports an empty message
                    // and takes the same error path as a real no-ad result.
                    if (adList.isEmpty()) {
                        onNoAD(null);
                        return;
                    }
                    expressAdView = adList.get(0);
                    // The pattern type decides the render path. Only NATIVE_VIDEO waits for video
                    // caching.
                    int adPatternType = expressAdView.getBoundData().getAdPatternType();
                    if (adPatternType == AdPatternType.NATIVE_VIDEO) {
                        LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 视频广告：");
                        // The media listener is attached before preloadVideo, so onVideoCached can
                        // trigger the render.
                        expressAdView.setMediaListener(new NativeExpressMediaListener() {
                            @Override
                            public void onVideoInit(NativeExpressADView adView) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onVideoInit：");
                            }

                            @Override
                            public void onVideoLoading(NativeExpressADView adView) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onVideoLoading：");
                            }

                            @Override
                            public void onVideoReady(NativeExpressADView adView, long l) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告onVideoReady：");
                            }

                            @Override
                            public void onVideoStart(NativeExpressADView adView) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onVideoStart：");
                            }

                            @Override
                            public void onVideoPause(NativeExpressADView adView) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onVideoPause");
                            }

                            @Override
                            public void onVideoComplete(NativeExpressADView adView) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onVideoComplete");
                            }

                            @Override
                            public void onVideoError(NativeExpressADView adView, AdError error) {
                                LogUtils2.logError("优量汇信息流模板1.0广告 onVideoError：" + error.getErrorMsg()
                                        + " :code " + error.getErrorCode());
                            }

                            @Override
                            public void onVideoPageOpen(NativeExpressADView adView) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onVideoPageOpen");
                            }

                            @Override
                            public void onVideoPageClose(NativeExpressADView adView) {
                                LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onVideoPageClose");
                            }

                            @Override
                            public void onVideoCached(NativeExpressADView nativeExpressADView) {
                                // This is the only place a video ad is rendered. If caching never
                                // completes, neither render callback follows.
                                LogUtils2.logDebug("优量汇信息流模板1.0广告 加载缓存载成功");
                                // 视频缓存完成后再渲染
                                if (expressAdView != null) {
                                    expressAdView.render();
                                }
                            }
                        });
                        expressAdView.preloadVideo();
                    } else {
                        LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 文字图片广告");
                        // Text and image ads render at once. The result arrives in onRenderSuccess
                        // or onRenderFail.
                        expressAdView.render();
                    }
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 广告渲染成功！：");
                    // Wraps the single stored view in a new one-element list, because the listener
                    // takes a list.
                    List<NativeExpressADView> adList = new ArrayList<>();
                    adList.add(expressAdView);
                    if (templateListener != null) {
                        templateListener.onADLoaded(adList);
                    }
                    // The template event is dispatched first, then the BI report, with the same
                    // tag in both.
                    dispatchTemplateEvent(activity, "rads", obvaDexAd, adData,
                            "", "", adType, extraInfo);
                    reportTemplateBI("广点通", adType, obvaDexAd, "rads", "");
                }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    LogUtils2.logDebug("优量汇信息流模板1.0广告 广告渲染失败！：");
                    // The callback is wrapped in a try so that a throw inside it still lets the
                    // failure event and report go out.
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorTemplate(dataList, dataIndex,
                                    "GDT AD render is fail", adType,
                                    obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchTemplateEvent(activity, "rade", obvaDexAd, adData,
                            "", "", adType, extraInfo);
                    reportTemplateBI("广点通", adType, obvaDexAd, "rade", "渲染失败");
                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                    LogUtils2.logDebug("优量汇信息流模板1.0广告 onADExposure");
                    // The caller's listener is notified before the event and the report, and the
                    // same order holds for clicks and closes.
                    notifyTemplateExposure(templateListener);
                    dispatchTemplateEvent(activity, "exads", obvaDexAd, adData,
                            "", "", adType, extraInfo);
                    reportTemplateBI("广点通", adType, obvaDexAd, "exads", "");
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                    LogUtils2.logDebug("优量汇信息流模板1.0广告 Onclick：");
                    notifyTemplateClicked(templateListener);
                    dispatchTemplateEvent(activity, "ckads", obvaDexAd, adData,
                            "", "", adType, extraInfo);
                    reportTemplateBI("广点通", adType, obvaDexAd, "ckads", "");
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    LogUtils2.logDebug("优量汇信息流模板1.0广告onADClosed！：");
                    notifyTemplateClose(templateListener);
                    dispatchTemplateEvent(activity, "adclose", obvaDexAd, adData,
                            "", "", adType, extraInfo);
                    reportTemplateBI("广点通", adType, obvaDexAd, "adclose", "");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                          // Leaving the app and the overlay callbacks below only log. They reach
                          // neither the listener nor the events.
                          LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onADLeftApplication！：");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                    LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告onADOpenOverlay：");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                    LogUtils2.logDebugIf(true, "优量汇信息流模板1.0广告 onADCloseOverlay：");
                }

                @Override
                public void onNoAD(AdError error) {
                    // onNoAD is also called with null from onADLoaded, so the message falls back
                    // to an empty string instead of dereferencing error.
                    String errorMsg = error!=null?error.getErrorMsg():"";
                    LogUtils2.logDebug("优量汇信息流模板1.0广告 onNoAD: "+ errorMsg);
                    try {
                        if(transferCallBack!=null){
                            transferCallBack.onErrorTemplate(dataList, dataIndex,
                                    errorMsg, adType,
                                    obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Unlike the render-failure path, this event carries code 10003 and the SDK's
                    // message.
                    dispatchTemplateEvent(activity, "rade", obvaDexAd, adData,
                            "10003", ""+errorMsg, adType, extraInfo);
                    reportTemplateBI("广点通", adType, obvaDexAd, "rade", errorMsg);
                }
            });
            // Video autoplays only on Wi-Fi and starts muted.
            VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                    .setAutoPlayMuted(true)
                    .build();
            nativeExpressAD.setVideoOption(option);
            nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
            // Asks for exactly one ad. That matches onADLoaded, which keeps only the first view.
            nativeExpressAD.loadAD(1);

            // In code order this dispatch and report follow the load request. A throw anywhere
            // above skips them and jumps to the catch.
            dispatchTemplateEvent(activity, "radac", obvaDexAd, adData, "", "",
                    adType, extraInfo);
            reportTemplateBI("广点通", adType, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            // The full stack trace text is reused as the error message for the callback and for
            // the second event below.
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("优量汇信息流模板1.0广告 抛出异常:" +stackTrace);
            try {
                // transferCallBack is null when the failure came before params[3] was read. A null
                // obvaDexAd makes getPositionid throw, and that is caught by the inner try.
                if(transferCallBack!=null){
                    transferCallBack.onErrorTemplate(dataList, dataIndex,
                            stackTrace, adType,
                            obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // activity, obvaDexAd and adData may still be null here if the throw came early. They
            // are passed through as they are.
            dispatchTemplateEvent(activity, "rade", obvaDexAd, adData,
                    "10013", "获取广告发生了异常错误！", adType, extraInfo);
            // A second event, sent with no ad objects, carries the full stack trace under the same
            // code 10013.
            dispatchTemplateEvent(activity, "adep", null, null,
                    "10013", stackTrace, adType, extraInfo);
            // The report uses the tag and fixed message of the first error event, not the stack
            // trace.
            reportTemplateBI("广点通", adType, obvaDexAd,  "rade",
                    "获取广告发生了异常错误！");
        }
    }
}
