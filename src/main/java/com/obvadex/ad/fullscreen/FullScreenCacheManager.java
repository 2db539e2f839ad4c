/*
 * Keeps one shared in-memory map from a DnAdNative to a CacheEntry that bundles a loaded
 * full-screen video ad with its manager, listener, ad record and extra info, so the same
 * DnAdNative can store, check, fetch and drop the entry.
 */
package com.obvadex.ad.fullscreen;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.HashMap;

public class FullScreenCacheManager {

    private HashMap<DnAdNative, CacheEntry> cacheMap = new HashMap<>();

    public static FullScreenCacheManager getInstance() {
        return FullScreenCacheManager.InstanceHolder.INSTANCE;
    }

    public boolean isCached(DnAdNative adNative) {
        return cacheMap.containsKey(adNative);
    }

    public void evict(DnAdNative adNative) {
        cacheMap.remove(adNative);
    }

    private FullScreenCacheManager() {

    }

    /**
     * Caching again under an equal key replaces the earlier entry.
     */
    public void cacheEntry(DnAdNative adNative, CacheEntry entry) {
        cacheMap.put(adNative, entry);
    }

    /**
     * Returns null when nothing is stored for this key.
     */
    public CacheEntry getCachedEntry(DnAdNative adNative) {
        return cacheMap.get(adNative);
    }

    public static class CacheEntry {

        public KsFullScreenVideoAd ksAd;

        public KsFullScreenAdManager task;

        public ObvaDexAdNative.FullSreenVideoListener listener;

        public NewAdInfo.DataBean ad;

        public String extraInfo;

    }

    private static class InstanceHolder {
        static final FullScreenCacheManager INSTANCE = new FullScreenCacheManager();
    }

}
