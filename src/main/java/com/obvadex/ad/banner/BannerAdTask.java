/*
 * Runs one banner ad request step for a mediation chain. It unpacks a positional parameter array
 * supplied by the caller, picks the ad entry at the given index, and reports a "radac" event
 * through the inherited dispatcher. On failure it hands control back through the transfer callback
 * with code 10002, so the caller can move on, and reports "rade".
 */
package com.obvadex.ad.banner;

import android.app.Activity;

import com.obvadex.ad.callback.BannerEvent;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.List;

public class BannerAdTask extends BannerEvent {
    private Object[] params;
    private String requestId;
    private DnAdTransferCallBack transferCallback;
    private Activity activity;
    private List<NewAdInfo.DataBean> adDataList = new ArrayList<>();
    private String extraInfo = "";
    private int position;
    private NewAdInfo.DataBean adData;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.ObvaDexBannerADListener bannerListener;

    @Override
    public void excute(String key, Object value) {
        LogUtils2.logDebug("执行百度Banner广告:" + System.currentTimeMillis());
        // Everything, including the casts and the list lookup by index, is inside the try, so a
        // wrongly shaped array or an index past the end lands in the catch.
        try {
            // params: activity, ad, ad list, listener, index, transfer callback, request id
            params = (Object[]) value;
            requestId = (String) params[6];
            position = (int) params[4];
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adDataList = (List<NewAdInfo.DataBean>) params[2];
            transferCallback = (DnAdTransferCallBack) params[5];
            bannerListener = (ObvaDexAdNative.ObvaDexBannerADListener) params[3];
            adData = adDataList.get(position);
            extraInfo = adData.getExtra_info();
            dispatchBannerEvent(activity, "radac", obvaDexAd,
                    adData, "", "", requestId, extraInfo);
            LogUtils.logWithTimestamp("BD Banner:"+obvaDexAd.getPositionid()+":"+"radac");
        } catch (Throwable c) {
            c.printStackTrace();
            LogUtils2.logError("百度Banner广告 异常: " + c.getMessage());
            // Failure goes to the transfer callback first, then the "rade" event is dispatched
            // with the same code and message.
            transferCallback.onErrorBanner(adDataList, position, 10002,
                    "获取Banner广告广告发生了错误!", requestId, extraInfo);
            dispatchBannerEvent(activity, "rade", obvaDexAd,
                    adData, "10002", "获取Banner广告广告发生了错误!", requestId, extraInfo);
        }
    }
}
