/*
 * Starts preloading one reward video through GdtRewardVideoCache for the entry at a given index.
 * excute unpacks an eight-slot Object[] into fields, passes the loader a DnCacheCallBack, then
 * dispatches 'radac' and reports it to BI. A load failure or any exception during setup goes to
 * the transfer callback together with the entry list, index, cache listener and DnAdNative;
 * success is only logged.
 */
package com.obvadex.mediation.reward;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ad.callback.AdCallbackDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.reward.cache.GdtRewardVideoCache;

import java.util.List;

/**
 * The fields are per-call state that the asynchronous fail callback reads later, so reusing one
 * instance for a second excute changes what a pending callback sees.
 */
public class GdtRewardCacheTask extends AdCallbackDispatcher {

    private Activity activity;
    private Object[] params;
    private DnAdTransferCallBack transferCallBack;
    private List<NewAdInfo.DataBean> dataBeans;
    private int adIndex = 0;
    private String adType;//广告的类型
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;

    private NewAdInfo.DataBean dataBean;
    private String extraInfo;
    private DnAdNative cacheAdNative;

    @Override
    public void excute(String actionName, Object objData) {
        LogUtils2.logDebug("执行优量汇激励视频广告 preload  :" + System.currentTimeMillis());
        try {
            params = (Object[]) objData;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            // Uses the same layout as RewardCacheTask: slot 3 is the cache listener, 5 the
            // transfer callback and 7 the DnAdNative, unlike the template task.
            adIndex = (Integer) params[4];
            // A bad index throws here, before transferCallBack is assigned, so on a fresh instance
            // the catch skips the transfer callback and only dispatches events.
            dataBean = dataBeans.get(adIndex);
            cacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            adType = (String) params[6];
            cacheAdNative = (DnAdNative) params[7];
            extraInfo = dataBean.getExtra_info();
            GdtRewardVideoCache cache = new GdtRewardVideoCache();
            cache.loadAd(activity, obvaDexAd,dataBean,adType, cacheAdNative,cacheListener, new DnCacheCallBack() {
                @Override
                public void fail(String msg) {
                    try {
                        if (transferCallBack != null) {
                            // Load failures carry code 10001, while setup exceptions in the catch
                            // below carry 10015.
                            transferCallBack.onErrorRewardVideoCache(dataBeans, adIndex, 10001, msg, adType, obvaDexAd.getPositionid(), cacheListener, cacheAdNative);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void success() {
                    // Only logs; this task takes no further action on success.
                    LogUtils2.logDebugIf(true, "优量汇激励视频缓存成功!");
                }
            });
            //派发事件
            dispatchRewardAd(activity, "radac", obvaDexAd, dataBean, "", "", adType, extraInfo);
            //上报bi
            reportRewardVideoBi("广点通", adType,obvaDexAd, "radac", "");
        } catch (Throwable e) {
            // Setup exceptions are sent to the transfer callback with the stack trace, then
            // dispatched as 'rade' with a fixed text and as 'adep' with a null ad and entry; no BI
            // report is made on this path.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("GDTRewardVideoCache:" + stackTrace);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideoCache(dataBeans, adIndex, 10015, stackTrace, adType, obvaDexAd.getPositionid(), cacheListener, cacheAdNative);
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            //派发事件
            dispatchRewardAd(activity, "rade", obvaDexAd, dataBean, "10015", "获取广告发生了异常错误！", adType, extraInfo);
            dispatchRewardAd(activity, "adep", null, null, "10015", stackTrace, adType, extraInfo);
        }
    }
}
