package com.obvadex.reward.cache;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.dispatch.BiReporter;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * 在主线程上分发广告事件上报
 */
public class AdLoadDispatcher {

    /**
     * Sends the report through ObvaDexDispatcher on the main thread. On the main thread it runs at
     * once. Otherwise it is posted to mainHandler, so an off-thread call returns before the report
     * is sent.
     */
    public void dispatchLoad(final Context context, final String type, final ObvaDexAD obvaDexAD, final NewAdInfo.DataBean dataBean, final String code, final String msg, final String fromTag, final String extraInfo) {
        if (AppInfoHelper.isMainThread()) {
            ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type, obvaDexAD, dataBean, code, msg, fromTag, extraInfo, 2});
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type, obvaDexAD, dataBean, code, msg, fromTag, extraInfo, 2});
                }
            });
        }
    }

    /**
     * Logs a preload event on the main thread. A null obvaDexAD logs nothing on either path.
     */
    public void reportPreload(final String channel, final String type, final ObvaDexAD obvaDexAD, final String event, final String extra) {
        if (AppInfoHelper.isMainThread()) {
            if (obvaDexAD != null) {
                LogUtils.logEvent("BI上报:" + channel + "激励视频预加载", type, obvaDexAD.getPositionid(), event, extra);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (obvaDexAD != null) {
                        LogUtils.logEvent("BI上报:" + channel + "激励视频预加载", type, obvaDexAD.getPositionid(), event, extra);
                    }
                }
            });
        }
    }
}
