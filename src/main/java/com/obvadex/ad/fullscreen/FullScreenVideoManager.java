/*
 * Loads and shows full-screen video ads through the openadsdk SDK for the mediation layer, keyed
 * by a DnAdNative. loadFullScreenVideo initializes the SDK with the server-supplied app id, and
 * only then requestAd builds an AdSlot and stores a CacheEntry in AdCacheManager once the ad loads
 * or its video is cached. showFullScreenVideo needs that cached entry: it attaches interaction
 * callbacks that forward to the caller's listener and report each event. releaseAd clears the load
 * state shared through cacheFlags and AdSdkConfig when a load fails or the ad closes.
 */
package com.obvadex.ad.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obvadex.ad.callback.FullScreenVideoEvent;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;
import java.util.Map;

/**
 * Lifecycle events go out through the inherited dispatchVideoEvent and reportFullScreenVideoBi,
 * each carrying the data bean and extra info of the request that produced the ad.
 */
public class FullScreenVideoManager extends FullScreenVideoEvent {

    /**
     * Holds true for a key once the SDK has reported the video cached; a missing key means the
     * video was never cached or was released. onError reads it to pick between the cached listener
     * and dnCacheCallBack, and releaseAd removes the key.
     */
    public Map<ObvaDexAdNative, Boolean> cacheFlags = new HashMap<>();

