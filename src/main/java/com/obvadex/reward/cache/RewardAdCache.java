/*
 * Keeps one CacheEntry per DnAdNative in a process-wide singleton, which the holder class creates
 * on the first getInstance call. putAd replaces any entry stored under an equal key, and getAd
 * returns null when none is stored.
 */
package com.obvadex.reward.cache;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import java.util.HashMap;

/**
 * DES:激励视频缓存
 */
public class RewardAdCache {

    /**
     * Keys are matched through the equals and hashCode of DnAdNative, so two distinct requests
     * compare as the same slot only if DnAdNative defines them equal.
     */
    private HashMap<DnAdNative, CacheEntry> adCache = new HashMap<>();

    public static RewardAdCache getInstance() {
        return RewardAdCache.SingletonHolder.INSTANCE;
    }
    public boolean containsAd(DnAdNative key) {
        return adCache.containsKey(key);
    }
    public void removeAd(DnAdNative key) {
        adCache.remove(key);
    }
    private RewardAdCache() {

    }

    private static class SingletonHolder {
        static final RewardAdCache INSTANCE = new RewardAdCache();
    }

    public void putAd(DnAdNative key, CacheEntry mEntry) {
        adCache.put(key, mEntry);

    }

    public CacheEntry getAd(DnAdNative key) {
        return adCache.get(key);
    }

    /**
     * This is a plain holder with public fields; nothing in this class fills or reads them.
     */
    public static class CacheEntry {
        /**
         * 请求的原始数据
         */
        public NewAdInfo.DataBean bean;

        public SigMobRewardVideoAdapter adConfig;

        public String requestId;

        public ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;
        // sigmob sdk 激励视频对象
        public WindRewardedVideoAd rewardVideoAd;
        public WindRewardAdRequest adRequest;
    }
}
