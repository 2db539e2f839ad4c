/*
 * Starts preloading one reward video through ZkRewardLoader for the entry at a given index. excute
 * unpacks an eight-slot Object[] into fields, passes the loader a DnCacheCallBack, then dispatches
 * 'radac' and reports it to BI. A load failure (code 10001) or a setup exception (code 10015) goes
 * to the transfer callback together with the entry list, index, cache listener and DnAdNative;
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
import com.obvadex.reward.cache.ZkRewardLoader;

import java.util.List;

/**
 * The fields hold per-call state that the asynchronous fail callback reads, so a second excute on
 * the same instance overwrites the values a pending callback will use.
 */
public class RewardCacheTask extends AdCallbackDispatcher {

    private Activity activity;
    private Object[] params;
    private DnAdTransferCallBack transferCallBack;
    private List<NewAdInfo.DataBean> dataBeans;
    private int adIndex = 0;
    private String adType;//广告的类型
    public ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;
    private NewAdInfo.DataBean dataBean;
    private String extraInfo;
    private DnAdNative cacheAdNative;

    @Override
    public void excute(String actionName, Object objData) {
        LogUtils2.logDebug("执行多牛激励视频广告 preload :" + System.currentTimeMillis());
        try {
            // Slot layout: 0 Activity, 1 ObvaDexAD, 2 entry list, 3 cache listener, 4 index, 5
            // transfer callback, 6 ad type, 7 DnAdNative.
            params = (Object[]) objData;
            // The order of reads matters for failures: transferCallBack is assigned last, so if
            // dataBeans.get throws on a bad index, for example index 3 in a two-entry list, a
            // fresh instance reaches the catch with it null and only the events are dispatched.
            adType = (String) params[6];
            activity = (Activity) params[0];
            adIndex = (Integer) params[4];
            obvaDexAd = (ObvaDexAD) params[1];
            cacheAdNative = (DnAdNative) params[7];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            // dataBean must be read before extraInfo; an entry that is null in the list throws on
            // the next line and is reported with code 10015.
            dataBean = dataBeans.get(adIndex);
            extraInfo = dataBean.getExtra_info();
            cacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            ZkRewardLoader cache = new ZkRewardLoader();
            cache.loadAd(activity, obvaDexAd,dataBean,adType,cacheAdNative, cacheListener, new DnCacheCallBack() {
                @Override
                public void fail(String msg) {
                    // Logged at debug level, unlike setup exceptions, which are logged as
                    // warnings.
                    LogUtils2.logDebug("多牛激励视频 缓存失败:"+msg);
                    try {
                        if (transferCallBack != null) {
                            // Code 10001 marks a loader failure, as distinct from the 10015 used
                            // for setup exceptions.
                            transferCallBack.onErrorRewardVideoCache(dataBeans, adIndex, 10001, msg, adType, obvaDexAd.getPositionid(), cacheListener,cacheAdNative);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void success() {
                    // Only logs; no event or BI report is made here.
                    LogUtils2.logDebugIf(true, "多牛激励视频 缓存成功！");
                }
            });
            //派发事件
            dispatchRewardAd(activity, "radac", obvaDexAd, dataBean, "", "", adType, extraInfo);
            //上报bi
            reportRewardVideoBi("直客", adType,obvaDexAd, "radac", "");
        } catch (Throwable e) {
            // Setup exceptions go to the transfer callback with the stack trace, then are
            // dispatched as 'rade' with a fixed text; no BI report is made on this path.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("ZKRewardVideoCache:" + stackTrace);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideoCache(dataBeans, adIndex, 10015, stackTrace, adType, obvaDexAd.getPositionid(), cacheListener,cacheAdNative);
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            //派发事件
            dispatchRewardAd(activity, "rade", obvaDexAd, dataBean, "10015", "获取广告发生了异常错误！", adType, extraInfo);
            // 'adep' is sent with a null ad and entry, carrying the raw stack trace as its
            // message.
            dispatchRewardAd(activity, "adep", null, null, "10015", stackTrace, adType, extraInfo);
        }
    }
}
