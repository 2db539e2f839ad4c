package com.obvadex.admediation.interfaces;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.obvadex.b.start.DnAdNative;

import java.util.List;

/**
 * What a network loader reports back to the waterfall: a failure at position pos (the waterfall
 * then tries pos + 1), or one ad of a multi-ad feed or template request.
 */
public interface DnAdTransferCallBack {
    void onErrorSplash(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId, String shield);

    void onErrorBanner(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId, String shield);

    void onErrorRewardVideo(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId, String shield);

    void onErrorInterstitial(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId, String shield);

    void onErrorInformation(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId);

    void onErrorTemplate(List<NewAdInfo.DataBean> list, int pos, String msg, String adId, String shield);

    void onErrorDrawFeed(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId, String shield, ObvaDexAdNative.DrawFeedAdListener listener);

    void onErrorFullScreen(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId, String shield, ObvaDexAdNative.FullSreenVideoListener listener, DnAdNative dnAdNative);

    void onErrorRewardVideoCache(List<NewAdInfo.DataBean> list, int pos, int code, String msg, String adId, String shield, ObvaDexAdNative.RewardVideoAdCacheListener listener, DnAdNative dnAdNative);

    void onFeedError(int code, String msg);

    void onFeedScuccess(ObvaDexAdNativeData data);

    void onTemplateExpressError(int code, String msg);

    void onTemplateExpressScuccess(ObvaDexNativeExpressAd ad);
}
