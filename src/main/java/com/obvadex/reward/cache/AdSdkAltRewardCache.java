/*
 * Holds one Entry per DnAdNative key in a single process-wide instance, so a reward video load can
 * later be found again by the same key. put replaces any earlier entry for that key, get returns
 * null when the key is absent, and remove drops the key.
 */
package com.obvadex.reward.cache;

import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;

public class AdSdkAltRewardCache {

    /**
     * 临时保存数据
     */
    public static class Entry {

        public AdRequest request;
        public ObvaDexAdNative.RewardVideoAdCacheListener listener;
        public NewAdInfo.DataBean bean;
        public RewardVideoLoader2 adapter;
        public RewardVideoAdListener adListener;
        public String positionId;
        public boolean loaded;
        public boolean shown;
        public boolean verified;

        public Entry() {
            loaded = false;
            shown = false;
            verified = false;
        }
    }

    private HashMap<DnAdNative, Entry> entries = new HashMap<>();

    public static AdSdkAltRewardCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean contains(DnAdNative key) {
        return entries.containsKey(key);
    }

    public void remove(DnAdNative key) {
        entries.remove(key);
    }

    private AdSdkAltRewardCache() {
    }

    public void put(DnAdNative key, Entry value) {
        entries.put(key, value);
    }

    public Entry get(DnAdNative dnAdNative) {
        return entries.get(dnAdNative);
    }

    /**
     * The holder class creates the instance only when getInstance first runs, and class
     * initialization guarantees it is created once.
     */
    private static class SingletonHolder {
        static final AdSdkAltRewardCache INSTANCE = new AdSdkAltRewardCache();
    }
}
