/*
 * Loads a rewarded video through ADSDK, stores the request and its listener in AdSdkAltRewardCache
 * under the DnAdNative, and later shows the ad from that stored pair. loadAd builds an entry,
 * starts SDK init when AdSdkConfig.debugMode is false, and packs the union info into a one-element
 * JSON array as ad data. It registers the entry before starting the load. Each SDK callback looks
 * the entry up again by dnAdNative, forwards to the caller's cache listener and reports an event
 * code through dispatchLoad and reportPreload. Close and error remove the entry and call
 * releaseCache, which also drops the key from AdSdkConfig.adNativeTagMap.
 */
package com.obvadex.reward.cache;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader2 extends AdLoadDispatcher {

    /**
     * Load success or failure reaches the caller through cacheCallBack, and playback events
     * through rewardVideoAdCacheListener. bean must be non-null, because its extra info and union
     * info are read without checks.
     */
    public void loadAd(final Activity context, final ObvaDexAD obvaDexAd, final NewAdInfo.DataBean bean, final String requestId, final DnAdNative dnAdNative,
                       final ObvaDexAdNative.RewardVideoAdCacheListener rewardVideoAdCacheListener, final DnCacheCallBack cacheCallBack) {
        // This object is only registered in the cache. Callbacks read whatever entry is stored
        // under dnAdNative when they fire, and only the no-entry error path uses this local object
        // directly.
        final AdSdkAltRewardCache.Entry cacheEntry = new AdSdkAltRewardCache.Entry();
        cacheEntry.bean = bean;
        cacheEntry.adapter = this;
        cacheEntry.listener = rewardVideoAdCacheListener;
        cacheEntry.positionId = requestId;
        // Init starts only while debugMode is false. Success sets it to true so later loads skip
        // init, and failure sets it back to false and reports adep. The load below is started in
        // either case and does not wait for the init result.
        if (!AdSdkConfig.getInstance().debugMode) {
            ADSDK.init(context, new ADSDK.InitListener() {
                @Override
                public void initSuccess() {
                    AdSdkConfig.getInstance().debugMode = true;
                    AdSdkConfig.reportGlobalData();
                }

                @Override
                public void initFailed(int code, String errorMsg) {
                    AdSdkConfig.getInstance().debugMode = false;
                    dispatchLoad(context, "adep", null, null, code + "", errorMsg, requestId,
                            bean.getExtra_info());
                }
            });
        }

        // Name, user id and extra start as empty strings, so the builder gets "" rather than null
        // when the ObvaDexAD value is null or empty.
        String rewardName = "";
        if (!TextUtils.isEmpty(obvaDexAd.getRewardName())) {
            rewardName += obvaDexAd.getRewardName();
        }
        int amount = obvaDexAd.getRewardAmount();
        // The SDK is never asked for a zero reward: an amount of 0 is sent as 1, while an amount
        // of 5 stays 5.
        amount = amount == 0 ? 1 : amount;
        String userId = "";
        if (!TextUtils.isEmpty(obvaDexAd.getUserID())) {
            userId += obvaDexAd.getUserID();
        }
        String extra = "";
        if (!TextUtils.isEmpty(obvaDexAd.getExtendExtra())) {
            extra += obvaDexAd.getExtendExtra();
        }


        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // A JSONException skips only the remaining puts. The object is still added to the array
        // with the fields set so far.
        try {
            jsonObject.put("appid",bean.getUnionInfo().getAppId());
            jsonObject.put("adId",bean.getUnionInfo().getPositionId());
            jsonObject.put("adPlatform", bean.getAd_from());
            jsonObject.put("pkgName", DeviceInfo.getPackageName(context));
            jsonObject.put("requestId",requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);


        // The code id is taken from dnAdNative.obvaDexAD, not from the obvaDexAd argument.
        final AdRequest adRequest = new AdRequest.Builder(context)
                .setAdData(jsonArray.toString())
                .setCodeId(dnAdNative.obvaDexAD.getPositionid())
                .setRewardAmount(amount)
                .setRewardName(rewardName) // 奖励名称
                .setRewardUserID(userId) // 用户id
                .setRewardExtra(extra) // 扩展字段
                .setRewardOrientation(context.getResources().getConfiguration().orientation)
                .build();

        final RewardVideoAdListener rewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdLoaded");
                cacheCallBack.success();
                // The "OptTT" tag marks this key as loaded; showAd and releaseCache remove it.
                AdSdkConfig.adNativeTagMap.put(dnAdNative, "OptTT");
                // Events that arrive after close or error find no entry and are dropped. onAdError
                // is the only callback with a fallback for that case.
                if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                    AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                    entry.listener.onADLoad();
                    // 上报
                    dispatchLoad(context, "rads", dnAdNative.obvaDexAD, entry.bean, "", "",
                            entry.positionId, entry.bean.getExtra_info());
                    reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "rads", "");
                }
            }

            @Override
            public void onAdDismissed() {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdClose");
                if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                    AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                    // The loaded flag records that playback-side events have started; onAdError
                    // reads it to choose between listener.onError and cacheCallBack.fail.
                    entry.loaded = true;
                    entry.listener.onAdClose();
                    // 上报
                    dispatchLoad(context, "adclose", dnAdNative.obvaDexAD, entry.bean, "", "",
                            entry.positionId, entry.bean.getExtra_info());
                    reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "adclose", "");
                    /** 从缓存中移除 */
                    AdSdkAltRewardCache.getInstance().remove(dnAdNative);
                    releaseCache(dnAdNative, entry);
                }
            }

            @Override
            public void onAdShow() {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdShow");
                if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                    AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                    entry.loaded = true;
                    entry.listener.onAdShow();
                    // 上报
                    dispatchLoad(context, "exads", dnAdNative.obvaDexAD, entry.bean, "", "",
                            entry.positionId, entry.bean.getExtra_info());
                    reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "exads", "");
                }
            }

            @Override
            public void onAdVideoCompleted() {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdVideoCompleted");
                if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                    AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                    entry.listener.onVideoComplete();
                    entry.loaded = true;
                    dispatchLoad(context, "exadvs", dnAdNative.obvaDexAD, entry.bean, "", "",
                            entry.positionId, entry.bean.getExtra_info());
                    reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "exadvs", "");
                }
            }

            @Override
            public void onAdReward() {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdReward");
                if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                    AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                    // AdSdkConfig.appListCache is overwritten with this entry's positionId on
                    // every reward callback, including repeats.
                    AdSdkConfig.getInstance().appListCache = entry.positionId;

                    entry.loaded = true;
                    // shown guards the payout. The first onAdReward reports, calls
                    // onRewardVerify(true) and sets shown; a repeated call only sets loaded and
                    // appListCache again.
                    if (!entry.shown) {
                        entry.shown = true;
                        // This report takes the position id from the obvaDexAd argument, while the
                        // other reports use dnAdNative.obvaDexAD.
                        HttpReporter.reportRewardVideo(entry.positionId, obvaDexAd.getPositionid());
                        dispatchLoad(context, "adreward", dnAdNative.obvaDexAD, entry.bean, "", "", entry.positionId,
                                entry.bean.getExtra_info());
                        entry.listener.onRewardVerify(true);
                        reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "adreward", "");
                    }
                }
            }

            @Override
            public void onAdError(AdError error) {
                String errMsg = "";
                int errCode = 0;
                if (error != null) {
                    errMsg = error.getErrorMessage();
                    errCode = error.getErrorCode();
                }
                LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 preload onAdError:" + errMsg);
                if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                    AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                    // Example: an error after onAdShow (loaded true) and before any earlier error
                    // goes to listener.onError. An error before any playback event goes to
                    // cacheCallBack.fail. A second error on the same entry also goes to fail.
                    // Every branch then reports rade with code 10001 and releases the entry.
                    if (!entry.verified) {
                        LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 preload isUserOnError:" + entry.verified);
                        entry.verified = true;
                        if (entry.loaded) {
                            LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 preload isHavePlay:" + entry.loaded);
                            entry.listener.onError(errCode, errMsg);
                        } else {
                            LogUtils2.logDebugIf(true, "Opt广点通激励视频广告 preload isHavePlay:" + entry.loaded);
                            cacheCallBack.fail(errMsg);
                        }
                    } else {
                        cacheCallBack.fail(errMsg);
                    }
                    // 上报
                    dispatchLoad(context, "rade", dnAdNative.obvaDexAD, entry.bean, "10001", errMsg,
                            entry.positionId, entry.bean.getExtra_info());
                    reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "rade", errMsg);
                    /** 从缓存中移除 */
                    AdSdkAltRewardCache.getInstance().remove(dnAdNative);
                    releaseCache(dnAdNative, entry);
                } else {
                    cacheCallBack.fail(errMsg);
                    try {
                        dispatchLoad(context, "rade", obvaDexAd, bean, "10001",
                                errMsg, requestId, bean.getExtra_info());
                        reportPreload("Opt穿山甲", requestId, obvaDexAd, "rade", errMsg);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    releaseCache(dnAdNative, cacheEntry);
                }
            }

            @Override
            public void onAdStatus(int statusCode, Object extra) {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdStatus AD_CACHEED:" + statusCode);
                // 1000: video cached
                if (statusCode == 1000) {
                    LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onVideoCached");
                    if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                        AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                        entry.listener.onVideoCached();
                        reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "CacheSuccess", "");
                    }
                }
            }

            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdClicked");
                if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
                    AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
                    entry.loaded = true;
                    entry.listener.onAdVideoBarClick();
                    // 上报
                    dispatchLoad(context, "ckads", dnAdNative.obvaDexAD, entry.bean, "", "",
                            entry.positionId, entry.bean.getExtra_info());
                    reportPreload("Opt穿山甲", entry.positionId, dnAdNative.obvaDexAD, "ckads", "");
                }
            }

            @Override
            public void onAdExposure() {
                LogUtils2.logDebug("Opt穿山甲激励视频广告 preload onAdExposure");
            }
        };

        // The request and listener go into the entry before put, and put runs before the load, so
        // callbacks fired by the load and a later showAd both find a complete entry.
        cacheEntry.request = adRequest;
        cacheEntry.adListener = rewardVideoAdListener;

        AdSdkAltRewardCache.getInstance().put(dnAdNative, cacheEntry);
        ADSDK.loadRewardVideoAdData(adRequest, rewardVideoAdListener);
    }

    /**
     * Showing depends on an earlier loadAd with the same DnAdNative. Without a cached entry it
     * only logs an error and no callback fires.
     */
    public void showAd(final Activity context, ObvaDexAD obvaDexAd, final DnAdNative dnAdNative) {
        LogUtils2.logDebugIf(true, "调用Opt穿山甲激励视频广告的show 方法");
        LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 NewsNativehashCode值：" + dnAdNative.hashCode());
        if (AdSdkAltRewardCache.getInstance().contains(dnAdNative)) {
            // Dropping the tag here means a shown ad no longer counts as loaded, even though the
            // entry stays cached until close or error.
            if (AdSdkConfig.adNativeTagMap != null && AdSdkConfig.getInstance().adNativeTagMap.size() > 0) {
                AdSdkConfig.adNativeTagMap.remove(dnAdNative);
            }
            LogUtils2.logDebugIf(true, "Opt穿山甲激励视频广告 调用onshow的方法");
            AdSdkAltRewardCache.Entry entry = AdSdkAltRewardCache.getInstance().get(dnAdNative);
            // The stored request and the listener from loadAd are reused, so show, reward and
            // close events reach the same callbacks and cache listener.
            ADSDK.showRewardVideoAd(entry.request, entry.adListener);
        } else {
            LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");
        }

    }

    /**
     * entry may be null. Only adapter and request are cleared; bean, listener and flags stay on
     * the entry, and removing it from AdSdkAltRewardCache is left to the caller.
     */
    public void releaseCache(DnAdNative dnAdNative, AdSdkAltRewardCache.Entry entry) {
        // 移除 Map 映射
        AdSdkConfig.adNativeTagMap.remove(dnAdNative);
        if (entry != null) {
            entry.adapter = null;
            entry.request = null;
        }
    }
}
