/*
 * Loads and shows one rewarded video ad through the imported openadsdk library, keeping the loaded
 * ad in AdCacheManager between the two steps. load copies reward settings from the ObvaDexAD into
 * fields and initializes the SDK through CsjSdkHelper. Only after that succeeds does requestAd
 * build an AdSlot from those fields and request the ad. A loaded ad is stored in a CacheEntry
 * keyed by the DnAdNative, and show later finds it there, attaches listeners and plays it. Load
 * and playback outcomes go to DnCacheCallBack or the cache listener, and are also reported through
 * dispatchLoad and reportPreload; release drops the ad reference after a failure or a close.
 */
package com.obvadex.reward.cache;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

/**
 * Reports every load and playback event through dispatchLoad and reportPreload from
 * AdLoadDispatcher, tagging SDK events with the same source label and an event string such as
 * "rade", "rads", "exads" or "adclose".
 */
public class RewardVideoAdLoader extends AdLoadDispatcher {

    /**
     * Slot settings written by load and read by requestAd. Name, user id and extra are overwritten
     * only when the new value is non-empty, so an empty value keeps whatever an earlier load on
     * this same instance stored.
     */
    private String rewardName = "";
    /**
     * Never left at 0 by load. An amount of 0 becomes 1, and any other value, negatives included,
     * is copied unchanged.
     */
    private int rewardAmount;
    private String userId = "";
    /**
     * Default 1. load copies the ad's orientation and maps 0 back to 1, while a value such as 2
     * passes through.
     */
    private int orientation = 1;
    private String mediaExtra = "";


    /**
     * Fills the slot fields, then initializes the SDK with the server-given app id. The ad is
     * requested only from the init success callback, so nothing is loaded if init fails.
     * cacheListener is stored for later playback events, while back receives only load success or
     * failure.
     */
    public void load(final Activity activity, final ObvaDexAD obvaDexAD, final NewAdInfo.DataBean adInfo, final String requestId, final DnAdNative dnAdNative,
                     final ObvaDexAdNative.RewardVideoAdCacheListener cacheListener, final DnCacheCallBack back) {
        if (!TextUtils.isEmpty(obvaDexAD.getRewardName())) {
            rewardName = obvaDexAD.getRewardName();
        }
        if (obvaDexAD.getRewardAmount() == 0) {
            rewardAmount = 1;
        } else {
            rewardAmount = obvaDexAD.getRewardAmount();
        }
        if (!TextUtils.isEmpty(obvaDexAD.getUserID())) {
            userId = obvaDexAD.getUserID();
        }
        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
            mediaExtra = obvaDexAD.getExtendExtra();
        }
        orientation = obvaDexAD.getOrientation();
        if (orientation == 0) {
            orientation = 1;
        }

        // pid is the app id used for SDK init, positionId becomes the slot code id, and
        // correlationId is the extra info attached to the init-failure report.
        final String pid = adInfo.getUnionInfo().getAppId();
        final String positionId = adInfo.getUnionInfo().getPositionId();
        final String correlationId = adInfo.getExtra_info();
        LogUtils2.logDebugIf(true, "获取当前穿山甲初始化的appID:" + AppConfig.getCsjAppId());
        LogUtils2.logDebugIf(true, "获取服务器传递的appID:" + adInfo.getUnionInfo().getAppId());

