/*
 * Loads, tracks and shows Mintegral reward videos for the mediation layer, keyed by the DnAdNative
 * instance that asked for them. loadRewardVideo starts the SDK and builds a handler whose listener
 * reacts to SDK events. It stores an entry in the MintegralRewardCache singleton, holding the
 * bean, listener, source, handler and this adapter, and then starts the load. showRewardVideo
 * later plays the handler held by that entry. Each callback looks the entry up again by
 * dnAdNative, passes the event to the entry's listener and reports it through dispatchLoad and
 * reportPreload with an event code. Failures and closes drop the entry, so a native must be loaded
 * again before it can be shown again.
 */
package com.obvadex.reward.cache;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MintegralRewardVideo extends AdLoadDispatcher {

    /**
     * Set to true for a DnAdNative once its video has loaded, and cleared by removeCachedAd. The
     * failure callbacks read it to choose between telling the caller's listener (code 10006) and
     * telling the cache callback.
     */
    public Map<ObvaDexAdNative, Boolean> loadedAds = new HashMap<>();

    /**
     * The same dnAdNative must be passed to showRewardVideo later, because it is the only key for
     * the cache entry, the loaded flag and the tag. callBack receives the preload outcome, while
     * listener receives the ad's lifecycle events.
     */
    public void loadRewardVideo(final Activity activity, final ObvaDexAD obvaDexAd, final NewAdInfo.DataBean bean, final String source, DnAdNative dnAdNative, ObvaDexAdNative.RewardVideoAdCacheListener listener, DnCacheCallBack callBack) {

        LogUtils2.logDebugIf(true,"appId:"+bean.getUnionInfo().getAppId());
        LogUtils2.logDebugIf(true,"positionId:"+bean.getUnionInfo().getPositionId());
        try {
            //初始化Mintegra的激励视频广告
            MintegralRewardCache.Entry newEntry = new MintegralRewardCache.Entry();
            newEntry.bean = bean;
            newEntry.listener = listener;
            newEntry.source = source;
            newEntry.adapter = this;
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, String> configurationMap =
                    sdk.getMTGConfigurationMap(bean.getUnionInfo().getAppId(), bean.getUnionInfo().getAppKey());
            // The init listener only logs. The handler below is built and loaded right after init
            // is called, without waiting for onInitSuccess, so an init failure does not stop the
            // load.
            sdk.init(configurationMap, activity, new SDKInitStatusListener() {
                @Override
                public void onInitFail() {
                    LogUtils2.logDebug("MTG激励视频广告 init fail");
                }

                @Override
                public void onInitSuccess() {
                    LogUtils2.logDebug("MTG激励视频广告 init success");
                }
            });

    MTGRewardVideoHandler mMTGRewardVideoHandler = new MTGRewardVideoHandler(activity,
                "", bean.getUnionInfo().getPositionId());
    mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
        @Override
        public void onVideoLoadSuccess(String s, String s1) {
            LogUtils2.logDebug("MTG激励视频广告 onVideoLoadSuccess: ");
            // callBack.success() runs before the flag and tag are set, whether or not an entry is
            // still cached.
            callBack.success();
            // 已经加载过广告
            loadedAds.put(dnAdNative,true);
            // The "MTG" tag marks this native as holding a ready Mintegral ad; showRewardVideo and
            // removeCachedAd remove it again.
            AdSdkConfig.adNativeTagMap.put(dnAdNative,"MTG");
            // If an earlier failure already removed the entry, only the callback, flag and tag
            // above are updated and no listener events are sent.
            if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                entry.listener.onADLoad();
                entry.listener.onVideoCached();

                dispatchLoad(activity, "rads", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source,
                        entry.bean.getExtra_info());
                reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "rads", "");
            }
        }

        @Override
        public void onLoadSuccess(String s, String s1) {
            LogUtils2.logDebug("MTG激励视频广告 onLoadSuccess");
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            LogUtils2.logDebug("MTG激励视频广告 onVideoLoadFail errorMsg: " + errorMsg);
            // A cached entry means the failure goes either to the listener or to callBack. Take a
            // native that already loaded and then reports a video failure: loadedAds maps it to
            // true, so the listener gets onError(10006). A native failing on its first load has no
            // mapping, so callBack.fail is used instead.
            if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                //如果激励视频广告加载失败，且已经加载过广告，才回调onError 且errorCode 为 10006
                    if (loadedAds.size() > 0 && loadedAds.get(dnAdNative) != null) {
                        //如果已缓存过
                        if (loadedAds.get(dnAdNative)) {
                            entry.listener.onError(10006, "激励视频广告缓存失败！");
                        } else {
                            callBack.fail("激励视频广告缓存失败！");
                        }
                    } else {
                        callBack.fail("激励视频广告缓存失败！");
                    }
                    // In either branch the load-error event is dispatched with code 10001. The
                    // entry and its references are then discarded, so the native has to be loaded
                    // again.
                    dispatchLoad(activity, "rade", dnAdNative.obvaDexAD, entry.bean, "10001",
                            "激励视频广告缓存失败！", entry.source, entry.bean.getExtra_info());
                    reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "rade", errorMsg);
                    MintegralRewardCache.getInstance().remove(dnAdNative);
                    removeCachedAd(dnAdNative,entry);
                } else {
                    // No entry is cached under this key, so there is no listener to tell. The
                    // method's own source is reported and newEntry's references are cleared.
                    callBack.fail("激励视频广告缓存失败！");
                    reportPreload("MTG", source, dnAdNative.obvaDexAD, "rade", errorMsg);
                    removeCachedAd(dnAdNative,newEntry);
                }
        }

        @Override
        public void onShowFail(String errorMsg) {
            LogUtils2.logDebug("MTG激励视频广告 onShowFail: " + errorMsg);

            // Routed the same way as onVideoLoadFail, except that the SDK's error message is
            // passed on in place of the fixed text.
            if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                if (loadedAds.size() > 0 && loadedAds.get(dnAdNative) != null) {
                    //如果已缓存过
                    if (loadedAds.get(dnAdNative)) {
                        entry.listener.onError(10006, errorMsg);
                    } else {
                        callBack.fail(errorMsg);
                    }
                } else {
                    callBack.fail(errorMsg);
                }
                dispatchLoad(activity, "rade", dnAdNative.obvaDexAD, entry.bean, "10001", errorMsg, entry.source, entry.bean.getExtra_info());
                reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "rade", errorMsg);
                MintegralRewardCache.getInstance().remove(dnAdNative);
                removeCachedAd(dnAdNative,entry);
            } else {
                callBack.fail(errorMsg);
                reportPreload("MTG", source, dnAdNative.obvaDexAD, "rade", errorMsg);
                removeCachedAd(dnAdNative,newEntry);
            }
        }

        @Override
        public void onVideoAdClicked(String s, String s1) {
            LogUtils2.logDebug("MTG激励视频广告 onVideoAdClicked : ");
            // Click, completion and show events are forwarded only while the entry is cached. Once
            // a failure or close has removed it, these events are logged and dropped.
            if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                entry.listener.onAdVideoBarClick();
                dispatchLoad(activity, "ckads", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "ckads", "");
            }
        }

        @Override
        public void onVideoComplete(String s, String s1) {
            LogUtils2.logDebug("MTG激励视频广告 onVideoComplete : ");
            if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                entry.listener.onVideoComplete();
                dispatchLoad(activity, "exadvs", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "exadvs", "");
            }
        }

        @Override
        public void onEndcardShow(String s, String s1) {
            LogUtils2.logDebug("MTG激励视频广告 onEndcardShow : ");

        }

        @Override
        public void onAdShow() {
            LogUtils2.logDebug("MTG激励视频广告 onAdShow");
            if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                entry.listener.onAdShow();
                dispatchLoad(activity, "exads", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "exads", "");
            }
        }

        @Override
        public void onAdClose(boolean isCompleteView, String s1, float v) {

            // isCompleteView picks the reward path: only then are onRewardVerify(true) and the
            // reward report sent. Otherwise the close is reported as "adclose" with no reward.
            if (isCompleteView) {
                LogUtils2.logDebug("MTG激励视频广告 RewardVideo onRewardVerify");

            LogUtils2.logDebug("MTG激励视频广告 RewardVideo Close");
            if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                // appListCache is overwritten with this entry's source before reporting, so it
                // holds the source of the last rewarded ad. The position id comes from the
                // obvaDexAd given to loadRewardVideo, not from the entry.
                AdSdkConfig.getInstance().appListCache = entry.source;
                HttpReporter.reportRewardVideo(AdSdkConfig.getInstance().appListCache, obvaDexAd.getPositionid());
                //完成对广告的回调
                dispatchLoad(activity, "adreward", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                // The listener receives onRewardVerify before onAdClose.
                entry.listener.onRewardVerify(true);
                entry.listener.onAdClose();
                reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "adreward", "");
                // The MintegralRewardCache entry is removed, then the flag, tag and entry
                // references are cleared.
                MintegralRewardCache.getInstance().remove(dnAdNative);
                removeCachedAd(dnAdNative,entry);
                }
                 } else{
                LogUtils2.logDebug("MTG激励视频广告 RewardVideo Close");
                if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
                    MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
                    entry.listener.onAdClose();
                    dispatchLoad(activity, "adclose", dnAdNative.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                    reportPreload("MTG", entry.source, dnAdNative.obvaDexAD, "adclose", "");
                    MintegralRewardCache.getInstance().remove(dnAdNative);
                    removeCachedAd(dnAdNative,entry);
                }
            }
        }
    });
            //播放声音开关
            mMTGRewardVideoHandler.playVideoMute(1);
            // The entry is stored under dnAdNative before load() runs, so callbacks that the load
            // triggers can find it.
            newEntry.ad = mMTGRewardVideoHandler;
            MintegralRewardCache.getInstance().put(dnAdNative, newEntry);
            //开始本次激励视频广告加载
            mMTGRewardVideoHandler.load();
            // "radac" marks the start of the request. It uses the method's obvaDexAd and bean,
            // while the later events use dnAdNative.obvaDexAD and the cached entry.
            dispatchLoad(activity,"radac", obvaDexAd,bean,"","",source,bean.getExtra_info());
            reportPreload("MTG",source,dnAdNative.obvaDexAD,"radac","");
        }catch (Throwable throwable) {
                // Any exception or error during setup is reported to callBack as a failure; the
                // listener is not told.
                throwable.printStackTrace();
                callBack.fail("激励视频广告缓存失败！");
        }



    }


    /**
     * 调起MTG的广告展示
     */

    public void showRewardVideo(final Activity activity, final ObvaDexAD obvaDexAd, final DnAdNative dnAdNative) {
        LogUtils2.logDebugIf(true,"调用MTG激励视频广告的show 方法");
        if (MintegralRewardCache.getInstance().contains(dnAdNative)) {
            // Removing the tag here marks the native as used as soon as show is requested, before
            // the SDK confirms that the ad is on screen.
            if (AdSdkConfig.adNativeTagMap != null && AdSdkConfig.getInstance().adNativeTagMap.size() > 0) {
                AdSdkConfig.adNativeTagMap.remove(dnAdNative);
            }
            MintegralRewardCache.Entry entry = MintegralRewardCache.getInstance().get(dnAdNative);
            // The result of playback comes back through the listener set in loadRewardVideo, as
            // onAdShow, onShowFail or onAdClose.
            entry.ad.show("1","");
        } else {
            // Without a cached entry nothing is shown and neither a listener nor a callback is
            // told; only an error is logged.
            LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");
        }
    }

    /**
     * Clears the loaded flag and the tag, and drops the handler and adapter references from the
     * entry; a null entry is allowed. It does not remove the entry from MintegralRewardCache,
     * which the cached-entry branches do just before calling it.
     */
    public void removeCachedAd(DnAdNative dnAdNative, MintegralRewardCache.Entry entry) {
        loadedAds.remove(dnAdNative);
        AdSdkConfig.adNativeTagMap.remove(dnAdNative);
        if (entry != null) {
            entry.ad = null;
            entry.adapter = null;
        }
    }
}
