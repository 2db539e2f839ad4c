/*
 * Relays playback events of a loaded reward video ad to the listener of its cached entry and
 * reports each event. Every callback first looks up the load listener's adNative in KsRewardCache;
 * only when it is there does it read the entry's listener, bean and source, fire the matching
 * listener method, and call dispatchLoad and reportPreload with an event tag (ckads, adclose,
 * adreward, exadvs, exads or rade). Close and play error remove the entry and call finishEntry, so
 * later callbacks for that adNative find nothing; only play error still reports when nothing is
 * cached.
 */
package com.obvadex.reward.cache;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * 快手激励视频广告播放回调，转发给缓存的监听并上报事件。
 */
class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener{

    /**
     * Supplies the cache key (adNative), the loader, the activity, the cache callback and the
     * load-time fallbacks that every callback here reads.
     */
    final KsRewardLoadListener loadListener;

    KsRewardInteractionListener(KsRewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        LogUtils2.logDebug("快手激励视频广告 onAdClicked");
        // Without a cached entry the click is neither forwarded nor reported.
        if (KsRewardCache.getInstance().contains(loadListener.adNative)) {
            KsRewardCache.Entry  entry = KsRewardCache.getInstance().get(loadListener.adNative);
            entry.listener.onAdVideoBarClick();
            // Empty strings fill the code and message slots, which only the error paths set.
            loadListener.cacheLoader.dispatchLoad(loadListener.activity,"ckads",loadListener.adNative.obvaDexAD,entry.bean,"","",entry.source,entry.bean.getExtra_info());
            loadListener.cacheLoader.reportPreload("快手",entry.source,loadListener.adNative.obvaDexAD,"ckads","");
        }
    }

    @Override
    public void onPageDismiss() {
        LogUtils2.logDebug("快手激励视频广告 onAdClose");
        if (KsRewardCache.getInstance().contains(loadListener.adNative)) {
            KsRewardCache.Entry entry = KsRewardCache.getInstance().get(loadListener.adNative);
            entry.listener.onAdClose();
            loadListener.cacheLoader.dispatchLoad(loadListener.activity,"adclose",loadListener.adNative.obvaDexAD,entry.bean,"","",entry.source,entry.bean.getExtra_info());
            loadListener.cacheLoader.reportPreload("快手",entry.source,loadListener.adNative.obvaDexAD,"adclose","");

            // Removal comes after the close is forwarded and reported, since those calls still
            // read the entry; afterwards contains fails, so any later callback for this ad does
            // nothing.
            KsRewardCache.getInstance().remove(loadListener.adNative);
            loadListener.cacheLoader.finishEntry(loadListener.adNative,entry);
        }
    }

    @Override
    public void onRewardVerify() {
        LogUtils2.logDebug("快手激励视频广告 onRewardVerify");
        if (KsRewardCache.getInstance().contains(loadListener.adNative)) {
            KsRewardCache.Entry  entry = KsRewardCache.getInstance().get(loadListener.adNative);
            // The entry's source is stored in the shared config before the reward is reported, so
            // code reading appListCache afterwards sees the source of the ad that granted it.
            AdSdkConfig.getInstance().appListCache = entry.source;
            // The position id comes from the load-time ad, not from the cached entry.
            HttpReporter.reportRewardVideo(entry.source,loadListener.ad.getPositionid());
            loadListener.cacheLoader.dispatchLoad(loadListener.activity,"adreward",loadListener.adNative.obvaDexAD,entry.bean,"","",entry.source,entry.bean.getExtra_info());
            // The reward is always passed on as verified.
            entry.listener.onRewardVerify(true);
            loadListener.cacheLoader.reportPreload("快手",entry.source,loadListener.adNative.obvaDexAD,"adreward","");
        }
    }

    @Override
    public void onVideoPlayEnd() {
        LogUtils2.logDebug("快手激励视频广告 onVideoComplete");
        if (KsRewardCache.getInstance().contains(loadListener.adNative)) {
            KsRewardCache.Entry  entry = KsRewardCache.getInstance().get(loadListener.adNative);
            entry.listener.onVideoComplete();
            loadListener.cacheLoader.dispatchLoad(loadListener.activity,"exadvs",loadListener.adNative.obvaDexAD,entry.bean,"","",entry.source,entry.bean.getExtra_info());
            loadListener.cacheLoader.reportPreload("快手",entry.source,loadListener.adNative.obvaDexAD,"exadvs","");
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        LogUtils2.logDebug("快手激励视频广告 onAdError："+extra);
        if(KsRewardCache.getInstance().contains(loadListener.adNative)){
            KsRewardCache.Entry entry = KsRewardCache.getInstance().get(loadListener.adNative);
            // successMap holds true once onRewardVideoAdLoad has cached this ad, so a play error
            // after a successful load goes to entry.listener.onError(code, extra); false or no
            // value fails the cache callback instead.
            if (loadListener.cacheLoader.successMap.size() > 0 && loadListener.cacheLoader.successMap.get(loadListener.adNative) != null) {
                //调用onError、fail
                if (loadListener.cacheLoader.successMap.get(loadListener.adNative)) {
                    entry.listener.onError(code,""+extra);
                } else {
                    loadListener.callback.fail(""+extra);
                }
            } else {
                loadListener.callback.fail(""+extra);
            }
            // The fixed code "10001" is reported, with the player's extra code as the detail.
            loadListener.cacheLoader.dispatchLoad(loadListener.activity,"rade",loadListener.adNative.obvaDexAD,entry.bean,"10001",extra+"",entry.source,entry.bean.getExtra_info());
            loadListener.cacheLoader.reportPreload("快手",entry.source,loadListener.adNative.obvaDexAD,"rade","");
            // After reporting, the entry leaves the cache and finishEntry receives the cached
            // entry, matching the close path.
            KsRewardCache.getInstance().remove(loadListener.adNative);
            loadListener.cacheLoader.finishEntry(loadListener.adNative, entry);
            return;
        }

        // There is no cached entry, so the load-time source and entry are used instead. This case
        // is reported as "rade".
        loadListener.callback.fail(""+extra);
        // Here the load listener's bean, source and entry replace the cached ones, and nothing is
        // removed because nothing was found in the cache.
        loadListener.cacheLoader.dispatchLoad(loadListener.activity,"rade",loadListener.adNative.obvaDexAD,loadListener.entry.bean,"10001",extra+"",loadListener.source,loadListener.entry.bean.getExtra_info());
        loadListener.cacheLoader.reportPreload("快手",loadListener.source,loadListener.adNative.obvaDexAD,"rade","");
        loadListener.cacheLoader.finishEntry(loadListener.adNative, loadListener.entry);


    }

    @Override
    public void onVideoPlayStart() {
        LogUtils2.logDebug("快手激励视频广告 onAdShow");
        // The SDK's play start is forwarded as onAdShow and reported as exads.
        if (KsRewardCache.getInstance().contains(loadListener.adNative)) {
            KsRewardCache.Entry  entry = KsRewardCache.getInstance().get(loadListener.adNative);
            entry.listener.onAdShow();
            loadListener.cacheLoader.dispatchLoad(loadListener.activity,"exads",loadListener.adNative.obvaDexAD,entry.bean,"","",entry.source,entry.bean.getExtra_info());
            loadListener.cacheLoader.reportPreload("快手",entry.source,loadListener.adNative.obvaDexAD,"exads","");
        }
    }
}
