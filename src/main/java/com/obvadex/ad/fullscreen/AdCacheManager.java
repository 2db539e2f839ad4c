/*
 * A single shared map from DnAdNative keys to CacheEntry records, each bundling a TT full-screen
 * video ad with its listener, data bean, extra info string and FullScreenVideoManager. It is a
 * plain HashMap: put on an existing key replaces that key's entry, and get on an absent key
 * returns null.
 */
package com.obvadex.ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;

public class AdCacheManager {
    /**
     * 内部类方式初始化单例
     */
    private static class InstanceHolder {
        /**
         * The JVM builds this once, when InstanceHolder is first initialized by the first
         * getInstance call.
         */
        final static AdCacheManager INSTANCE = new AdCacheManager();
    }

    public static class CacheEntry {
        public TTFullScreenVideoAd ad;
        public ObvaDexAdNative.FullSreenVideoListener listener;
        public NewAdInfo.DataBean dataBean;
        public String extraInfo;
        public FullScreenVideoManager manager;
    }

    private HashMap<DnAdNative, CacheEntry> entries = new HashMap<>();

    private AdCacheManager() {

    }

    public static AdCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void put(DnAdNative key, CacheEntry entry) {
        entries.put(key, entry);
    }

    public CacheEntry get(DnAdNative key) {
        return entries.get(key);
    }

    public boolean contains(DnAdNative key) {
        return entries.containsKey(key);
    }

    public void remove(DnAdNative key) {
        entries.remove(key);
    }

}