    /**
     * 加载头条全屏视频广告
     */
    @Override
    public void loadFullScreenVideo(final Activity activity, ObvaDexAD obvaDexAdNative, NewAdInfo.DataBean dataBean, String extraInfo,
                                   DnAdNative productAdNative,
                                   ObvaDexAdNative.FullSreenVideoListener fullSreenVideoListener,
                                   DnCacheCallBack dnCacheCallBack) {
        // An orientation of 0 is treated as unset and replaced by 1. For example, 0 becomes 1,
        // while 2 is passed through unchanged.
        int fullOrientation = obvaDexAdNative.getOrientation();
        if (fullOrientation == 0) {
            fullOrientation = 1;
        }

        // currentAppId is only logged for comparison; initialization below always uses the appId
        // from the server data.
        String currentAppId = AppConfig.getCsjAppId();
        String appId = dataBean.getUnionInfo().getAppId();
        String adPositionId = dataBean.getUnionInfo().getPositionId();

        LogUtils2.logDebugIf(true, "获取当前穿山甲初始化的appID:" + currentAppId);
        LogUtils2.logDebugIf(true, "获取服务器传递的appID:" + appId);

        // The two branches are identical except for the third argument to initCsj: false when
        // download_tip is 0, and true for any other value.
        if (dataBean.getDownload_tip() == 0) {
            // Copied into a local that is never reassigned so the anonymous callback can capture
            // it, because fullOrientation itself is reassigned above.
            int orientation = fullOrientation;
            CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                @Override
                public void initSuccesss() {
                    LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                    // requestAd is reached only from here, so the SDK ad manager it uses has
                    // already been initialized.
                    requestAd(activity, adPositionId, orientation, extraInfo, obvaDexAdNative, dataBean, productAdNative, fullSreenVideoListener, dnCacheCallBack);
                }

                @Override
                public void initFail(String s) {
                    // On init failure the optional cache callback is failed first, then the event
                    // goes out with code 10018 and the SDK message.
                    LogUtils2.logError("穿山甲初始化失败：onError:" + s);
                    if (dnCacheCallBack != null) {
                        dnCacheCallBack.fail(s);
                    }
                    dispatchVideoEvent(activity, "rade", obvaDexAdNative, dataBean, "10018", ""+s, extraInfo, dataBean.getExtra_info());
                    reportFullScreenVideoBi("穿山甲", extraInfo, obvaDexAdNative, "rade", s);
                }
            });
        } else {
            int orientation = fullOrientation;
            CsjSdkHelper.initCsj(activity, appId, true, new DnCsjInitCallBack() {
                @Override
                public void initSuccesss() {
                    LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                    requestAd(activity, adPositionId, orientation, extraInfo, obvaDexAdNative, dataBean, productAdNative, fullSreenVideoListener, dnCacheCallBack);
                }

                @Override
                public void initFail(String s) {
                    LogUtils2.logError("穿山甲初始化失败：onError:" + s);
                    if (dnCacheCallBack != null) {
                        dnCacheCallBack.fail(s);
                    }
                    dispatchVideoEvent(activity, "rade", obvaDexAdNative, dataBean, "10018", ""+s, extraInfo, dataBean.getExtra_info());
                    reportFullScreenVideoBi("穿山甲", extraInfo, obvaDexAdNative, "rade", s);
                }
            });
        }
    }

    private void requestAd(Context context, String adPositionId, int orientation, String extraInfo, ObvaDexAD obvaDexAdNative, NewAdInfo.DataBean dataBean,
                           DnAdNative productAdNative,
                           ObvaDexAdNative.FullSreenVideoListener fullSreenVideoListener,
                           DnCacheCallBack dnCacheCallBack) {
        // A fresh entry is made for each request; ad and manager are filled in only when the SDK
        // returns an ad, and the same object is stored by both success callbacks.
        AdCacheManager.CacheEntry entry = new AdCacheManager.CacheEntry();
        entry.listener = fullSreenVideoListener;
        entry.dataBean = dataBean;
        entry.extraInfo = extraInfo;
        TTAdNative mTTAdNative = CsjSdkHelper.getAdManager().createAdNative(context);

        // 设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPositionId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(AdSdkConfig.getInstance().rewardVideoExpressVideSizeV1, AdSdkConfig.getInstance().rewardVideoExpressVideSizeV2) //期望模板广告view的size
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils2.logDebugIf(true, "头条全屏视频广告 onError: s:" + s + "  code值为：" + code);
                // The entry found here may come from an earlier request under the same key, so its
                // listener and data bean are used. Trace: if the video was cached, the flag is
                // true and the cached listener gets onError; if the ad only loaded, or the flag
                // was released, dnCacheCallBack.fail is called instead.
                if (AdCacheManager.getInstance().contains(productAdNative)) {
                    //已经有缓存。就回调listener
                    AdCacheManager.CacheEntry cachedEntry = AdCacheManager.getInstance().get(productAdNative);
                    if (cacheFlags.size() > 0 && cacheFlags.get(productAdNative) != null) {
                        boolean LoadState = cacheFlags.get(productAdNative);
                        if (LoadState) {
                            cachedEntry.listener.onError(code, s);
                        } else {
                            dnCacheCallBack.fail(s);
                        }
                    } else {
                        dnCacheCallBack.fail(s);
                    }
                    // The load error is reported with code 10001, and the stale entry is removed
                    // so a later show call logs an error instead of showing it.
                    dispatchVideoEvent(context, "rade", obvaDexAdNative, cachedEntry.dataBean, "10001", ""+s, cachedEntry.extraInfo, cachedEntry.dataBean.getExtra_info());
                    reportFullScreenVideoBi("穿山甲", extraInfo, obvaDexAdNative, "rade", s);
                    AdCacheManager.getInstance().remove(productAdNative);
                } else {
                    //缓存为空
                    dnCacheCallBack.fail(s);
                }
                // Runs on every error path, so the flag and AdSdkConfig state for the key are
                // cleared even when nothing was cached, and this request's entry drops its ad.
                releaseAd(productAdNative, entry);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils2.logDebugIf(true, "头条全屏视频广告：onFullScreenVideoCached ");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils2.logDebugIf(true, "头条全屏视频广告 ：onFullScreenVideoAdLoad ");
                // The cache callback hears of success before the entry is stored, but onVideoLoad
                // below runs after the put, so a show triggered from it finds the entry.
                dnCacheCallBack.success();

                //saving ad and isReady state
                AdSdkConfig.adNativeValueMap.put(productAdNative, "TTFullScreen");
                // Marks the key as loaded with the "TTFullScreen" tag. showFullScreenVideo removes
                // the tag; releaseAd removes both the tag and the enabled flag.
                AdSdkConfig.getInstance().adNativeEnabledMap.put(productAdNative, true);
                entry.ad = ttFullScreenVideoAd;
                entry.manager = FullScreenVideoManager.this;
                //save to cache
                AdCacheManager.getInstance().put(productAdNative, entry);
                entry.listener.onVideoLoad();
                dispatchVideoEvent(context, "rads", productAdNative.obvaDexAD, entry.dataBean, "", "", entry.extraInfo, entry.dataBean.getExtra_info());
                reportFullScreenVideoBi("穿山甲", extraInfo, obvaDexAdNative, "rads", "");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils2.logDebugIf(true, "头条全屏视频广告：onFullScreenVideoCached new");
                // Setting the flag makes a later onError for this key go to the listener rather
                // than to dnCacheCallBack.
                cacheFlags.put(productAdNative, true);
                AdSdkConfig.adNativeValueMap.put(productAdNative, "TTFullScreen");
                AdSdkConfig.getInstance().adNativeEnabledMap.put(productAdNative, true);
                entry.ad = ttFullScreenVideoAd;
                entry.manager = FullScreenVideoManager.this;
                //save to cache
                AdCacheManager.getInstance().put(productAdNative, entry);
                entry.listener.onVideoCached();
            }
        });
    }

    /**
     * 展示全屏视频广告
     */
    @Override
    public void showFullScreenVideo(final Activity activity, DnAdNative obvaDexAdNative) {
        LogUtils2.logDebugIf(true, "调用头条的show 方法");
        // Showing requires a prior successful load; with no cached entry nothing is shown and only
        // an error is logged.
        if (AdCacheManager.getInstance().contains(obvaDexAdNative)) {

            if(null != AdSdkConfig.adNativeValueMap && AdSdkConfig.getInstance().adNativeValueMap.size() > 0) {
                // The tag is removed as soon as the show starts, while the cache entry stays until
                // onAdClose.
                AdSdkConfig.adNativeValueMap.remove(obvaDexAdNative);
            }

            final AdCacheManager.CacheEntry cachedEntry = AdCacheManager.getInstance().get(obvaDexAdNative);
            LogUtils2.logDebug("TT 调用全屏视频预加载接口 onshow方法");
            TTFullScreenVideoAd ttFullScreenVideoAd = cachedEntry.ad;
            //在获取到广告后展示
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    LogUtils2.logDebug("头条全屏视频广告 onAdShow");
                    cachedEntry.listener.onAdShow();
                    dispatchVideoEvent(activity, "exads", obvaDexAdNative.obvaDexAD, cachedEntry.dataBean, "", "", cachedEntry.extraInfo, cachedEntry.dataBean.getExtra_info());
                    reportFullScreenVideoBi("穿山甲", cachedEntry.extraInfo, obvaDexAdNative.obvaDexAD, "exads", "");
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtils2.logDebug("头条全屏视频广告 onAdClick");
                    cachedEntry.listener.onAdClick();
                    dispatchVideoEvent(activity, "ckads", obvaDexAdNative.obvaDexAD, cachedEntry.dataBean, "", "", cachedEntry.extraInfo, cachedEntry.dataBean.getExtra_info());
                    reportFullScreenVideoBi("穿山甲", cachedEntry.extraInfo, obvaDexAdNative.obvaDexAD, "ckads", "");
                }

                @Override
                public void onAdClose() {
                    LogUtils2.logDebug("头条全屏视频广告 onAdClose");
                    cachedEntry.listener.onAdClose();
                    dispatchVideoEvent(activity, "adclose", obvaDexAdNative.obvaDexAD, cachedEntry.dataBean, "", "", cachedEntry.extraInfo, cachedEntry.dataBean.getExtra_info());
                    reportFullScreenVideoBi("穿山甲", cachedEntry.extraInfo, obvaDexAdNative.obvaDexAD, "adclose", "");
                    // The entry leaves the cache on close, so the same key must be loaded again
                    // before the next show.
                    AdCacheManager.getInstance().remove(obvaDexAdNative);
                    releaseAd(obvaDexAdNative, cachedEntry);
                }

                @Override
                public void onVideoComplete() {
                    LogUtils2.logDebug("头条全屏视频广告 onVideoComplete");
                    cachedEntry.listener.onVideoComplete();
                    dispatchVideoEvent(activity, "exadvs", obvaDexAdNative.obvaDexAD, cachedEntry.dataBean, "", "", cachedEntry.extraInfo, cachedEntry.dataBean.getExtra_info());
                    reportFullScreenVideoBi("穿山甲", cachedEntry.extraInfo, obvaDexAdNative.obvaDexAD, "exadvs", "");
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils2.logDebug("头条全屏视频广告 onSkippedVideo");
                    cachedEntry.listener.onSkippedVideo();
                    dispatchVideoEvent(activity, "adskip", obvaDexAdNative.obvaDexAD, cachedEntry.dataBean, "", "", cachedEntry.extraInfo, cachedEntry.dataBean.getExtra_info());
                }
            });
            ttFullScreenVideoAd.showFullScreenVideoAd(activity);
        } else {
            LogUtils2.logError("请先预加载全屏视频缓存后再调用show的方法");
        }
    }

    /**
     * release resource
     */
    public void releaseAd(DnAdNative adNative, AdCacheManager.CacheEntry entry) {
        // cache flag free
        cacheFlags.remove(adNative);

        //main SDk load state free
        AdSdkConfig.adNativeValueMap.remove(adNative);
        AdSdkConfig.getInstance().adNativeEnabledMap.remove(adNative);

        // entry free
        if (entry != null) {
            // Only the SDK ad and the manager reference are dropped; callbacks that still hold
            // this entry keep its listener, dataBean and extraInfo.
            entry.manager = null;
            entry.ad = null;
        }
    }
}
