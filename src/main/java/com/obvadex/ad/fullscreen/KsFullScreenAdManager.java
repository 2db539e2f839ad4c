/*
 * Loads a Kuaishou full-screen video ad through KsAdSDK for a DnAdNative key and later plays it.
 * loadAd initializes the SDK if needed and sends an asynchronous request. On success it stores the
 * first returned ad in a FullScreenCacheManager entry and marks the key in loadedAds and the two
 * AdSdkConfig maps. showAd must follow a successful load: it takes the cached entry, hooks
 * playback events, forwards them to the app listener, reports them through dispatchAd and
 * reportFullScreenVideoBi, and starts playback. release undoes the per-key map state and detaches
 * the SDK ad from the entry.
 */
package com.obvadex.ad.fullscreen;

import android.app.Activity;

import com.obvadex.ad.callback.FullScreenVideoEvent;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.KsSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>快手全屏视频</p>
 */
public class KsFullScreenAdManager extends FullScreenVideoEvent {


    /**
     * Per-key flag, put as true after a load succeeds and removed by release. For a key that still
     * has a cached entry, onError reads it to route a failure: true goes to the app listener, and
     * an absent key goes to the cache callback.
     */
    public Map<ObvaDexAdNative, Boolean> loadedAds = new HashMap<>();


