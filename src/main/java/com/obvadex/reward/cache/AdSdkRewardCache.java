/*
 * Keeps one Entry per DnAdNative key in a single shared instance, so a reward video request can be
 * looked up again by its key. Putting a key twice keeps only the newer entry, get gives null for
 * an unknown key, and remove discards the key.
 */
package com.obvadex.reward.cache;

import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;

public class AdSdkRewardCache {

    /**
     * 临时保存数据
     */
    public static class Entry {

        public AdRequest request;
        public ObvaDexAdNative.RewardVideoAdCacheListener listener;
        public NewAdInfo.DataBean bean;
        public RewardVideoLoader adapter;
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

    public static AdSdkRewardCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean contains(DnAdNative key) {
        return entries.containsKey(key);
    }

    public void remove(DnAdNative key) {
        entries.remove(key);
    }

    private AdSdkRewardCache() {
    }

    public void put(DnAdNative key, Entry value) {
        entries.put(key, value);
    }

    public Entry get(DnAdNative dnAdNative) {
        return entries.get(dnAdNative);
    }

    /**
     * Nesting the instance in a holder class delays its creation to the first getInstance call,
     * and class loading makes that creation happen only once.
     */
    private static class SingletonHolder {
        static final AdSdkRewardCache INSTANCE = new AdSdkRewardCache();
    }
}
