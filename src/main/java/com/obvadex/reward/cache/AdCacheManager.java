/*
 * Keeps one process-wide map from each DnAdNative key to the CacheEntry holding its reward video
 * state. Callers check, store, read and drop entries by key, and these calls read and write the
 * shared HashMap directly.
 */
package com.obvadex.reward.cache;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;

/**
 * 激励视频缓存
 */
public class AdCacheManager {

    /**
     * Keys are matched through DnAdNative's equals and hashCode, and a second put for the same key
     * replaces the earlier entry.
     */
    private HashMap<DnAdNative, CacheEntry> cache = new HashMap<>();

    private AdCacheManager() {
    }

    public static AdCacheManager getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isCached(DnAdNative newsNative) {
        return cache.containsKey(newsNative);
    }

    public void putCache(DnAdNative newsNative, CacheEntry entry) {
        cache.put(newsNative, entry);
    }

    public void removeCache(DnAdNative newsNative) {
         cache.remove(newsNative);
    }

    public CacheEntry getCache(DnAdNative newsNative) {
        return cache.get(newsNative);
    }

    /**
     * The JVM builds the instance when this holder class is first initialized, which happens on
     * the first getInstance call.
     */
    private static class SingletonHolder {
        static final AdCacheManager instance = new AdCacheManager();
    }

    /**
     * A new entry starts with both flags false and every reference null until the caller fills it.
     */
    public static class CacheEntry {
        public TTRewardVideoAd ttRewardVideoAd;
        public RewardVideoAdLoader adWrapper;
        public ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;
        public NewAdInfo.DataBean adData;
        public boolean loaded = false;
        public boolean hasPlayed = false;
        public String requestId;
    }
}