        //根据下载提示标记初始化穿山甲
        if (adInfo.getDownload_tip() == 0) {
            // download_tip 0 passes false to initCsj and any other value passes true; the two
            // callbacks are otherwise identical.
            CsjSdkHelper.initCsj(activity, pid, false, new DnCsjInitCallBack() {

                @Override
                public void initSuccesss() {
                    LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                    requestAd(activity, positionId, obvaDexAD, adInfo, requestId, dnAdNative, cacheListener, back);
                }

                @Override
                public void initFail(String msg) {
                    LogUtils2.logError("穿山甲初始化失败：" + "onError:" + msg);
                    // On init failure the caller is told first, then the failure is reported with
                    // code 10018 and the message. No cache entry exists yet, so there is nothing
                    // to release.
                    back.fail(msg);
                    dispatchLoad(activity, "rade", obvaDexAD, adInfo, "10018", "" + msg, requestId, correlationId);
                    reportPreload("穿山甲", requestId, obvaDexAD,
                            "rade", msg);
                }
            });

        } else {
            CsjSdkHelper.initCsj(activity, pid, true, new DnCsjInitCallBack() {

                @Override
                public void initSuccesss() {
                    LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                    requestAd(activity, positionId, obvaDexAD, adInfo, requestId, dnAdNative, cacheListener, back);

                }

                @Override
                public void initFail(String msg) {
                    LogUtils2.logError("穿山甲初始化失败：" + "onError:" + msg);
                    back.fail(msg);
                    dispatchLoad(activity, "rade", obvaDexAD, adInfo, "10018", "" + msg, requestId, correlationId);
                    reportPreload("穿山甲", requestId, obvaDexAD,
                            "rade", msg);
                }
            });
        }
    }

    /**
     * Requests one rewarded video for positionId and routes the SDK's load callbacks. Every
     * caller-visible callback is delivered on the main thread, either directly or through
     * mainHandler.
     */
    private void requestAd(final Activity activity, final String positionId, final ObvaDexAD obvaDexAD, final NewAdInfo.DataBean adInfo, final String requestId, final DnAdNative dnAdNative, final ObvaDexAdNative.RewardVideoAdCacheListener cacheListener, final DnCacheCallBack back) {
        // Built before the request but put into the cache only on load success. On an error with
        // nothing cached, this same entry is the one passed to release.
        final AdCacheManager.CacheEntry entry = new AdCacheManager.CacheEntry();
        entry.cacheListener = cacheListener;
        entry.adData = adInfo;
        entry.adWrapper = this;
        entry.requestId = requestId;
        // getAdManager is reached only from the init success callback, and each request creates
        // its own TTAdNative from it.
        TTAdNative mTTAdNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        // Asks for a single ad, using the reward, user, extra and orientation fields set by load
        // plus the express view size from AdSdkConfig.
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2) //期望模板广告view的size
                .setRewardName("" + rewardName) //奖励的名称
                .setRewardAmount(rewardAmount)   //奖励的数量
                .setUserID(userId)//用户id
                .setMediaExtra(mediaExtra) //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(final int code, final String msg) {
                LogUtils2.logDebugIf(true, "穿山甲激励视频广告 加载失败: s:" + msg + "  code值为：" + code);
                // The same error handling runs inline when already on the main thread, or is
                // posted to mainHandler otherwise.
                if (AppInfoHelper.isMainThread()) {
                    // A cached entry means an earlier load for this DnAdNative succeeded, so the
                    // error is matched against that entry's state and ids rather than this
                    // request's.
                    if (AdCacheManager.getInstance().isCached(dnAdNative)) {
                        AdCacheManager.CacheEntry cacheEntry = AdCacheManager.getInstance().getCache(dnAdNative);
                        //首次出错时：已展示过则回调监听的错误，否则回调加载失败
                        if (!cacheEntry.hasPlayed) {
                            cacheEntry.hasPlayed = true;
                            if (cacheEntry.loaded) {
                                cacheEntry.cacheListener.onError(code, msg);
                            } else {
                                back.fail(msg);
                            }
                        } else {
                            back.fail(msg);
                        }
                        dispatchLoad(activity, "rade", obvaDexAD, cacheEntry.adData, "10001", "" + msg, cacheEntry.requestId,
                                cacheEntry.adData.getExtra_info());
                        reportPreload("穿山甲", cacheEntry.requestId, dnAdNative.obvaDexAD,
                                "rade", msg);
                        // The entry is removed before release, so a later show finds no cache and
                        // only logs an error.
                        AdCacheManager.getInstance().removeCache(dnAdNative);
                        release(dnAdNative, cacheEntry);
                    } else {
                        // Nothing cached: only the load caller hears of it, and the fresh entry
                        // built above is released.
                        back.fail(msg);
                        AdCacheManager.getInstance().removeCache(dnAdNative);
                        // The try keeps an exception thrown while reporting from escaping the SDK
                        // callback.
                        try {
                            dispatchLoad(activity, "rade", obvaDexAD, adInfo, "10001", msg, requestId, adInfo.getExtra_info());
                            reportPreload("穿山甲", requestId, obvaDexAD,
                                    "rade", msg);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        release(dnAdNative, entry);
                    }
                } else {
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cache lookup happens when the posted task runs on the main
                            // thread, not when the error arrived, so a cache change in between
                            // decides the branch.
                            if (AdCacheManager.getInstance().isCached(dnAdNative)) {
                                AdCacheManager.CacheEntry cacheEntry = AdCacheManager.getInstance().getCache(dnAdNative);
                                //首次出错时：已展示过则回调监听的错误，否则回调加载失败
                                if (!cacheEntry.hasPlayed) {
                                    cacheEntry.hasPlayed = true;
                                    if (cacheEntry.loaded) {
                                        cacheEntry.cacheListener.onError(code, msg);
                                    } else {
                                        back.fail(msg);
                                    }
                                } else {
                                    back.fail(msg);
                                }
                                dispatchLoad(activity, "rade", obvaDexAD, cacheEntry.adData, "10001", "" + msg, cacheEntry.requestId,
                                        cacheEntry.adData.getExtra_info());
                                reportPreload("穿山甲", cacheEntry.requestId, dnAdNative.obvaDexAD,
                                        "rade", msg);
                                AdCacheManager.getInstance().removeCache(dnAdNative);
                                release(dnAdNative, cacheEntry);
                            } else {
                                back.fail(msg);
                                try {
                                    dispatchLoad(activity, "rade", obvaDexAD, adInfo, "10001", msg, requestId, adInfo.getExtra_info());
                                    reportPreload("穿山甲", requestId, obvaDexAD,
                                            "rade", msg);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                release(dnAdNative, entry);
                            }
                        }
                    });
                }
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
                LogUtils2.logDebug("穿山甲激励视频广告 onRewardVideoAdLoad ");
                if (AppInfoHelper.isMainThread()) {
                    // The caller is told of success first, then the ad is tagged "TT" and stored
                    // in the entry.
                    back.success();
                    AdSdkConfig.adNativeTagMap.put(dnAdNative, "TT");
                    entry.ttRewardVideoAd = ttRewardVideoAd;
                    // The entry is cached before onADLoad, so a show call made from inside
                    // onADLoad finds the ad.
                    AdCacheManager.getInstance().putCache(dnAdNative, entry);
                    entry.cacheListener.onADLoad();
                    dispatchLoad(activity, "rads", dnAdNative.obvaDexAD, adInfo, "", "", requestId, adInfo.getExtra_info());
                    reportPreload("穿山甲", requestId, dnAdNative.obvaDexAD,
                            "rads", "");
                } else {
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            back.success();
                            AdSdkConfig.adNativeTagMap.put(dnAdNative, "TT");
                            entry.ttRewardVideoAd = ttRewardVideoAd;
                            AdCacheManager.getInstance().putCache(dnAdNative, entry);
                            entry.cacheListener.onADLoad();
                            dispatchLoad(activity, "rads", dnAdNative.obvaDexAD, adInfo, "", "", requestId, adInfo.getExtra_info());
                            reportPreload("穿山甲", requestId, dnAdNative.obvaDexAD,
                                    "rads", "");
                        }
                    });

                }
            }

            // This overload only logs; caching is reported by the overload that receives the ad.
            @Override
            public void onRewardVideoCached() {
                LogUtils2.logDebug("穿山甲激励视频广告 onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ttRewardVideoAd) {
                LogUtils2.logDebug("穿山甲激励视频广告 onRewardVideoCached new");
                if (AppInfoHelper.isMainThread()) {
                    // If this arrives before the load callback has cached the entry, the cached
                    // event is neither forwarded nor reported.
                    if (AdCacheManager.getInstance().isCached(dnAdNative)) {
                        AdCacheManager.CacheEntry videoAdWrappercacheEntry = AdCacheManager.getInstance().getCache(dnAdNative);
                        videoAdWrappercacheEntry.cacheListener.onVideoCached();
                        //穿山甲缓存成功上报
                        reportPreload("穿山甲", videoAdWrappercacheEntry.requestId, dnAdNative.obvaDexAD,
                                "CacheSuccess", "");
                    }
                } else {
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (AdCacheManager.getInstance().isCached(dnAdNative)) {
                                AdCacheManager.CacheEntry videoAdWrappercacheEntry = AdCacheManager.getInstance().getCache(dnAdNative);
                                videoAdWrappercacheEntry.cacheListener.onVideoCached();
                                //穿山甲缓存成功上报
                                reportPreload("穿山甲", videoAdWrappercacheEntry.requestId, dnAdNative.obvaDexAD,
                                        "CacheSuccess", "");
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Plays the ad cached for dnAdNative, wiring SDK interaction events to the entry's cache
     * listener and to event reports. It requires a prior successful load for the same DnAdNative.
     */
    public void show(final Activity activity, final ObvaDexAD obvaDexAD, final DnAdNative dnAdNative) {
        LogUtils2.logDebugIf(true, "调用穿山甲激励视频广告的onAdshow 方法");
        if (AdCacheManager.getInstance().isCached(dnAdNative)) {
            // The "TT" tag set on load is dropped as soon as the ad is taken for showing.
            if (AdSdkConfig.adNativeTagMap != null && AdSdkConfig.getInstance().adNativeTagMap.size() > 0) {
                AdSdkConfig.adNativeTagMap.remove(dnAdNative);
            }
            final AdCacheManager.CacheEntry entry = AdCacheManager.getInstance().getCache(dnAdNative);
            LogUtils2.logDebugIf(true, "成功调用穿山甲激励视频广告 onshow方法");
            // The entry is non-null here because isCached was checked, and its ad is cleared only
            // by release.
            TTRewardVideoAd ttRewardVideoAd = entry.ttRewardVideoAd;
            // Listeners are attached before showRewardVideoAd below, so the first show event is
            // not missed.
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    LogUtils2.logDebug("穿山甲激励视频广告 onAdShow");
                    // loaded marks that playback began. A later load error for this DnAdNative
                    // then reaches cacheListener.onError rather than back.fail.
                    entry.loaded = true;
                    // Listener calls are posted to mainHandler while reports run on the callback's
                    // thread, so the listener may run after the report is sent.
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.cacheListener.onAdShow();
                        }
                    });
                    //穿山甲 曝光
                    dispatchLoad(activity, "exads", dnAdNative.obvaDexAD, entry.adData, "", "", entry.requestId,
                            entry.adData.getExtra_info());
                    reportPreload("穿山甲", entry.requestId, dnAdNative.obvaDexAD,
                            "exads", "");
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtils2.logDebug("穿山甲激励视频广告 onAdVideoBarClick");
                    entry.loaded = true;
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.cacheListener.onAdVideoBarClick();
                        }
                    });

                    //穿山甲 点击
                    dispatchLoad(activity, "ckads", dnAdNative.obvaDexAD, entry.adData, "", "", entry.requestId,
                            entry.adData.getExtra_info());
                    reportPreload("穿山甲", entry.requestId, dnAdNative.obvaDexAD,
                            "ckads", "");
                }

                @Override
                public void onAdClose() {
                    LogUtils2.logDebug("穿山甲激励视频广告 onAdClose");
                    entry.loaded = true;
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.cacheListener.onAdClose();
                        }
                    });

                    //穿山甲 关闭上报
                    dispatchLoad(activity, "adclose", dnAdNative.obvaDexAD, entry.adData, "", "", entry.requestId,
                            entry.adData.getExtra_info());
                    reportPreload("穿山甲", entry.requestId, dnAdNative.obvaDexAD,
                            "adclose", "");
                    //将缓存的广告移除 并且置空
                    AdCacheManager.getInstance().removeCache(dnAdNative);
                    // Removing the entry means each loaded ad is shown once; showing again needs a
                    // new load.
                    release(dnAdNative, entry);
                }

                @Override
                public void onVideoComplete() {
                    LogUtils2.logDebug("穿山甲激励视频广告 onVideoComplete");
                    entry.loaded = true;
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.cacheListener.onVideoComplete();
                        }
                    });

                    //穿山甲 video视频播放完成后
                    dispatchLoad(activity, "exadvs", dnAdNative.obvaDexAD, entry.adData, "", "", entry.requestId,
                            entry.adData.getExtra_info());
                    reportPreload("穿山甲", entry.requestId, dnAdNative.obvaDexAD,
                            "exadvs", "");
                }

                @Override
                public void onVideoError() {
                    LogUtils2.logDebug("穿山甲激励视频广告 onVideoError");
                    // Unlike the other events, this leaves loaded and the cache untouched, and
                    // reports a fixed code 10001 with a fixed message.
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.cacheListener.onError(10001, "头条激励视频回调错误");
                        }
                    });

                    dispatchLoad(activity, "rade", dnAdNative.obvaDexAD, entry.adData, "10001", "Video is Error", entry.requestId,
                            entry.adData.getExtra_info());
                    reportPreload("穿山甲", entry.requestId, dnAdNative.obvaDexAD,
                            "rade", "");
                }

                @Override
                public void onRewardVerify(final boolean verified, int amount, String name, int errorCode, String errorMsg) {
                    LogUtils2.logDebug("穿山甲激励视频广告 onRewardVerify");
                    entry.loaded = true;
                    // appListCache takes this request id before the posted reward report runs.
                    AdSdkConfig.getInstance().appListCache = entry.requestId;
                    // The reward is reported with the request id and position id before the
                    // listener runs. Only the verified flag is forwarded; amount, name and error
                    // fields are not used.
                    AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //激励视频上报
                            HttpReporter.reportRewardVideo(entry.requestId, dnAdNative.obvaDexAD.getPositionid());
                            entry.cacheListener.onRewardVerify(verified);
                        }
                    });


                    //穿山甲 激励
                    dispatchLoad(activity, "adreward", dnAdNative.obvaDexAD, entry.adData, "", "", entry.requestId,
                            entry.adData.getExtra_info());
                    reportPreload("穿山甲", entry.requestId, dnAdNative.obvaDexAD,
                            "adreward", "");
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils2.logDebug("穿山甲激励视频广告 onSkippedVideo");
                }
            });
            // Download and install callbacks are only logged; none reach the cache listener or the
            // event reports.
            ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    LogUtils2.logDebugIf(true, "穿山甲激励视频广告 preload  绑定下载监听回调 ");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲激励视频广告 preload 下载暂停回调 fileName: " + fileName + " appName:" + appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲激励视频广告 preload 下载失败回调 fileName: " + fileName + " appName:" + appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲激励视频广告 preload 下载完成回调 fileName: " + fileName + " appName:" + appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    LogUtils2.logDebugIf(true, "穿山甲激励视频广告 preload 安装完成回调 fileName: " + fileName + " appName:" + appName);
                }
            });
            // Called last, after both listeners are in place.
            ttRewardVideoAd.showRewardVideoAd(activity);
        } else {
            // With no cached ad, show only logs; no listener or caller callback fires.
            LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");
        }
    }

    /**
     * Drops the "TT" tag for nativeAdNews and clears the entry's links to this loader and to the
     * SDK ad. The entry's other fields are kept.
     */
    public void release(DnAdNative nativeAdNews, AdCacheManager.CacheEntry entry) {
        AdSdkConfig.adNativeTagMap.remove(nativeAdNews);
        // A null entry is accepted, in which case only the tag is removed.
        if (entry != null) {
            entry.adWrapper = null;
            entry.ttRewardVideoAd = null;
        }
    }
}
