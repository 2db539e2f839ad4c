/*
 * Unpacks a positional argument array, takes the ad at the given index from the ad list and starts
 * a KsFullScreenAdManager load for it. A cache failure reported through the DnCacheCallBack goes
 * to the transfer callback with code 10001 and is reported as "rade", while a cache success is
 * only logged. The "radac" event is dispatched and reported as soon as loadAd returns, not from
 * the success callback. Any throwable while unpacking or starting the load goes to the transfer
 * callback as 10017, followed by "rade" and "adep" events.
 */
package com.obvadex.ad.fullscreen;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.ad.callback.FullScreenVideoEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;

import java.util.List;

public class FullScreenVideoTask extends FullScreenVideoEventBase {

    private Activity activity;

    private ObvaDexAD obvaDexAd;

    private Object[] params;

    private NewAdInfo.DataBean ad;

    private ObvaDexAdNative.FullSreenVideoListener listener;

    private List<NewAdInfo.DataBean> ads;

    private int index;

    private DnAdTransferCallBack transferCallBack;

    private String sceneId;

    private DnAdNative adNative;

    private String extraInfo;

    /**
     * arg must be an Object[] of at least eight elements in this order: activity, ObvaDexAD, ad
     * list, listener, index, transfer callback, scene id, DnAdNative. A bad cast or a short array
     * lands in the catch as error 10017.
     */
    @Override
    public void excute(String cmd, Object arg) {
        LogUtils2.logDebug("执行快手全屏视频广告:" + System.currentTimeMillis());
        try {
            params = (Object[]) arg;
            activity = (Activity) params[0];

            obvaDexAd = (ObvaDexAD) params[1];


            ads = (List<NewAdInfo.DataBean>) params[2];

            listener = (ObvaDexAdNative.FullSreenVideoListener) params[3];

            index = (int) params[4];

            transferCallBack = (DnAdTransferCallBack) params[5];
            sceneId = (String) params[6];
            adNative = (DnAdNative) params[7];
            // An index outside the list throws here and ends in the 10017 path.
            ad = ads.get(index);
            extraInfo = ad.getExtra_info();
            KsFullScreenAdManager ksFullScreenAdManager = new KsFullScreenAdManager();
            ksFullScreenAdManager.loadAd(activity, obvaDexAd, ad, sceneId, adNative, listener, new DnCacheCallBack() {
                @Override
                public void fail(String msg) {
                    LogUtils2.logDebugIf(true, "快手全屏视频广告 缓存失败:" + msg);
                    try {
                        // Wrapped so that a throw from the transfer callback does not skip the
                        // "rade" report below.
                        transferCallBack.onErrorFullScreen(ads, index, 10001, msg, sceneId, obvaDexAd.getPositionid(), listener, adNative);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    reportFullScreenVideoBi("快手", sceneId, obvaDexAd, "rade", msg);
                }

                @Override
                public void success() {
                    LogUtils2.logDebugIf(true, "快手全屏视频广告 缓存成功！");
                }
            });
            dispatchAd(activity,"radac",obvaDexAd,ad,"","",sceneId,extraInfo);
            reportFullScreenVideoBi("快手", sceneId, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            LogUtils2.logWarn("快手全屏视频广告 异常:" + StorageUtils.getStackTrace(e));
            // transferCallBack stays null when the failure came before params[5] was read, for
            // example when arg is not an Object[]; then only the events below are sent.
            if (transferCallBack != null) {
                transferCallBack.onErrorFullScreen(ads, index, 10017, "获取广告发生了异常错误！", sceneId, obvaDexAd.getPositionid(), listener, adNative);
            }
            // Fields that were not yet assigned when the exception hit are passed on as they
            // stand, possibly null or left over from an earlier call.
            dispatchAd(activity,"rade",obvaDexAd,ad,"10017","获取广告发生了异常错误！",sceneId,extraInfo);
            dispatchAd(activity,"adep",null,null,"10017","获取广告发生了异常错误！",sceneId,extraInfo);
        }
    }
}
