/*
 * Keeps one Entry per DnAdNative key in a single shared instance, so the handler for a reward
 * video can be reached again by its key. put overwrites an existing entry for the same key, get
 * returns null if the key was never put or was removed, and remove clears it.
 */
package com.obvadex.reward.cache;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

import java.util.HashMap;

public class MintegralRewardCache {

    /**
     * 临时保存数据
     */
    public static class Entry {

        public MTGRewardVideoHandler ad;
        public ObvaDexAdNative.RewardVideoAdCacheListener listener;
        public NewAdInfo.DataBean bean;
        public MintegralRewardVideo adapter;
        public String source;
    }

    private HashMap<DnAdNative, Entry> entries = new HashMap<>();

    public static MintegralRewardCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean contains(DnAdNative key) {
        return entries.containsKey(key);
    }

    public void remove(DnAdNative key) {
        entries.remove(key);
    }

    private MintegralRewardCache() {
    }

    public void put(DnAdNative key, Entry value) {
        entries.put(key, value);
    }

    public Entry get(DnAdNative dnAdNative) {
        return entries.get(dnAdNative);
    }

    /**
     * The holder class creates the instance lazily on the first getInstance call, once.
     */
    private static class SingletonHolder {
        static final MintegralRewardCache INSTANCE = new MintegralRewardCache();
    }
}
