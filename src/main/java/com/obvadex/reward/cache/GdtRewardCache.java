/*
 * Maps each DnAdNative key to one Entry inside a single shared instance, so a reward video can be
 * found again by its key. put overwrites any entry already stored for the key, get returns null
 * for a missing key, and remove deletes it.
 */
package com.obvadex.reward.cache;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.HashMap;

public class GdtRewardCache {

    /**
     * 临时保存数据
     */
    public static class Entry {
        public GdtRewardVideoCache adapter;
        public RewardVideoAD ad;
        public ObvaDexAdNative.RewardVideoAdCacheListener listener;
        public NewAdInfo.DataBean bean;
        public String source;
    }

    private HashMap<DnAdNative, Entry> entries = new HashMap<>();

    public static GdtRewardCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean contains(DnAdNative key) {
        return entries.containsKey(key);
    }

    public void remove(DnAdNative key) {
        entries.remove(key);
    }

    private GdtRewardCache() {
    }

    public void put(DnAdNative key, Entry value) {
        entries.put(key, value);
    }

    public Entry get(DnAdNative dnAdNative) {
        return entries.get(dnAdNative);
    }

    /**
     * The holder class defers building the instance until getInstance first runs.
     */
    private static class SingletonHolder {
        static final GdtRewardCache INSTANCE = new GdtRewardCache();
    }
}
