/*
 * Loads and shows one rewarded video through the com.bytedance.sdk.openadsdk SDK for a single
 * entry of a source list. excute unpacks the caller's argument array into fields and normalises
 * the reward and orientation settings, then initialises the SDK through CsjSdkHelper. Only a
 * successful init calls loadRewardVideoAd, which builds the AdSlot from those fields and registers
 * the load, interaction and download listeners. The loaded ad is kept in rewardVideoAd and shown
 * on mainHandler once the SDK reports the video cached. Each stage emits a tagged event through
 * dispatchRewardAd and reportRewardVideoBi, and adCallbackReceived decides whether errors go to
 * the transfer callback or to the app listener.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;

import java.util.List;

/**
 * @Description 穿山甲激励视频广告
 */
public class CsjRewardVideo extends AdCallbackDispatcher {

    /**
     * Host activity, used to initialise the SDK, create the TTAdNative and show the ad; it is
     * replaced on every excute call.
     */
    private Activity activity;
    /**
     * Caller's ad request; it supplies the reward, user, extra and orientation settings, and the
     * position id sent with every error and reward report.
     */
    public ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adBean;
    /**
     * Every interaction callback except onVideoError sets this. While it is false, errors go to
     * transferCallBack together with the list and index; once it is true, they go to
     * rewardListener instead.
     */
    private boolean adCallbackReceived = false; //是否回调过方法
    private List<NewAdInfo.DataBean> dataList;
    /**
     * Position of adBean in dataList; it is passed back unchanged in every onErrorRewardVideo
     * call.
     */
    private int adIndex = 0;
    private Object[] inputParams;
    private ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private DnAdTransferCallBack transferCallBack;
    /**
     * Tag from the caller, forwarded with every event, report and error from this class.
     */
    private String sourceTag;

    private String ttAppId;
    private String positionId;
    private String sdkAppId;
    //通用参数
    private String extraInfo;

    private TTAdNative adNative;
    /**
     * Holds the ad from onRewardVideoAdLoad until the cached callback shows it, and is cleared
     * after showing so the ad is shown at most once.
     */
    private TTRewardVideoAd rewardVideoAd;
    private TTAdManager adManager;
    private AdSlot adSlot;
    /**
     * Defaults to 1; excute replaces it with the ad's orientation, mapping 0 back to 1.
     */
    private int orientation = 1;
    private String rewardName = ""; //奖励名称
    private int rewardAmount; //奖励数量
    private String mediaExtra = "";// 附加参数
    private String userId = "";

    /**
     * Runs synchronously only up to the SDK init request, and the rest continues from the init
     * callbacks. Any Throwable raised while unpacking or starting init is caught and reported with
     * 10014.
     */
    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行穿山甲激励视频广告 :" + System.currentTimeMillis());
        try {
            // The argument must be an Object[] laid out by position: 0 Activity, 1 ObvaDexAD, 2 the
            // source list, 3 the app's listener, 4 the current index into that list, 5 the
            // transfer callback and 6 the source tag. A wrong type, a short array or a null
            // element throws, and the catch below reports it as 10014.
            inputParams = (Object[]) args;
            activity = (Activity) inputParams[0];
            obvaDexAd = (ObvaDexAD) inputParams[1];
            dataList = (List<NewAdInfo.DataBean>) inputParams[2];
            adIndex = (Integer) inputParams[4];
            // adBean is read from dataList at adIndex, so an index outside the list throws
            // IndexOutOfBoundsException into the catch.
            adBean = dataList.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) inputParams[3];
            transferCallBack = (DnAdTransferCallBack) inputParams[5];
            sourceTag = (String) inputParams[6];
            // positionId becomes the AdSlot code id and ttAppId is the app id handed to initCsj; a
            // null getUnionInfo() throws into the catch.
            positionId = adBean.getUnionInfo().getPositionId();
            extraInfo = adBean.getExtra_info();
            ttAppId = adBean.getUnionInfo().getAppId();
            LogUtils2.logDebugIf(true, "TT appid:" + ttAppId);
            LogUtils2.logDebugIf(true, "TT positionId:" + positionId);

            // Optional values keep their field defaults of empty strings when the ad object
            // supplies an empty or null one.
            if (!TextUtils.isEmpty(obvaDexAd.getRewardName())) {
                rewardName = obvaDexAd.getRewardName();
            }

            // A zero amount is replaced by 1, for example 0 becomes 1 while 5 stays 5, so a zero
            // amount is never sent in the AdSlot.
            if (obvaDexAd.getRewardAmount() == 0) {
                rewardAmount = 1;
            } else {
                rewardAmount = obvaDexAd.getRewardAmount();
            }

            if (!TextUtils.isEmpty(obvaDexAd.getUserID())) {
                userId = obvaDexAd.getUserID();
            }

