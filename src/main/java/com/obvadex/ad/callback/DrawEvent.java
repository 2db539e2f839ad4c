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
 * Base of the draw-feed ads: BI events (ad place 6) and the local event log, both run on the
 * main thread.
 */
public abstract class DrawEvent {

    public void dispatchDrawEvent(Context context, String type, ObvaDexAD ad, NewAdInfo.DataBean dataBean,
                                  String code, String msg, String reqId, String extend) {
        onMain(() -> ObvaDexDispatcher.dispatcher(BiReporter.class,
                new Object[]{context, type, ad, dataBean, code, msg, reqId, extend, 6}));
    }

    public void reportDrawBi(String vendor, String reqId, ObvaDexAD ad, String act, String msg) {
        onMain(() -> {
            if (ad != null) {
                LogUtils.logEvent("BI上报:" + vendor + "Draw信息流", reqId, ad.getPositionid(), act, msg);
            }
        });
    }

    static void onMain(Runnable runnable) {
        if (AppInfoHelper.isMainThread()) {
            runnable.run();
        } else {
            AdSdkConfig.getInstance().mainHandler.post(runnable);
        }
    }
}
