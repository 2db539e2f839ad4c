package com.obvadex.ad.callback;

import android.content.Context;
import android.view.View;

import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.dispatch.BiReporter;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;

/**
 * Base of the banner loaders: BI events (ad place 8), the local event log, and the banner
 * listener's callbacks, all on the main thread. A null listener is skipped.
 */
public abstract class BannerEvent implements IEvent {

    public void dispatchBannerEvent(Context context, String type, ObvaDexAD ad, NewAdInfo.DataBean dataBean,
                                    String code, String msg, String reqId, String extend) {
        DrawEvent.onMain(() -> ObvaDexDispatcher.dispatcher(BiReporter.class,
                new Object[]{context, type, ad, dataBean, code, msg, reqId, extend, 8}));
    }

    public void reportBannerBi(String vendor, String reqId, ObvaDexAD ad, String act, String msg) {
        DrawEvent.onMain(() -> {
            if (ad != null) {
                LogUtils.logEvent("BI上报:" + vendor + "Banner", reqId, ad.getPositionid(), act, msg);
            }
        });
    }

    public void notifyClicked(ObvaDexAdNative.ObvaDexBannerADListener listener) {
        DrawEvent.onMain(() -> {
            if (listener != null) listener.onADClicked();
        });
    }

    public void notifyClosed(ObvaDexAdNative.ObvaDexBannerADListener listener) {
        DrawEvent.onMain(() -> {
            if (listener != null) listener.onADClosed();
        });
    }

    public void notifyExposure(ObvaDexAdNative.ObvaDexBannerADListener listener) {
        DrawEvent.onMain(() -> {
            if (listener != null) listener.onADExposure();
        });
    }

    public void notifyShowAd(ObvaDexAdNative.ObvaDexBannerADListener listener) {
        DrawEvent.onMain(() -> {
            if (listener != null) listener.showAd();
        });
    }

    public void notifyRenderSuccess(View view, ObvaDexAdNative.ObvaDexBannerADListener listener) {
        DrawEvent.onMain(() -> {
            if (listener != null) listener.onRenderSuccess(view);
        });
    }

    public void notifyAdError(String msg, ObvaDexAdNative.ObvaDexBannerADListener listener) {
        DrawEvent.onMain(() -> {
            if (listener != null) listener.onAdError(msg);
        });
    }
}
