/*
 * Preloads one reward-video ad through RewardVideoLoader2 for a chosen entry of an ad list. excute
 * unpacks the positional arguments into fields, selects adInfo by adIndex, starts the load with a
 * DnCacheCallBack, and afterwards sends a "radac" dispatch and a BI report. A failure reported by
 * the loader forwards code 10001 through the transfer callback. Any Throwable during unpacking or
 * starting forwards 10015 and sends a "rade" report with a fixed message plus an "adep" report
 * carrying the stack trace. The callback reads the fields when it fires, so a second excute on the
 * same instance changes what the first load's failure reports.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;

import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.reward.cache.RewardVideoLoader2;

import java.util.List;

/**
 * des: 穿山甲激励视频的缓存
 */
public class RewardVideoCacheOptTt extends AdCallbackDispatcher {

    /**
     * Last argument array; not read outside excute.
     */
    private Object[] params;
    private Activity activity;
    private String adSlotId;
    /**
     * Not reset at the start of excute, so an early throw reports the previous value, or 0 on a
     * first call.
     */
    private int adIndex = 0;
    /**
     * Supplies the position id sent with each error forward.
     */
    public ObvaDexAD obvaDexAd;
    private List<NewAdInfo.DataBean> adList;
    private NewAdInfo.DataBean adInfo;
    /**
     * 额外信息
     */
    private String extraInfo;
    private DnAdTransferCallBack transferCallback;
    private DnAdNative adNative;

    /**
     * Passed to the loader and returned unchanged in error forwards.
     */
    ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;

    /**
     * The key parameter plays no part in the load.
     */
    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行Opt穿山甲激励视频广告 preload :" + System.currentTimeMillis());
        try {
            // Fixed slots: 0 Activity, 1 ObvaDexAD, 2 ad list, 3 cache listener, 4 boxed int index,
            // 5 transfer callback, 6 slot id, 7 DnAdNative. A short array or a wrong type throws
            // into the catch.
            params = (Object[]) args;
            activity = ((Activity) params[0]);
            obvaDexAd = ((ObvaDexAD) params[1]);
            adList = (List<NewAdInfo.DataBean>) params[2];
            // The cast unboxes an Integer; a null slot or another boxed type throws into the
            // catch.
            adIndex = (int) params[4];
            // An index equal to the list size, such as 4 for a 4-entry list, throws and no load is
            // started.
            adInfo = adList.get(adIndex);

            cacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) params[3];
            transferCallback = (DnAdTransferCallBack) params[5];
            adSlotId = (String) params[6];
            adNative = (DnAdNative) params[7];


            extraInfo = adInfo.getExtra_info(); //额外的信息


            RewardVideoLoader2 rewardVideoAdLoader = new RewardVideoLoader2();
            // Results arrive only through the callback; the reports below do not wait for it.
            rewardVideoAdLoader.loadAd(activity, obvaDexAd, adInfo, adSlotId, adNative, cacheListener, new DnCacheCallBack() {
                @Override
                public void fail(String errorMsg) {
                    LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 缓存失败:" + errorMsg);
                    try {
                        if (RewardVideoCacheOptTt.this.transferCallback != null) {
                            // 10001 separates loader-reported failures from the 10015 used for
                            // exceptions thrown here.
                            RewardVideoCacheOptTt.this.transferCallback.onErrorRewardVideoCache(adList, adIndex, 10001, errorMsg, adSlotId, obvaDexAd.getPositionid(), cacheListener, adNative);
                        }
                    } catch (Throwable e) {
                        // An exception from the transfer callback stops here instead of reaching
                        // the loader.
                        e.printStackTrace();
                    }
                }

                @Override
                public void success() {
                    // Only logged; nothing is forwarded on success.
                    LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 缓存成功");
                }
            });


            //广告请求的维度上报
            dispatchRewardAd(activity, "radac", obvaDexAd, adInfo, "", "", adSlotId, extraInfo);
            //自己的BI上报
            reportRewardVideoBi("Opt穿山甲", adSlotId, obvaDexAd, "radac", "");

        } catch (Throwable e) {
            e.printStackTrace();
            // Becomes the message for the 10015 forward and for the "adep" report.
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("OPT TTRewardVideoCache:" + stackTrace);
            try {
                //转发自己错误的异常回调
                if (transferCallback != null) {
                    // A null obvaDexAd throws inside this inner try: the callback is skipped, the
                    // reports below still run.
                    transferCallback.onErrorRewardVideoCache(adList, adIndex, 10015, stackTrace, adSlotId, obvaDexAd.getPositionid(), cacheListener, adNative);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // A fixed message is sent instead of the trace; the ad objects may still be null if
            // unpacking failed early.
            dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10015", "获取广告发生了异常错误！", adSlotId, extraInfo);
            // No ad objects are attached, only the code, trace, slot id and extra info.
            dispatchRewardAd(activity, "adep", null, null, "10015", stackTrace, adSlotId, extraInfo);
        }
    }

}
