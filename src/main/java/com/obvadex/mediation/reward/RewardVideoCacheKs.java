/*
 * Preloads one reward-video ad for a single entry of an ad list and reports the request. excute
 * unpacks the positional argument array into fields, picks adInfo at adIndex, then hands
 * everything to KsRewardVideoCacheLoader with a DnCacheCallBack. After loadAd returns it sends a
 * "radac" dispatch and a BI report. A loader failure forwards code 10001 to the transfer callback;
 * any Throwable while unpacking or starting the load forwards 10015 and sends "rade" and "adep"
 * reports. The anonymous callback reads the fields when it fires, so a later excute on the same
 * instance changes what an earlier pending failure sends.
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
import com.obvadex.reward.cache.KsRewardVideoCacheLoader;

import java.util.List;

/**
 * des: 快手的视频激励广告的缓存类
 */
public class RewardVideoCacheKs extends AdCallbackDispatcher {
    /**
     * Passed to the loader and to every dispatch; still null in the catch path if unpacking failed
     * before it was set.
     */
    private Activity activity;

    /**
     * Its getPositionid() is sent with every forwarded error, from both the load-failure callback
     * and the catch path.
     */
    public ObvaDexAD obvaDexAd;

    /**
     * Keeps its previous value (0 on a first call) if unpacking fails before it is reassigned, and
     * that value is what the catch path reports.
     */
    private int adIndex = 0;
    private List<NewAdInfo.DataBean> adList;
    private NewAdInfo.DataBean adInfo;

    /**
     * Kept after the call, but only read inside excute.
     */
    private Object[] params;

    private String adSlotId;
    private DnAdNative adNative;
    private ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;
    private DnAdTransferCallBack transferCallback;


    private String extraInfo;

    /**
     * The key argument is never read; everything comes from args.
     */
    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行快手激励视频广告 preload  :" + System.currentTimeMillis());
        try {
            // Fixed slots: 0 Activity, 1 ObvaDexAD, 2 ad list, 3 cache listener, 4 boxed int index,
            // 5 transfer callback, 6 slot id, 7 DnAdNative. A short array or a wrong type throws
            // into the catch.
            params = (Object[]) args;
            activity = ((Activity) params[0]);
            obvaDexAd = ((ObvaDexAD) params[1]);
            adList = (List<NewAdInfo.DataBean>) params[2];
            // A null slot makes the unboxing throw a NullPointerException, and a non-Integer makes
            // it throw a ClassCastException; both land in the catch.
            adIndex = (int) params[4];
            // With a 3-entry list, index 2 picks the third entry and index 3 throws
            // IndexOutOfBoundsException, so no load starts.
            adInfo = adList.get(adIndex);

            cacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) params[3];
            transferCallback = (DnAdTransferCallBack) params[5];
            adSlotId = (String) params[6];
            adNative = (DnAdNative) params[7];


            extraInfo = adInfo.getExtra_info(); //额外的信息

            KsRewardVideoCacheLoader ksRewardVideoCacheLoader = new KsRewardVideoCacheLoader();
            // The outcome comes back only through the DnCacheCallBack; the reports below run once
            // loadAd returns, whether or not the callback has fired.
            ksRewardVideoCacheLoader.loadAd(activity, obvaDexAd, adInfo, adSlotId, adNative, cacheListener, new DnCacheCallBack() {
                @Override
                public void fail(String errorMsg) {
                    LogUtils2.logDebug("KS Video 缓存失败:" + errorMsg);
                    try {
                        if (RewardVideoCacheKs.this.transferCallback != null) {
                            // 10001 marks a failure reported by the loader, apart from 10015 for
                            // exceptions thrown here.
                            RewardVideoCacheKs.this.transferCallback.onErrorRewardVideoCache(RewardVideoCacheKs.this.adList, adIndex, 10001, errorMsg, RewardVideoCacheKs.this.adSlotId, RewardVideoCacheKs.this.obvaDexAd.getPositionid(), RewardVideoCacheKs.this.cacheListener, RewardVideoCacheKs.this.adNative);
                        }
                    } catch (Throwable e) {
                        // Swallowing here keeps a failing transfer callback from throwing back
                        // into the loader.
                        e.printStackTrace();
                    }
                }

                @Override
                public void success() {
                    // Success only logs; nothing is forwarded to the transfer callback.
                    LogUtils2.logDebugIf(true, "KS Video 缓存成功！");
                }
            });


            //广告请求的维度上报
            dispatchRewardAd(activity, "radac", obvaDexAd, adInfo, "", "", adSlotId, extraInfo);
            //自己的BI上报
            reportRewardVideoBi("快手", adSlotId, obvaDexAd, "radac", "");

        } catch (Throwable e) {
            e.printStackTrace();
            // This text becomes the error message for the callback and for both reports below.
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("KSRewardVideoCache:" + stackTrace);
            try {
                //转发自己错误的异常回调
                if (transferCallback != null) {
                    // A null obvaDexAd throws inside this inner try, which skips the callback but
                    // still sends both reports below.
                    transferCallback.onErrorRewardVideoCache(adList, adIndex, 10015, stackTrace, adSlotId, obvaDexAd.getPositionid(), cacheListener, adNative);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // adInfo and obvaDexAd may still be null here if the failure came before they were
            // assigned; the message is the full stack trace.
            dispatchRewardAd(activity, "rade", obvaDexAd, adInfo, "10015", stackTrace, adSlotId, extraInfo);
            // This report carries no ad objects, only the code, trace, slot id and extra info.
            dispatchRewardAd(activity, "adep", null, null, "10015", stackTrace, adSlotId, extraInfo);
        }
    }

}
