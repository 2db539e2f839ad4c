package com.obvadex.ad.callback;

import android.app.Activity;
import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

/**
 * Base of the full-screen video managers, which are called directly (load, then show by the
 * DnAdNative they cached under) rather than dispatched. Events are reported as the full-screen
 * bases report them.
 */
public abstract class FullScreenVideoEvent extends FullScreenVideoEventBase {

    public void dispatchVideoEvent(Context context, String type, ObvaDexAD ad, NewAdInfo.DataBean dataBean,
                                   String code, String msg, String reqId, String extend) {
        dispatchAd(context, type, ad, dataBean, code, msg, reqId, extend);
    }

    /** TT manager's load into its cache. */
    public void loadFullScreenVideo(Activity activity, ObvaDexAD ad, NewAdInfo.DataBean dataBean, String reqId, DnAdNative dnAdNative,
                                    ObvaDexAdNative.FullSreenVideoListener listener, DnCacheCallBack callBack) {
    }

    public void showFullScreenVideo(Activity activity, DnAdNative dnAdNative) {
    }

    /** KS manager's load into its cache. */
    public void loadAd(Activity activity, ObvaDexAD ad, NewAdInfo.DataBean dataBean, String reqId, DnAdNative dnAdNative,
                       ObvaDexAdNative.FullSreenVideoListener listener, DnCacheCallBack callBack) {
    }

    public void showAd(Activity activity, DnAdNative dnAdNative) {
    }

    @Override
    public void excute(String type, Object value) {
    }
}
