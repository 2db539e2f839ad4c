/*
 * Forwards feed ad events to BiReporter through ObvaDexDispatcher and writes feed BI log lines
 * through LogUtils.logEvent, so that both run on the main thread. The two methods follow one
 * pattern. When AppInfoHelper reports the main thread, the work runs inline; otherwise the same
 * work is wrapped in a Runnable and posted to the SDK-wide main handler taken from AdSdkConfig.
 */
package com.obvadex.ad.callback;

import android.content.Context;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.dispatch.BiReporter;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * Delivers feed events on the main thread, posting to the main handler when called from elsewhere.
 */
public abstract class FeedEventDispatcher {
    /**
     * Packs the eight arguments plus a trailing Integer 4 into one array for BiReporter. The
     * posted Runnable captures the same values, so both paths build identical arrays.
     */
    public void dispatchFeedEvent(Context context, String type, ObvaDexAD info, NewAdInfo.DataBean dataBean
            , String thirdrequestid, String usertype, String adsID, String tagID) {
        if (AppInfoHelper.isMainThread()) {
            ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type
                    , info, dataBean, thirdrequestid, usertype, adsID, tagID, Integer.valueOf(4)});
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type
                            , info, dataBean, thirdrequestid, usertype, adsID, tagID, Integer.valueOf(4)});
                }
            });
        }
    }

    /**
     * Builds a label from a fixed prefix, then type, then a fixed feed-template suffix, and logs
     * it with eventType and the position id. A null info logs nothing on either path; on the
     * posted path that check is made when the Runnable runs.
     */
    public void reportFeedBI(String type, String eventType, ObvaDexAD info, String thirdrequestid, String usertype) {
        if (AppInfoHelper.isMainThread()) {
            if (info != null) {
                LogUtils.logEvent("BI上报:" + type + "信息流模板", eventType,
                        info.getPositionid(), thirdrequestid, usertype);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (info != null) {
                        LogUtils.logEvent("BI上报:" + type + "信息流模板", eventType,
                                info.getPositionid(), thirdrequestid, usertype);
                    }
                }
            });
        }
    }
}
