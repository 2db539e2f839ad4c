/*
 * Receives the result of a reward video load for one adNative and turns it into a cache entry or a
 * failure. On success it fills the prepared entry with the first ad and the loader, stores it in
 * KsRewardCache, marks the adNative true in successMap, attaches a KsRewardInteractionListener
 * built from this object, and notifies both the cache callback and the entry's listener. Failures
 * call callback.fail. Each outcome is reported through dispatchLoad and reportPreload with the tag
 * rads or rade.
 */
package com.obvadex.reward.cache;

import android.app.Activity;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

/**
 * 快手激励视频广告缓存加载回调。
 */
class KsRewardLoadListener implements KsLoadManager.RewardVideoAdListener {

    /**
     * These fields are read later by the interaction listener; bean and source serve as fallbacks
     * when no cached entry exists.
     */
    final KsRewardVideoCacheLoader cacheLoader;
    final DnAdNative adNative;
    final DnCacheCallBack callback;
    final Activity activity;
    final ObvaDexAD ad;
    final NewAdInfo.DataBean bean;
    final String source;
    final KsRewardCache.Entry entry;

    KsRewardLoadListener(KsRewardVideoCacheLoader cacheLoader, DnAdNative adNative, DnCacheCallBack callback, Activity activity, ObvaDexAD ad, NewAdInfo.DataBean bean, String source, KsRewardCache.Entry entry) {
        this.cacheLoader = cacheLoader;
        this.adNative = adNative;
        this.callback = callback;
        this.activity = activity;
        this.ad = ad;
        this.bean = bean;
        this.source = source;
        this.entry = entry;
    }

    @Override
    public void onError(int i, String s) {

        LogUtils2.logDebug("快手激励视频广告 onAdError："+s);
        // An error for a key that is already cached is routed by successMap and then clears that
        // entry, just as a play error does.
        if(KsRewardCache.getInstance().contains(adNative)){
            KsRewardCache.Entry entry = KsRewardCache.getInstance().get(adNative);
            // A true value means an earlier load succeeded, so the entry's listener gets the
            // error; false or no value fails the cache callback.
            if (cacheLoader.successMap.size() > 0 && cacheLoader.successMap.get(adNative) != null) {
                //调用onError、fail
                if (cacheLoader.successMap.get(adNative)) {
                    entry.listener.onError(i,s);
                } else {
                    callback.fail(s);
                }
            } else {
                callback.fail(s);
            }
            cacheLoader.dispatchLoad(activity,"rade",adNative.obvaDexAD,entry.bean,"10001",""+s,entry.source,entry.bean.getExtra_info());
            cacheLoader.reportPreload("快手",entry.source,adNative.obvaDexAD,"rade",s);
            KsRewardCache.getInstance().remove(adNative);
            cacheLoader.finishEntry(adNative, entry);
            return;
        }

        // With nothing cached, the load-time ad, bean and source are reported and the prepared
        // entry goes to finishEntry.
        callback.fail(s);
        cacheLoader.dispatchLoad(activity,"rade",ad,bean,"10001",""+s,source,bean.getExtra_info());
        cacheLoader.reportPreload("快手",source,adNative.obvaDexAD,"rade",s);
        cacheLoader.finishEntry(adNative, entry);
    }

    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        LogUtils2.logDebug("快手激励视频广告 Cache onRewardVideoAdLoad！");
        // Only the first ad in the list is used; a null or empty list, a null first ad, or one
        // whose isAdEnable is false all fail with the same message.
        if (list!=null && list.size()>0) {
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            if (ksRewardVideoAd==null || !ksRewardVideoAd.isAdEnable()) {
                callback.fail("激励视频广告缓存失败！");
                cacheLoader.dispatchLoad(activity,"rade",ad,bean,"10001","list 为null",source,bean.getExtra_info());
                cacheLoader.reportPreload("快手",source,adNative.obvaDexAD,"rade","");
                return;
            }
            // The entry is completed before it is put, since the interaction callbacks read its
            // listener, bean and source from the cache.
            entry.ad = ksRewardVideoAd;
            entry.adapter = cacheLoader;
            KsRewardCache.getInstance().put(adNative, entry);
            callback.success();

            // Marks this adNative with "KS" in the shared tag map.
            AdSdkConfig.adNativeTagMap.put(adNative,"KS");

            cacheLoader.successMap.put(adNative, true);//广告成功了保存为true
            // The interaction listener receives this object, so playback callbacks use the same
            // key, loader and callback.
            entry.ad.setRewardAdInteractionListener(new KsRewardInteractionListener(KsRewardLoadListener.this));
            // Both load and cached notices fire at once, because the ad is already in the cache.
            entry.listener.onADLoad();
            entry.listener.onVideoCached();
            cacheLoader.dispatchLoad(activity,"rads",adNative.obvaDexAD,entry.bean,"","",entry.source,entry.bean.getExtra_info());
            cacheLoader.reportPreload("快手",entry.source,adNative.obvaDexAD,"rads","");

            return;
        }else{
            callback.fail("激励视频广告缓存失败！");
            cacheLoader.dispatchLoad(activity,"rade",ad,bean,"10001","list 为null",source,bean.getExtra_info());
            cacheLoader.reportPreload("快手",source,adNative.obvaDexAD,"rade","");
            return;
        }
    }
}
