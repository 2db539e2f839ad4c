/*
 * Starts preloading one reward video through MintegralRewardVideo for the entry at a given index.
 * excute unpacks the same eight-slot Object[] as the other reward cache tasks and passes the
 * loader a DnCacheCallBack whose fail sends the entry list, index, cache listener and DnAdNative
 * to the transfer callback. Unlike the other reward tasks, nothing is dispatched or reported to BI
 * once the load has started, and the 'rade' event in the catch carries the stack trace instead of
 * a fixed text.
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
import com.obvadex.reward.cache.MintegralRewardVideo;

import java.util.List;

/**
 * obvaDexAd is public and cacheListener package-private, so code outside the class can read them
 * once excute has set them; the other fields are per-call state that the fail callback reads
 * later.
 */
public class MtgRewardCacheTask extends AdCallbackDispatcher {

    private Activity activity;
    private Object[] params;
    private DnAdTransferCallBack transferCallBack;
    private List<NewAdInfo.DataBean> dataBeans;
    private int adIndex = 0;
    private String adType;//广告的类型
    public ObvaDexAD obvaDexAd;
    ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;

    private NewAdInfo.DataBean dataBean;
    private String extraInfo;
    private DnAdNative cacheAdNative;

    @Override
    public void excute(String actionName, Object objData) {
        LogUtils2.logDebug("执行MTG激励视频广告 preload  :" + System.currentTimeMillis());
        try {
            params = (Object[]) objData;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            // Slot 4 must hold an Integer; any other type throws ClassCastException, which is
            // reported through the catch with code 10015.
            adIndex = (Integer) params[4];
            // A bad index throws before transferCallBack is assigned, so on a fresh instance the
            // catch dispatches events without calling the transfer callback.
            dataBean = dataBeans.get(adIndex);
            cacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            adType = (String) params[6];
            cacheAdNative = (DnAdNative) params[7];
            extraInfo = dataBean.getExtra_info();
            MintegralRewardVideo cache = new MintegralRewardVideo();
            // Everything after setup happens in this callback; once loadRewardVideo returns,
            // excute does nothing more.
            cache.loadRewardVideo(activity,obvaDexAd,dataBean,adType, cacheAdNative, cacheListener, new DnCacheCallBack() {
                @Override
                public void fail(String msg) {
                    try {
                        if (transferCallBack != null) {
                            // Load failures use code 10001, while setup exceptions below use
                            // 10015.
                            transferCallBack.onErrorRewardVideoCache(dataBeans, adIndex, 10001, msg, adType, obvaDexAd.getPositionid(),
                                cacheListener, cacheAdNative);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void success() {
                    LogUtils2.logDebugIf(true, "MTG激励视频缓存成功!");

                }
            });
        } catch (Throwable e) {
            // The stack trace serves as the transfer-callback message and as the text of both
            // dispatched events.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("MTGRewardVideoCache:" + stackTrace);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideoCache(dataBeans, adIndex, 10015, stackTrace, adType, obvaDexAd.getPositionid(),
                        cacheListener, cacheAdNative);
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            //派发事件
            dispatchRewardAd(activity, "rade", obvaDexAd, dataBean, "10015", stackTrace, adType, extraInfo);
            // 'adep' is sent with a null ad and entry, so only the code, stack trace, ad type and
            // extra info go with it.
            dispatchRewardAd(activity, "adep", null, null, "10015", stackTrace, adType, extraInfo);
        }
    }
}
