/*
 * Loads a reward video through the ZK SDK, keeps its state in ZkRewardCache under the DnAdNative
 * key, and shows it later. loadAd fills an Entry, starts the load with a listener, then stores the
 * entry; each SDK callback looks the entry up by key, forwards the event to the caller's listener
 * and reports it through dispatchLoad and reportPreload. loadedMap tracks which keys finished
 * loading, and onAdError uses it to choose between the load callback and the cache listener. Close
 * or error removes the entry and calls release, so showAd works only between a load and that
 * cleanup.
 */
package com.obvadex.reward.cache;

import android.app.Activity;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.RewardVideoAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;
import com.obvadex.zkad.managers.ZKAdNative;

import java.util.HashMap;
import java.util.Map;

public class ZkRewardLoader extends AdLoadDispatcher {

    /**
     * A key is set to true when onADLoad or onVideoCached fires and is removed in release; an
     * absent key means loading never finished.
     */
    public Map<ObvaDexAdNative, Boolean> loadedMap = new HashMap<>();

    public void loadAd(final Activity activity, final ObvaDexAD obvaDexAD
            , final NewAdInfo.DataBean dataBean, final String source,
                       final DnAdNative dnAdNative, ObvaDexAdNative.RewardVideoAdCacheListener listener
            , final DnCacheCallBack callBack) {
        // The entry is cached only after loadRewardAd returns, so any callback fired before that
        // finds no entry and forwards nothing to the listener.
        final ZkRewardCache.Entry entry = new ZkRewardCache.Entry();
        entry.listener = listener;
        entry.bean = dataBean;
        entry.adapter = this;
        entry.source = source;

        ZkAdRequest request;
        // The annotation is added to the request only when present; otherwise the request carries
        // just the position id.
        if (obvaDexAD.getAnnotation() != null) {
            request = new ZkAdRequest.Builder().setPositionId(obvaDexAD.getPositionid()).setAnnotation(obvaDexAD.getAnnotation()).build();
        } else {
            request = new ZkAdRequest.Builder().setPositionId(obvaDexAD.getPositionid()).build();
        }
        // A fresh native object is made for each load and kept in the entry so that showAd calls
        // showRewardAd on the same object that loaded the ad.
        ZKAdNative zkAdNative = ZKAdManagerHolder.get().createZKAdNative();
        zkAdNative.loadRewardAd(activity,
                request, new RewardVideoAdListener() {

                    @Override
                    public void onADLoad() {
                        LogUtils2.logDebug("多牛激励视频 onADLoad");
                        // The load callback succeeds whether or not the entry is cached yet, and
                        // the key is marked loaded so a later error is routed to the listener
                        // instead.
                        callBack.success();
                        loadedMap.put(dnAdNative, true);

                        // The tag marks this key as holding a loaded ad; showAd and release remove
                        // it.
                        AdSdkConfig.adNativeTagMap.put(dnAdNative, "ObvaDex");
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            entry.listener.onADLoad();
                            dispatchLoad(activity, "rads", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                            reportPreload("直客", source, obvaDexAD, "rads", "");
                        }
                    }

                    @Override
                    public void onAdError(int code, String msg) {
                        LogUtils2.logDebug("多牛激励视频 onAdError：" + msg);
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            // An error before loading (key absent from loadedMap) fails the load
                            // callback; an error after loading (value true) goes to the listener's
                            // onError, because the load callback has already succeeded.
                            if (loadedMap.size() <= 0 || loadedMap.get(dnAdNative) == null) {
                                callBack.fail(msg);
                            } else if (loadedMap.get(dnAdNative)) {
                                entry.listener.onError(code, msg);
                            } else {
                                callBack.fail(msg);
                            }
                            // The int code is sent as text, for example 3 becomes "3".
                            dispatchLoad(activity, "rade", dnAdNative.obvaDexAD, entry.bean, code + "", msg, entry.source, entry.bean.getExtra_info());
                            // Removing the entry and clearing loadedMap through release means a
                            // later load of the same key starts out as not loaded.
                            ZkRewardCache.getInstance().remove(dnAdNative);
                            release(dnAdNative, entry);
                        } else {
                            // With no cached entry, the entry released here is the one built at
                            // the start of loadAd, captured by this listener.
                            callBack.fail(msg);
                            release(dnAdNative, entry);
                        }
                        // The preload event is logged on both branches, whether or not an entry
                        // was cached.
                        reportPreload("直客", source, obvaDexAD, "rade", msg);
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils2.logDebug("多牛激励视频 onAdClose");
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            entry.listener.onAdClose();
                            dispatchLoad(activity, "adclose", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                            reportPreload("直客", source, obvaDexAD, "adclose", "");

                            // Closing ends the cycle: the entry is removed and released, so showAd
                            // for this key logs an error until loadAd runs again.
                            ZkRewardCache.getInstance().remove(dnAdNative);
                            release(dnAdNative, entry);
                        }

                    }

                    @Override
                    public void onAdShow() {
                        // Only logs; the listener's onAdShow is driven by onAdExposed instead.
                        LogUtils2.logDebug("多牛激励视频 onAdShow");
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtils2.logDebug("多牛激励视频 onAdClicked");
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            // A click is forwarded as onAdVideoBarClick and reported as "ckads".
                            entry.listener.onAdVideoBarClick();
                            dispatchLoad(activity, "ckads", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                            reportPreload("直客", source, obvaDexAD, "ckads", "");
                        }

                    }

                    @Override
                    public void onAdExposed() {
                        LogUtils2.logDebug("多牛激励视频 onAdExposed");
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            entry.listener.onAdShow();
                            dispatchLoad(activity, "exads", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                            reportPreload("直客", source, obvaDexAD, "exads", "");
                        }

                    }

                    @Override
                    public void onRewardVerify(boolean b) {
                        LogUtils2.logDebug("多牛激励视频 onRewardVerify");
                        // The reward is reported over HTTP first, then dispatched, then passed to
                        // the listener; the entry stays cached until close.
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            // Remember the rewarded source in the config before reporting it
                            HttpReporter.reportRewardVideo(AdSdkConfig.getInstance().appListCache = entry.source, obvaDexAD.getPositionid());
                            dispatchLoad(activity, "adreward", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                            // The listener receives the result the SDK passed in b.
                            entry.listener.onRewardVerify(b);
                            reportPreload("直客", source, obvaDexAD, "adreward", "");

                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils2.logDebug("多牛激励视频 onVideoComplete");
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            entry.listener.onVideoComplete();
                            dispatchLoad(activity, "exadvs", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                            reportPreload("直客", source, obvaDexAD, "exadvs", "");
                        }

                    }

                    @Override
                    public void onVideoCached() {
                        LogUtils2.logDebug("多牛激励视频 onVideoCached");
                        // Caching also marks the key loaded, but unlike onADLoad it neither calls
                        // the load callback nor reports an event.
                        loadedMap.put(dnAdNative, true);
                        if (ZkRewardCache.getInstance().contains(dnAdNative)) {
                            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
                            entry.listener.onVideoCached();
                        }

                    }
                });
        entry.adNative = zkAdNative;
        ZkRewardCache.getInstance().put(dnAdNative, entry);
    }

