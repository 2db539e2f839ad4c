/*
 * Holds the ZkRewardLoader state for each DnAdNative key in a single shared instance:
 * ZkRewardLoader.loadAd puts an entry, its SDK callbacks and showAd look it up, and close or error
 * removes it. A repeated put for a key replaces the older entry, and get returns null for an
 * absent key.
 */
package com.obvadex.reward.cache;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.zkad.managers.ZKAdNative;

import java.util.HashMap;

public class ZkRewardCache {

    /**
     * 临时保存数据
     */
    public static class Entry {

        public ZKAdNative adNative;
        public ObvaDexAdNative.RewardVideoAdCacheListener listener;
        public NewAdInfo.DataBean bean;
        public ZkRewardLoader adapter;
        public String source;
    }

    private HashMap<DnAdNative, Entry> entries = new HashMap<>();

    public static ZkRewardCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean contains(DnAdNative key) {
        return entries.containsKey(key);
    }

    public void remove(DnAdNative key) {
        entries.remove(key);
    }

    private ZkRewardCache() {
    }

    public void put(DnAdNative key, Entry value) {
        entries.put(key, value);
    }

    public Entry get(DnAdNative dnAdNative) {
        return entries.get(dnAdNative);
    }

    private static class SingletonHolder {
        static final ZkRewardCache INSTANCE = new ZkRewardCache();
    }
}