            if (!TextUtils.isEmpty(obvaDexAd.getExtendExtra())) {
                mediaExtra = obvaDexAd.getExtendExtra();
            }
            orientation = obvaDexAd.getOrientation();
            // Orientation 0 is treated as unset and becomes 1; any other value, for example 2, is
            // passed to the AdSlot as it is.
            if (orientation == 0) {
                orientation = 1;
            }
            // sdkAppId is only logged here; the init call uses ttAppId from the ad entry.
            sdkAppId = AppConfig.getCsjAppId();
            LogUtils2.logDebugIf(true, "获取当前穿山甲初始化的appID:" + sdkAppId);

            // download_tip 决定初始化穿山甲时传入的开关
            if (adBean.getDownload_tip() == 0) {
                // Both branches register identical callbacks and differ only in the boolean handed
                // to initCsj.
                CsjSdkHelper.initCsj(activity, ttAppId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String message) {
                        // Init failure reports 10018 to the transfer callback when one is set and
                        // emits the error event; loadRewardVideoAd is not called.
                        LogUtils2.logError("穿山甲初始化失败：onError:" + message);
                        if (transferCallBack != null) {
                            transferCallBack.onErrorRewardVideo(dataList,
                                    adIndex, 10018, message,
                                    sourceTag, obvaDexAd.getPositionid());
                        }
                        dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10018", "" + message, sourceTag, extraInfo);
                        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "rade", message);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                        // Loading starts only after a successful init, because loadRewardVideoAd
                        // takes its ad manager from CsjSdkHelper.
                        loadRewardVideoAd();
                    }
                });
            } else {
                CsjSdkHelper.initCsj(activity, ttAppId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String message) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + message);
                        if (transferCallBack != null) {
                            transferCallBack.onErrorRewardVideo(dataList,
                                    adIndex, 10018, message,
                                    sourceTag, obvaDexAd.getPositionid());
                        }
                        dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10018", "" + message, sourceTag, extraInfo);
                        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "rade", message);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                        loadRewardVideoAd();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // The full stack trace text becomes the error message sent to every receiver below.
            String errorMsg = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("穿山甲激励视频广告 抛出异常:" + errorMsg);
            // This inner try keeps a throwing callback, or a null obvaDexAd, from stopping the two
            // reports that follow.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideo(dataList,
                            adIndex, 10014, errorMsg,
                            sourceTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10014", errorMsg, sourceTag, extraInfo);
            // A second event with tag adep and no ad object or entry is sent, in addition to the
            // per-ad error event.
            dispatchRewardAd(activity, "adep", null, null, "10014", errorMsg, sourceTag, extraInfo);
        }
    }

    /**
     * 加载视频广告
     */
    private void loadRewardVideoAd() {
        //创建TTAdNative对象，用于调用广告请求接口
        adManager = CsjSdkHelper.getAdManager();
        // A new TTAdNative is created on each load, bound to the current activity.
        adNative = adManager.createAdNative(activity);

        //创建广告请求参数AdSlot
        adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1,
                        AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2)//期望模板广告view的size,单位dp
                .setRewardName(rewardName + "")
                .setRewardAmount(rewardAmount)
                .setUserID(userId)
                .setMediaExtra(mediaExtra)
                .setOrientation(orientation) //期望视频的播放方向
                .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load failure: before any interaction callback, the SDK code and message go to
            // transferCallBack on mainHandler; after one, they go to rewardListener through
            // notifyError. In both cases the emitted error event carries 10001 rather than the
            // SDK's own code.
            @Override
            public void onError(int code, String s) {
                LogUtils2.logDebug("穿山甲激励视频广告  onError: s:" + s + "  code值为：" + code);
                if (adCallbackReceived) {
                    notifyError(code, s, rewardListener);
                } else {
                    // The try guards only the post itself; an exception thrown inside run happens
                    // later on the handler's thread and is not caught here.
                    try {
                        AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (transferCallBack != null) {
                                    transferCallBack.onErrorRewardVideo(dataList, adIndex,
                                            code, s,
                                            sourceTag, obvaDexAd.getPositionid());
                                }
                            }
                        });
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10001", s + "", sourceTag, extraInfo);
                reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "rade", s);
            }

            //视频广告加载后，视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                // This overload only logs; showing is driven by the overload that receives the ad.
                LogUtils2.logDebug("穿山甲激励视频广告 onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // The passed ad is not used, and the show relies on the rewardVideoAd stored by
                // onRewardVideoAdLoad. If that field is still null, nothing is shown, but the
                // cached event is still emitted.
                LogUtils2.logDebug("穿山甲激励视频广告 onRewardVideoCached new ");
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the field after the show keeps a repeated cached callback from
                        // showing the same ad twice.
                        if (rewardVideoAd != null) {
                            rewardVideoAd.showRewardVideoAd(activity);
                            rewardVideoAd = null;
                        }
                    }
                });
                dispatchRewardAd(activity, "rads", obvaDexAd, adBean, "", "", sourceTag, extraInfo);
                reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "rads", "");
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils2.logDebugIf(true, "穿山甲激励视频广告 onRewardVideoAdLoad ");
                // Stores the ad and attaches its listeners; it is shown later from
                // onRewardVideoCached, not here.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils2.logDebug("穿山甲激励视频广告 onAdShow");
                        // Marking the flag first means any later error goes to the app listener
                        // rather than to the transfer callback.
                        adCallbackReceived = true;
                        notifyAdShow(rewardListener);
                        dispatchRewardAd(activity, "exads", obvaDexAd, adBean, "", "", sourceTag, extraInfo);
                        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "exads", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils2.logDebug("穿山甲激励视频广告 onAdVideoBarClick");
                        adCallbackReceived = true;
                        notifyAdVideoBarClick(rewardListener);
                        dispatchRewardAd(activity, "ckads", obvaDexAd, adBean, "", "", sourceTag, extraInfo);
                        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "ckads", "");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils2.logDebug("穿山甲激励视频广告 onAdClose");
                        // Closing also sets the flag, so an error that arrives after close goes to
                        // rewardListener.
                        adCallbackReceived = true;
                        notifyAdClose(rewardListener);
                        dispatchRewardAd(activity, "adclose", obvaDexAd, adBean, "", "", sourceTag, extraInfo);
                        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "adclose", "");
                    }

                    //视频播放结束回调
                    @Override
                    public void onVideoComplete() {
                        LogUtils2.logDebug("穿山甲激励视频广告 onVideoComplete");
                        adCallbackReceived = true;
                        notifyVideoComplete(rewardListener);
                        dispatchRewardAd(activity, "exadvs", obvaDexAd, adBean, "", "", sourceTag, extraInfo);
                        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "exadvs", "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils2.logDebug("穿山甲激励视频广告 onSkippedVideo");
                        // Skipping only sets the flag; it notifies no listener and emits no event.
                        adCallbackReceived = true;
                    }

                    //视频播放失败回调
                    @Override
                    public void onVideoError() {
                        LogUtils2.logDebug("穿山甲激励视频广告 onVideoError");
                        // Both branches emit the same error event. They differ only in whether
                        // rewardListener, with 10001 and a fixed message, or transferCallBack is
                        // told.
                        if (adCallbackReceived) {
                            notifyError(10001, "获取广告发生了异常错误！", rewardListener);
                            dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10001", "Video is Error", sourceTag, extraInfo);
                            reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "rade", "");
                        } else {
                            try {
                                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (transferCallBack != null) {
                                            transferCallBack.onErrorRewardVideo(dataList,
                                                    adIndex, 10001, "onVideoError",
                                                    sourceTag, obvaDexAd.getPositionid());
                                        }
                                    }
                                });
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            dispatchRewardAd(activity, "rade", obvaDexAd, adBean, "10001", "Video is Error", sourceTag, extraInfo);
                            reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "rade", "");
                        }
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                               int errorCode, String errorMsg) {
                        // The SDK's rewardAmount and rewardName parameters shadow the fields of
                        // the same name, so the values sent in the AdSlot are not read here.
                        LogUtils2.logDebug("穿山甲激励视频广告 onRewardVerify: " + rewardVerify + "~" + rewardAmount + "~" + rewardName);
                        adCallbackReceived = true;
                        // The source tag is stored on the shared AdSdkConfig instance, and the
                        // reward report is posted to mainHandler instead of being sent on the
                        // callback thread.
                        AdSdkConfig.getInstance().appListCache = sourceTag;
                        AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                HttpReporter.reportRewardVideo(sourceTag, obvaDexAd.getPositionid());
                            }
                        });
                        // Only the verify flag reaches the app listener; amount and name are only
                        // logged, and errorCode and errorMsg are dropped.
                        notifyRewardVerify(rewardVerify, rewardListener);
                        dispatchRewardAd(activity, "adreward", obvaDexAd, adBean, "", "", sourceTag, extraInfo);
                        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "adreward", "");
                    }
                });
                //设置下载类广告的下载监听器
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils2.logDebugIf(true, "穿山甲激励视频广告  绑定下载监听回调 ");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils2.logDebugIf(true, "穿山甲激励视频广告  下载暂停回调 fileName: " + fileName + " appName:" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils2.logDebugIf(true, "穿山甲激励视频广告  下载失败回调 fileName: " + fileName + " appName:" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils2.logDebugIf(true, "穿山甲激励视频广告  下载完成回调 fileName: " + fileName + " appName:" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils2.logDebugIf(true, "穿山甲激励视频广告  安装完成回调 fileName: " + fileName + " appName:" + appName);
                    }
                });
            }
        });
        // These events are emitted once per load, after the request is handed to the SDK,
        // whichever result callback follows.
        dispatchRewardAd(activity, "radac", obvaDexAd, adBean, "", "", sourceTag, extraInfo);
        reportRewardVideoBi("穿山甲", sourceTag, obvaDexAd, "radac", "");
    }
}
