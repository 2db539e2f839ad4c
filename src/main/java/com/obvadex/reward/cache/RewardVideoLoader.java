/*
 * Preloads one reward video through ADSDK for a DnAdNative key, then shows it later on request.
 * loadAd may start SDK init, builds an AdRequest with reward settings and a one-item JSON
 * description of the ad unit, and stores the request and its listener in an AdSdkRewardCache entry
 * before starting the preload. Each listener callback looks that entry up by the same key,
 * forwards the event to the cache listener and reports it through dispatchLoad and reportPreload.
 * Close and error remove the entry and release it. showAd only works after loadAd has stored an
 * entry, because it replays the stored request and listener.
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

/**
 * Opt广点通激励视频广告的预加载与展示
 */
public class RewardVideoLoader extends AdLoadDispatcher {

    /**
     * callBack gets success when the ad loads and fail on errors that are not routed to the cache
     * listener. cacheListener goes into the entry and receives the playback events. bean and its
     * union info must be non-null, because both are read without checks.
     */
    public void loadAd(final Activity activity, final ObvaDexAD newsAd, NewAdInfo.DataBean bean, final String requestId, final DnAdNative newsNative, ObvaDexAdNative.RewardVideoAdCacheListener cacheListener,
                       final DnCacheCallBack callBack) {

        AdSdkRewardCache.Entry entry = new AdSdkRewardCache.Entry();
        entry.bean = bean;
        entry.positionId = requestId;
        entry.adapter = RewardVideoLoader.this;
        entry.listener = cacheListener;
        // Init runs only while debugMode is false, and initSuccess sets it true, so later calls
        // skip init. The preload below starts at once and does not wait for either init callback.
        if (!AdSdkConfig.getInstance().debugMode) {
            ADSDK.init(activity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errCode, String msg) {
                    AdSdkConfig.getInstance().debugMode = false;
                    // The numeric error code is sent as a string, so errCode 40020 becomes
                    // "40020".
                    dispatchLoad(activity, "adep", null, null, errCode + "", msg, requestId, bean.getExtra_info());
                }

                @Override
                public void initSuccess() {
                    AdSdkConfig.getInstance().debugMode = true;
                    AdSdkConfig.reportGlobalData();
                }
            });

        }
        //设置奖励参数
        String rewardName = "";
        if (!TextUtils.isEmpty(newsAd.getRewardName())) {
            rewardName = newsAd.getRewardName();
        }
        // A reward amount of 0 falls back to 1, so 0 gives 1 and 5 stays 5. Empty reward strings
        // stay empty.
        int amount = 1;
        if (newsAd.getRewardAmount() != 0) {
            amount = newsAd.getRewardAmount();
        }
        String rewardUserID = "";
        if (!TextUtils.isEmpty(newsAd.getUserID())) {
            rewardUserID = newsAd.getUserID();
        }
        String rewardExtra = "";
        if (!TextUtils.isEmpty(newsAd.getExtendExtra())) {
            rewardExtra = newsAd.getExtendExtra();
        }

        JSONArray adDataArray = new JSONArray();
        JSONObject itemData = new JSONObject();
        // A JSONException here is only printed, and the partly filled object is still added and
        // sent.
        try {
            itemData.put("appid", bean.getUnionInfo().getAppId());
            itemData.put("adId", bean.getUnionInfo().getPositionId());
            itemData.put("adPlatform", bean.getAd_from());
            itemData.put("pkgName", DeviceInfo.getPackageName(activity));
            itemData.put("requestId", requestId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        adDataArray.put(itemData);

        // The code id comes from newsNative's own ObvaDexAD position id, while the bean's union
        // position id travels only inside the adData JSON. Orientation is read from the activity's
        // current configuration.
        AdRequest request = new AdRequest.Builder(activity)
                .setAdData(adDataArray.toString())
                .setCodeId(newsNative.obvaDexAD.getPositionid())
                .setRewardAmount(amount)
                .setRewardName(rewardName)
                .setRewardUserID(rewardUserID)
                .setRewardExtra(rewardExtra)
                .setRewardOrientation(activity.getResources().getConfiguration().orientation)
                .build();
        RewardVideoAdListener adListener = new RewardVideoAdListener() {

            @Override
            public void onAdLoaded() {
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdLoaded");
                //激励视频加载完成
                callBack.success();
                AdSdkConfig.adNativeTagMap.put(newsNative, "OptGDT");

                // Each callback below acts only while the key is still cached, so events that
                // arrive after close or error are just logged.
                if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                    AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
                    // Every handled event sets loaded, which sends a later onAdError to the cache
                    // listener instead of callBack.
                    entry.loaded = true;

                    entry.listener.onADLoad();
                    dispatchLoad(activity, "rads",
                            newsNative.obvaDexAD, entry.bean, "", "", entry.positionId,
                            entry.bean.getExtra_info());
                    reportPreload("Opt广点通", entry.positionId,
                            newsNative.obvaDexAD, "rads", "");
                }
            }

            @Override
            public void onAdVideoCompleted() {
                //视频播放完成
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdVideoCompleted");
                if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                    AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
                    entry.loaded = true;

                    entry.listener.onVideoComplete();
                    dispatchLoad(activity, "exadvs",
                            newsNative.obvaDexAD, entry.bean, "", "", entry.positionId, entry.bean.getExtra_info());
                    reportPreload("Opt广点通", entry.positionId,
                            newsNative.obvaDexAD, "exadvs", "");
                }
            }

            @Override
            public void onAdReward() {
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdReward");
                if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                    AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
                    entry.loaded = true;

                    String appId = entry.positionId;
                    // positionId here holds the requestId passed to loadAd.
                    AdSdkConfig.getInstance().appListCache = appId;

                    // 奖励只回调一次
                    if (!entry.shown) {
                        entry.shown = true;

                        // This reports requestId together with newsAd's position id.
                        HttpReporter.reportRewardVideo(appId, newsAd.getPositionid());
                        dispatchLoad(activity, "adreward", newsNative.obvaDexAD, entry.bean, "", "", entry.positionId, entry.bean.getExtra_info());
                        entry.listener.onRewardVerify(true);
                        reportPreload("Opt广点通", entry.positionId,
                                newsNative.obvaDexAD, "adreward", "");
                    }
                }
            }

            @Override
            public void onAdStatus(int statusCode, Object extra) {
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdStatus AD_CACHEED:" + statusCode);
                // Any status other than 1000 is only logged.
                if (statusCode == 1000) {
                    LogUtils2.logDebugIf(true, "Opt广点通激励视频广告 preload onVideoCached");

                    AdSdkConfig.adNativeTagMap.put(newsNative, "OptGDT");

                    if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                        AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
                        entry.loaded = true;

                        entry.listener.onVideoCached();
                        reportPreload("Opt广点通", entry.positionId,
                                newsNative.obvaDexAD, "CacheSuccess", "");
                    }
                }
            }

            // Exposure is logged only, with no report and no listener call.
            @Override
            public void onAdExposure() {
                //广告曝光回调
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdExposure");
            }

            @Override
            public void onAdShow() {
                //视频开始播放播放
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdShow");
                if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                    AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
                    entry.loaded = true;

                    entry.listener.onAdShow();
                    dispatchLoad(activity, "exads",
                            newsNative.obvaDexAD, entry.bean, "", "", entry.positionId,
                            entry.bean.getExtra_info());
                    reportPreload("Opt广点通", entry.positionId,
                            newsNative.obvaDexAD, "exads", "");
                }
            }

            @Override
            public void onAdClicked() {
                //视频播放点击
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdClicked");
                if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                    AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
                    entry.loaded = true;

                    entry.listener.onAdVideoBarClick();
                    dispatchLoad(activity, "ckads",
                            newsNative.obvaDexAD, entry.bean, "", "", entry.positionId,
                            entry.bean.getExtra_info());
                    reportPreload("Opt广点通", entry.positionId,
                            newsNative.obvaDexAD, "ckads", "");

                }
            }

            @Override
            public void onAdDismissed() {
                //广告关闭
                LogUtils2.logDebug("Opt广点通激励视频广告 preload onAdClose");
                if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                    AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
                    entry.loaded = true;

                    entry.listener.onAdClose();
                    dispatchLoad(activity, "adclose",
                            newsNative.obvaDexAD, entry.bean, "", "", entry.positionId,
                            entry.bean.getExtra_info());
                    reportPreload("Opt广点通", entry.positionId,
                            newsNative.obvaDexAD, "adclose", "");

                    // Removing the entry makes later callbacks for this key no-ops, and showAd
                    // logs an error until loadAd caches the key again.
                    AdSdkRewardCache.getInstance().remove(newsNative);
                    releaseCache(newsNative, entry);
                }
            }

            @Override
            public void onAdError(AdError error) {
                //广告错误信息
                int errCode = 0;
                String errMsg = "";
                if (error != null) {
                    errCode = error.getErrorCode();
                    errMsg = error.getErrorMessage();
                }
                LogUtils2.logDebugIf(true, "Opt广点通激励视频广告 preload onAdError:" + errMsg);

                if (AdSdkRewardCache.getInstance().contains(newsNative)) {
                    AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);

                    // Only the first error for an entry can reach the cache listener. If the ad
                    // had already raised an event, for example onAdShow, the cache listener gets
                    // onError. If not, callBack.fail runs. Any later error goes to callBack.fail.
                    if (!entry.verified) {
                        LogUtils2.logDebugIf(true, "Opt广点通激励视频广告 preload isUserOnError:" + entry.verified);
                        entry.verified = true;

                        if (entry.loaded) {
                            LogUtils2.logDebugIf(true, "Opt广点通激励视频广告 preload isHavePlay:" + entry.loaded);

                            entry.listener.onError(errCode, errMsg);
                        } else {
                            LogUtils2.logDebugIf(true, "Opt广点通激励视频广告 preload isHavePlay:" + entry.loaded);

                            callBack.fail(errMsg);
                        }
                    } else {
                        callBack.fail(errMsg);
                    }
                    // The load-error report always carries the fixed code "10001", not the SDK's
                    // errCode.
                    dispatchLoad(activity, "rade",
                            newsNative.obvaDexAD, entry.bean, "10001", errMsg, entry.positionId,
                            entry.bean.getExtra_info());
                    reportPreload("Opt广点通", entry.positionId,
                            newsNative.obvaDexAD, "rade", errMsg);

                    AdSdkRewardCache.getInstance().remove(newsNative);
                    releaseCache(newsNative, entry);
                } else {
                    callBack.fail(errMsg);
                    try {
                        dispatchLoad(activity, "rade",
                                newsAd, bean, "10001", errMsg, requestId,
                                bean.getExtra_info());
                        reportPreload("Opt广点通", requestId,
                                newsAd, "rade", errMsg);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    releaseCache(newsNative, entry);
                }
            }
        };

        // The request and listener are stored so showAd can replay them with
        // ADSDK.showRewardVideoAd.
        entry.request = request;
        entry.adListener = adListener;
        // The entry is cached before the preload starts, so callbacks from the load can find it by
        // key.
        AdSdkRewardCache.getInstance().put(newsNative, entry);

        //调用预加载方法
        ADSDK.loadRewardVideoAdData(request, adListener);
    }

    /**
     * The entry stays cached after show, and the stored listener then delivers the show, reward,
     * click and close events.
     */
    public void showAd(Activity activity, ObvaDexAD newsAd, DnAdNative newsNative) {

        LogUtils2.logDebugIf(true, "调用Opt广点通激励视频广告的show 方法");
        LogUtils2.logDebugIf(true, "Opt广点通激励视频广告 NewsNativehashCode值：" + newsNative.hashCode());

        //调用展示方法
        if (AdSdkRewardCache.getInstance().contains(newsNative)) {
            if (AdSdkConfig.adNativeTagMap != null && AdSdkConfig.getInstance().adNativeTagMap.size() > 0) {
                // Dropping the tag before showing means a tag in adNativeTagMap marks an ad that
                // has loaded or cached but has not been shown yet.
                AdSdkConfig.adNativeTagMap.remove(newsNative);
            }
            AdSdkRewardCache.Entry entry = AdSdkRewardCache.getInstance().get(newsNative);
            ADSDK.showRewardVideoAd(entry.request, entry.adListener);

        } else {
            LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");
        }
    }

    /**
     * Clears the key's tag and drops the entry's request and adapter references. A null entry only
     * removes the tag. The caller removes the entry from AdSdkRewardCache.
     */
    public void releaseCache(DnAdNative newsNative, AdSdkRewardCache.Entry entry) {

        AdSdkConfig.adNativeTagMap.remove(newsNative);
        if (entry != null) {
            entry.request = null;
            entry.adapter = null;
        }
    }
}