    @Override
    public void loadAd(final Activity activity, final ObvaDexAD obvaDexAd, final NewAdInfo.DataBean dataBean, String adSource,
                       final DnAdNative adNative, ObvaDexAdNative.FullSreenVideoListener listener, final DnCacheCallBack callback) {
        // A fresh entry for this request. It reaches FullScreenCacheManager only in the success
        // branch, so after a failed load it is passed to release but never cached.
        final FullScreenCacheManager.CacheEntry entry = new FullScreenCacheManager.CacheEntry();
        entry.listener = listener;
        entry.ad = dataBean;
        entry.extraInfo = adSource;
        //判断是否初始化，未初始化则进行初始化
        if (!KsSdkHelper.getInstance().initialized) {
            KsSdkHelper.getInstance().init(activity, dataBean.getUnionInfo().getAppId());
        }
        // The placement id from union info is parsed as a long. A non-numeric value throws
        // NumberFormatException straight out of loadAd, before any request is made or callback
        // runs.
        KsScene scene = new KsScene.Builder(Long.parseLong(dataBean.getUnionInfo().getPositionId())).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtils2.logDebugIf(true, "快手全屏视频广告 onError: s:" + msg + "  code值为：" + code);
                // A cached entry here comes from an earlier successful load for the same key. The
                // error is therefore reported with that entry's data bean and extra info, not this
                // request's.
                if (FullScreenCacheManager.getInstance().isCached(adNative)) {
                    FullScreenCacheManager.CacheEntry cacheEntry = FullScreenCacheManager.getInstance().getCachedEntry(adNative);
                    if (loadedAds.size() > 0 && loadedAds.get(adNative) != null) {
                        if (loadedAds.get(adNative)) {
                            cacheEntry.listener.onError(code, msg);
                        } else {
                            callback.fail(msg);
                        }
                    } else {
                        callback.fail(msg);
                    }
                    dispatchAd(activity, "rade", obvaDexAd, cacheEntry.ad, code + "", msg + "", cacheEntry.extraInfo, cacheEntry.ad.getExtra_info());
                    // The earlier ad is evicted and released only when its SDK ad is gone or no
                    // longer enabled. A still-playable cached ad survives the failed reload.
                    if (cacheEntry.ksAd == null || !cacheEntry.ksAd.isAdEnable()) {
                        FullScreenCacheManager.getInstance().evict(adNative);
                        release(adNative, entry);
                    }
                } else {
                    callback.fail(msg);
                    // Runs when no entry was cached.
                    release(adNative, entry);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                LogUtils2.logDebugIf(true, "快手全屏视频广告：onFullScreenVideoCached ");

                // A null or empty list counts as a failure with code 10003 and leaves loadedAds
                // and the cache untouched.
                if (adList != null && adList.size() > 0) {

                    entry.ksAd = adList.get(0);
                    entry.task = KsFullScreenAdManager.this;
                    callback.success();
                    loadedAds.put(adNative, true);
                    AdSdkConfig.adNativeValueMap.put(adNative, "KSFullScreen");
                    AdSdkConfig.getInstance().adNativeEnabledMap.put(adNative, true);
                    // Caching under adNative is what lets showAd find this ad later.
                    FullScreenCacheManager.getInstance().cacheEntry(adNative, entry);
                    entry.listener.onVideoLoad();
                    entry.listener.onVideoCached();
                    // This success report takes the ObvaDexAD from adNative, while the BI report
                    // on the next line and the error branches use the obvaDexAd parameter.
                    dispatchAd(activity, "rads", adNative.obvaDexAD, entry.ad, "", "", entry.extraInfo, entry.ad.getExtra_info());
                    reportFullScreenVideoBi("快手", adSource, obvaDexAd, "rads", "");
                } else {
                    callback.fail("暂时没有获取到合适的广告，请稍后再试!");
                    dispatchAd(activity, "rade", obvaDexAd, entry.ad, "10003", "暂时没有获取到合适的广告，请稍后再试!", adSource, dataBean.getExtra_info());
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                LogUtils2.logDebugIf(true, "快手全屏视频广告 onRequestResult:" + adNumber);
            }


        });

    }

    @Override
    public void showAd(final Activity activity, final DnAdNative adNative) {
        final FullScreenCacheManager.CacheEntry entry;
        LogUtils2.logDebugIf(true, "调用快手的show 方法");
        // Nothing plays unless loadAd cached an entry for this key. Otherwise only an error is
        // logged, and the listener is not told.
        if (FullScreenCacheManager.getInstance().isCached(adNative)) {
            if (AdSdkConfig.adNativeValueMap != null && AdSdkConfig.getInstance().adNativeValueMap.size() > 0) {
                AdSdkConfig.getInstance().adNativeValueMap.remove(adNative);
            }
            entry = FullScreenCacheManager.getInstance().getCachedEntry(adNative);
            LogUtils2.logDebugIf(true, "调用全屏视频预加载接口" + " onshow方法");
            // A missing or disabled SDK ad returns early with just a log and leaves the entry
            // cached. This is also the path taken after onVideoPlayError has released the ad.
            if (entry.ksAd == null || !entry.ksAd.isAdEnable()) {
                LogUtils2.logError("KS全屏视频的视频暂时不可用！");
                return;
            }
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // The listener is registered before showFullScreenVideoAd, so it is in place when
            // playback starts. Each callback works on the entry captured above.
            entry.ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onPageDismiss() {
                    LogUtils2.logDebug("快手全屏视频广告" + " onAdClose");
                    entry.listener.onAdClose();
                    dispatchAd(activity, "adclose", adNative.obvaDexAD, entry.ad, "", "", entry.extraInfo, entry.ad.getExtra_info());
                    reportFullScreenVideoBi("快手", entry.extraInfo, adNative.obvaDexAD, "adclose", "");
                    // Closing both evicts and releases, so each loaded ad plays once and the next
                    // show needs a new loadAd.
                    FullScreenCacheManager.getInstance().evict(adNative);
                    release(adNative, entry);
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    LogUtils2.logDebug("快手全屏视频广告 onVideoPlayError");
                    entry.listener.onError(code, "视频播放错误");
                    dispatchAd(activity, "rade", adNative.obvaDexAD, entry.ad, "", "", entry.extraInfo, entry.ad.getExtra_info());
                    reportFullScreenVideoBi("快手", entry.extraInfo, adNative.obvaDexAD, "rade", "视频播放错误：" + code);
                    // This releases without evicting, so the cache keeps the entry with ksAd set
                    // to null. A later showAd on this key then takes the unavailable-ad early
                    // return.
                    release(adNative, entry);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils2.logDebug("快手全屏视频广告" + " onAdShow");
                    entry.listener.onAdShow();
                    dispatchAd(activity, "exads", adNative.obvaDexAD, entry.ad, "", "", entry.extraInfo, entry.ad.getExtra_info());
                    reportFullScreenVideoBi("快手", entry.extraInfo, adNative.obvaDexAD, "exads", "");
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils2.logDebug("快手全屏视频广告 onVideoComplete");
                    entry.listener.onVideoComplete();
                    dispatchAd(activity, "exadvs", adNative.obvaDexAD, entry.ad, "", "", entry.extraInfo, entry.ad.getExtra_info());
                    reportFullScreenVideoBi("快手", entry.extraInfo, adNative.obvaDexAD, "exadvs", "");
                }

                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("快手全屏视频广告 onAdClicked");
                    entry.listener.onAdClick();
                    dispatchAd(activity, "ckads", adNative.obvaDexAD, entry.ad, "", "", entry.extraInfo, entry.ad.getExtra_info());
                    reportFullScreenVideoBi("快手", entry.extraInfo, adNative.obvaDexAD, "ckads", "");
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils2.logDebug("快手全屏视频广告 onSkippedVideo");
                    // A skip sends only the listener event and an adskip dispatch, with no
                    // reportFullScreenVideoBi call.
                    entry.listener.onSkippedVideo();
                    dispatchAd(activity, "adskip", adNative.obvaDexAD, entry.ad, "", "", entry.extraInfo, entry.ad.getExtra_info());
                }
            });
            entry.ksAd.showFullScreenVideoAd(activity, videoPlayConfig);
        } else {
            LogUtils2.logError("请先预加载全屏视频缓存后再调用show的方法");
        }
    }


    /**
     * Clears loadedAds and both AdSdkConfig maps for the key and detaches the SDK ad and task from
     * the entry; a null entry is allowed. It never touches FullScreenCacheManager, so callers
     * evict separately when the cached entry itself must go.
     */
    public void release(DnAdNative adNative, FullScreenCacheManager.CacheEntry entry) {
        loadedAds.remove(adNative);
        AdSdkConfig.adNativeValueMap.remove(adNative);
        AdSdkConfig.getInstance().adNativeEnabledMap.remove(adNative);
        if (entry != null) {
            entry.ksAd = null;
            entry.task = null;
        }
    }
}
