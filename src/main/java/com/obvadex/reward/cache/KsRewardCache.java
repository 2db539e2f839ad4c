/*
 * Stores one Entry per DnAdNative key in a single shared instance, so a loaded reward video can be
 * retrieved again by its key. A second put for the same key replaces the first, get yields null
 * for an absent key, and remove drops it.
 */
package com.obvadex.reward.cache;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.HashMap;

public class KsRewardCache {

    /**
     * 临时保存数据
     */
    public static class Entry {

        public KsRewardVideoAd ad;
        public ObvaDexAdNative.RewardVideoAdCacheListener listener;
        public NewAdInfo.DataBean bean;
        public KsRewardVideoCacheLoader adapter;
        public String source;
    }

    private HashMap<DnAdNative, Entry> entries = new HashMap<>();

    public static KsRewardCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean contains(DnAdNative key) {
        return entries.containsKey(key);
    }

    public void remove(DnAdNative key) {
        entries.remove(key);
    }

    private KsRewardCache() {
    }

    public void put(DnAdNative key, Entry value) {
        entries.put(key, value);
    }

    public Entry get(DnAdNative dnAdNative) {
        return entries.get(dnAdNative);
    }

    /**
     * The instance is built only when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        static final KsRewardCache INSTANCE = new KsRewardCache();
    }
}
