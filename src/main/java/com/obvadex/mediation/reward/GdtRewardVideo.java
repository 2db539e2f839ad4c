/*
 * Loads and shows one rewarded video through the ExpressRewardVideoAD SDK class for a single entry
 * of a mediation ad list. Each SDK callback is mirrored three ways: to the app's reward listener
 * through the inherited notify methods, to dispatchRewardAd with an event tag, and to
 * reportRewardVideoBi. The loadSuccess flag decides where a failure goes: before any display
 * callback has fired, onError hands the list and index back to the transfer callback, and after
 * one has fired, the error goes to the app listener instead. The listener callbacks read every
 * field that excute sets, so excute must run before any callback can fire.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;

import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

public class GdtRewardVideo extends AdCallbackDispatcher {


    ObvaDexAdNative.RewardVideoAdListener rewardListener;
    private Activity activity;
    public ObvaDexAD obvaDexAd;
    private ExpressRewardVideoAD expressAd;
    /**
     * Set to true by show, exposure, click, reward, completion and close callbacks; onError reads
     * it to route the failure and then clears it.
     */
    private boolean loadSuccess = false;
    private List<NewAdInfo.DataBean> adList;
    private NewAdInfo.DataBean adInfo;
    /**
     * Position in adList of the entry this instance serves; on failure it is passed back unchanged
     * with the list.
     */
    private int adIndex = 0;
    private DnAdTransferCallBack transferCallBack;
    private String appId, positionId;
    private Object[] params;
    private String extraInfo;
    /**
     * Taken from params[6] and passed to every dispatch and report, and to HttpReporter when the
     * reward fires.
     */
    private String sourceTag;

    /**
     * key is not read. args must be an Object[] of at least 7 elements, and any cast or index
     * failure lands in the catch block below.
     */
    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("excute: GDTRewardVideo :" + System.currentTimeMillis());
            // Layout: [0] Activity, [1] ObvaDexAD, [2] ad list, [3] reward listener, [4] index into
            // the list, [5] transfer callback, [6] source tag.
            params = (Object[]) args;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            adIndex = (int) params[4];
            // An out-of-range index throws here, before transferCallBack is assigned, so the catch
            // block skips the transfer call and only dispatches and reports.
            adInfo = adList.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            sourceTag = (String) params[6];
            // The app id and the slot id come from the list entry's union info, not from the
            // ObvaDexAD, which only supplies getPositionid for failure and reward reports.
            appId = adInfo.getUnionInfo().getAppId();
            positionId = adInfo.getUnionInfo().getPositionId();
            extraInfo = adInfo.getExtra_info();

            // The SDK is initialised with this entry's app id before the ad object is built and
            // loaded.
            GDTADManager.getInstance().initWith(activity, appId);
            expressAd = new ExpressRewardVideoAD(activity, positionId,
                    new ExpressRewardVideoAdListener() { // 参数2是：广点通分配的广告位ID
                        @Override
                        public void onAdLoaded() {
                            // The ad is shown as soon as it has loaded, so loading and display
                            // happen as one step; the "rads" event is sent after showAD is called.
                            expressAd.showAD(activity);
                            dispatchRewardAd(activity, "rads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "rads", "");
                        }

                        @Override
                        public void onShow() {
                            LogUtils2.logDebug("GDT Video onShow");
                            loadSuccess = true;
                        }

                        @Override
                        public void onError(AdError d) {
                            String msg = "";
                            int code = 0;
                            if (d != null) {
                                code = d.getErrorCode();
                                msg = d.getErrorMsg();
                            }
                            LogUtils2.logDebug("GDT Video 广告出错了：" + msg);
                            // This routes the error: after any display callback the app listener
                            // gets it, and otherwise the transfer callback receives the list,
                            // index, SDK code and message.
                            if (loadSuccess) {
                                LogUtils2.logDebugIf(true, "GDT Video isLoadSuccess is true");
                                notifyError(code, msg, rewardListener);

                            } else {
                                LogUtils2.logDebugIf(true, "GDT Video isLoadSuccess is false");
                                try {
                                    transferCallBack.onErrorRewardVideo(adList, adIndex, code, msg, sourceTag, obvaDexAd.getPositionid());
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                            // Clearing the flag after routing means a later error on this instance
                            // goes to the transfer callback unless another display callback sets
                            // the flag again.
                            loadSuccess = false;

                            // The dispatch carries the fixed code string "10001", while the SDK's
                            // numeric code only reaches the listener or the transfer callback.
                            dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10001", msg, sourceTag, extraInfo);
                            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "rade", msg);
                        }

                        @Override
                        public void onExpose() {
                            LogUtils2.logDebug("GDT Video onADExpose");
                            loadSuccess = true;
                            notifyAdShow(rewardListener);
                            dispatchRewardAd(activity, "exads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "exads", "");
                        }

                        @Override
                        public void onClick() {
                            LogUtils2.logDebug("GDT Video onADClick");
                            loadSuccess = true;
                            notifyAdVideoBarClick(rewardListener);
                            dispatchRewardAd(activity, "ckads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "ckads", "");
                        }

                        @Override
                        public void onReward(Map<String, Object> map) {
                            LogUtils2.logDebug("GDT Video onReward");
                            loadSuccess = true;
                            // Stores sourceTag in the shared config field appListCache before
                            // reporting the reward; notifyRewardVerify is always given true here.
                            AdSdkConfig.getInstance().appListCache = sourceTag;
                            HttpReporter.reportRewardVideo(sourceTag, obvaDexAd.getPositionid());
                            // 用户应该给奖励
                            notifyRewardVerify(true, rewardListener);
                            dispatchRewardAd(activity, "adreward", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "adreward", "");
                        }

                        @Override
                        public void onVideoComplete() {
                            LogUtils2.logDebug("GDT Video onVideoComplete");
                            loadSuccess = true;
                            notifyVideoComplete(rewardListener);
                            dispatchRewardAd(activity, "exadvs", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "exadvs", "");
                        }

                        @Override
                        public void onClose() {
                            LogUtils2.logDebug("GDT Video onADClose");
                            loadSuccess = true;
                            notifyAdClose(rewardListener);
                            dispatchRewardAd(activity, "adclose", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "adclose", "");
                        }

                        @Override
                        public void onVideoCached() {
                            LogUtils2.logDebug("GDT Video onVideoCached");
                        }
                    }); // 视频的声音控制，传true是有声，传false是静音
            // Sound is switched off before loadAD, so the video starts muted.
            expressAd.setVolumeOn(false);
            // The "radac" request event and its report are sent after loadAD has been called.
            expressAd.loadAD(); // 调用loadAD即为加载广告
            /**
             * 开始请求广告
             */
            dispatchRewardAd(activity, "radac", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "radac", "");

        } catch (Throwable e) {
            // Any throw from reading args, initialising the SDK or building and loading the ad
            // ends here; the transfer callback gets code 10014 with the stack trace, then "rade"
            // and "adep" events are dispatched, the "adep" one without the ad or entry.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("GDTRewardVideo:" + stackTrace);
            try {
                if (transferCallBack != null) {
                    // obvaDexAd may still be null at this point; a throw from getPositionid is
                    // caught by the inner catch, so the dispatches below still run.
                    transferCallBack.onErrorRewardVideo(adList, adIndex, 10014, stackTrace, sourceTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            /**
             * 融合请求失败
             */dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10014", "获取广告发生了异常错误！", sourceTag, extraInfo);
            /**
             * 上报用户请求广告异常
             */
            dispatchRewardAd(activity, "adep", null, null, "10014", stackTrace, sourceTag, extraInfo);
            reportRewardVideoBi("广点通", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

}