    public void showAd(Activity activity, ObvaDexAD obvaDexAD, DnAdNative dnAdNative) {
        LogUtils2.logDebugIf(true, "调用多牛激励视频的show 方法");

        if (ZkRewardCache.getInstance().contains(dnAdNative)) {

            // adNativeTagMap is a static field, so the instance access and the class access reach
            // the same map; the null and size checks skip removal on a missing or empty map.
            if (AdSdkConfig.adNativeTagMap != null && AdSdkConfig.getInstance().adNativeTagMap.size() > 0) {
                AdSdkConfig.adNativeTagMap.remove(dnAdNative);
            }

            ZkRewardCache.Entry entry = ZkRewardCache.getInstance().get(dnAdNative);
            // Showing leaves the entry cached so that the later exposure, reward and close
            // callbacks can still find it.
            entry.adNative.showRewardAd();
        } else {
            // With no cached entry, nothing is shown and only an error is logged.
            LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");
        }
    }

    /**
     * Clears the key's loaded state and tag, and nulls the entry's adapter and native so the entry
     * stops holding this loader and the SDK object; a null entry clears only the maps.
     */
    public void release(DnAdNative dnAdNative, ZkRewardCache.Entry entry) {
        loadedMap.remove(dnAdNative);
        AdSdkConfig.adNativeTagMap.remove(dnAdNative);
        if (entry != null) {
            entry.adapter = null;
            entry.adNative = null;
        }
    }
}
