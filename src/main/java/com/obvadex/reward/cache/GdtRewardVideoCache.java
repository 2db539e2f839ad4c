/*
 * Loads a rewarded video through the GDT (优量汇) SDK and caches it so it can be shown later. loadAd
 * builds a GdtRewardCache.Entry holding the ad, its data bean, source id and caller listener, and
 * stores it under the DnAdNative key before starting the load. Each SDK callback looks that entry
 * up by the same key, forwards the event to the entry's listener, and reports it through
 * dispatchLoad and reportPreload. showAd plays the cached ad. Close or error removes the entry and
 * calls release, which clears this adapter's per-key state.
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
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 广点通適配器。
 *
 */
public class GdtRewardVideoCache extends AdLoadDispatcher {

    /**
     * Set to true when onADLoad or onVideoCached fires for a key and cleared by release; onError
     * reads it to decide whether the failure goes to the caller's ad listener (already loaded) or
     * to the pool callback (load never succeeded).
     */
    public Map<ObvaDexAdNative, Boolean> loadedState = new HashMap<>();

    /**
     * The listener is only reached through the cached entry, so every event after a successful
     * load goes through the cache lookup, while load success and failure also go straight to the
     * pool callback.
     */
    public void loadAd(final Activity activity, ObvaDexAD obvaDexAdNative, final NewAdInfo.DataBean dataBean, final String fromAppId, final DnAdNative dan, ObvaDexAdNative.RewardVideoAdCacheListener listener, final DnCacheCallBack callback) {

        LogUtils2.logDebugIf(true, "appId:" + dataBean.getUnionInfo().getAppId());
        LogUtils2.logDebugIf(true, "positionId:" + dataBean.getUnionInfo().getPositionId());


        try {

            // The entry is shared between this method, the SDK callbacks below and showAd, which
            // all reach it through GdtRewardCache keyed by dan.
            final GdtRewardCache.Entry entry = new GdtRewardCache.Entry();

            entry.bean = dataBean;

            entry.listener = listener;
            entry.source = fromAppId;


            String appid = dataBean.getUnionInfo().getAppId(); // 广点通合作媒体id

            // The SDK is initialised with the media id from the bean before the ad object is
            // built, so each load may re-init it with that bean's app id.
            GDTADManager.getInstance().initWith(activity, appid);

            // entry.ad is assigned in the same expression, so showAd can later call showAD on the
            // cached entry without holding this local.
            RewardVideoAD entryAd = entry.ad = new RewardVideoAD(activity, dataBean.getUnionInfo().getPositionId(), new RewardVideoADListener() {


                @Override
                public void onADLoad() {
                    LogUtils2.logDebug("优量汇激励视频广告 Cache onADLoad！");

                    // The pool callback hears of success before the entry is marked loaded or the
                    // cached listener is told.
                    callback.success();

                    // Marking the key loaded here (and again in onVideoCached) is what later
                    // routes an onError to entry.listener instead of callback.fail.
                    loadedState.put(dan, true);
                    // 记录该广告所属的渠道
                    AdSdkConfig.adNativeTagMap.put(dan, "GDT");


                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {
                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;
                        entry.listener.onADLoad();
                        //预加载事件
                        dispatchLoad(activity, "rads", dan.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                        reportPreload("广点通", entry.source, dan.obvaDexAD, "rads", "");
                    }

                }

                @Override
                public void onADClick() {
                    LogUtils2.logDebug("优量汇激励视频广告  Cache onADClick");

                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {
                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;
                        entry.listener.onAdVideoBarClick();
                        //预加载事件
                        dispatchLoad(activity, "ckads", dan.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                        reportPreload("广点通", entry.source, dan.obvaDexAD, "ckads", "");
                    }
                }

                @Override
                public void onADClose() {
                    LogUtils2.logDebug("优量汇激励视频广告  Cache onADClose");

                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {
                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;
                        entry.listener.onAdClose();
                        //预加载事件
                        dispatchLoad(activity, "adclose", dan.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                        reportPreload("广点通", entry.source, dan.obvaDexAD, "adclose", "");

                        // The entry leaves the cache before release, so any callback arriving
                        // after close finds no entry and forwards nothing.
                        GdtRewardCache.getInstance().remove(dan);
                        release(dan, entry);
                    }
                }

                @Override
                public void onADExpose() {
                    LogUtils2.logDebug("优量汇激励视频广告  Cache onADExpose");

                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {
                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;
                        entry.listener.onAdShow();
                        //预加载事件
                        dispatchLoad(activity, "exads", dan.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                        reportPreload("广点通", entry.source, dan.obvaDexAD, "exads", "");
                    }

                }

                @Override
                public void onADShow() {
                    // Only logged; the show event reaches the listener and the reports through
                    // onADExpose instead.
                    LogUtils2.logDebug("优量汇激励视频广告  Cache onADShow！");


                }

                @Override
                public void onError(AdError adError) {

                    // A null error still yields an empty message, so the fail paths and reports
                    // below never get null.
                    String errmsg = adError != null ? adError.getErrorMsg() : "";
                    LogUtils2.logDebug("优量汇激励视频广告 广告出错了：" + errmsg);
                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {


                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;

                        // Routing by load state: key never put or mapped to false → callback.fail;
                        // mapped to true → entry.listener.onError(0, msg). For example, a
                        // play-time error after onADLoad goes to the listener, while a request
                        // failure goes to the pool.
                        if (loadedState.size() > 0) {
                            if (loadedState.get(dan) == null) {
                                callback.fail(errmsg);
                            } else if (loadedState.get(dan)) {
                                entry.listener.onError(0, errmsg);
                            } else {
                                callback.fail(errmsg);
                            }
                        } else {
                            callback.fail(errmsg);
                        }

                        //预加载事件
                        dispatchLoad(activity, "rade", dan.obvaDexAD, entry.bean, "10001", errmsg, entry.source, entry.bean.getExtra_info());
                        reportPreload("广点通", entry.source, dan.obvaDexAD, "rade", errmsg);
                        GdtRewardCache.getInstance().remove(dan);
                        release(dan, entry);
                    } else {
                        // With no cached entry the report falls back to the dataBean and fromAppId
                        // passed to loadAd, and release gets the outer entry created there.
                        callback.fail(errmsg);
                        //预加载事件
                        dispatchLoad(activity, "rade", dan.obvaDexAD, dataBean, "10001", errmsg, fromAppId, dataBean.getExtra_info());
                        reportPreload("广点通", fromAppId, dan.obvaDexAD, "rade", errmsg);

                        release(dan, entry);
                    }


                }

                @Override
                public void onReward(Map<String, Object> map) {
                    LogUtils2.logDebug("优量汇激励视频广告  Cache onReward");


                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {
                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;

                        // The entry's source is stored into AdSdkConfig's appListCache as a side
                        // effect, and the same value is sent with the position id in the reward
                        // report.
                        HttpReporter.reportRewardVideo(AdSdkConfig.getInstance().appListCache = entry.source,
                                dan.obvaDexAD.getPositionid());
                        entry.listener.onRewardVerify(true);
                        //预加载事件
                        dispatchLoad(activity, "adreward", dan.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                        reportPreload("广点通", entry.source, dan.obvaDexAD, "adreward", "");
                    }

                }

                @Override
                public void onVideoCached() {
                    LogUtils2.logDebug("优量汇激励视频广告 Cache onVideoCached！");


                    // Unlike onADLoad, this neither calls the pool callback nor sends a report; it
                    // only refreshes the loaded flag and channel tag and forwards the event.
                    loadedState.put(dan, true);
                    // 记录该广告所属的渠道
                    AdSdkConfig.adNativeTagMap.put(dan, "GDT");

                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {
                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;
                        entry.listener.onVideoCached();
                    }

                }

                @Override
                public void onVideoComplete() {
                    LogUtils2.logDebug("优量汇激励视频广告  Cache onVideoComplete");


                    // 获取entry成功之后
                    if (GdtRewardCache.getInstance().contains(dan)) {
                        GdtRewardCache.Entry get = GdtRewardCache.getInstance().get(dan);
                        GdtRewardCache.Entry entry = get;
                        entry.listener.onVideoComplete();
                        //预加载事件
                        dispatchLoad(activity, "exadvs", dan.obvaDexAD, entry.bean, "", "", entry.source, entry.bean.getExtra_info());
                        reportPreload("广点通", entry.source, dan.obvaDexAD, "exadvs", "");
                    }


                }
            });


            entry.adapter = this;

            // The entry must be in the cache before loadAD runs, because every callback forwards
            // only when contains(dan) finds it.
            GdtRewardCache.getInstance().put(dan, entry);


            entryAd.loadAD();

        } catch (Throwable e) {
            // Any failure during setup is printed and reported to the pool callback as a load
            // failure.
            e.printStackTrace();
            callback.fail(String.valueOf(e.getMessage()));
        }


    }



    /**
     * Show requires a prior loadAd for the same dan; the entry stays cached afterwards so
     * exposure, reward and close callbacks can still find it.
     */
    public void showAd(Activity activity, ObvaDexAD obvaDexAdNative, DnAdNative dan) {

        LogUtils2.logDebugIf(true, "调用优量汇激励视频广告的show 方法");

        // The channel tag is dropped on show, so after showing, this ad is no longer marked as GDT
        // in adNativeTagMap even though it is still cached.
        if (GdtRewardCache.getInstance().contains(dan)) {
            // 移除该广告的渠道记录
            if (AdSdkConfig.adNativeTagMap != null && AdSdkConfig.getInstance().adNativeTagMap.size() > 0) {
                AdSdkConfig.adNativeTagMap.remove(dan);
            }


            //激励视频广告特殊处理
            GdtRewardCache.getInstance().get(dan).ad.showAD();


        } else {


            LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");

        }
    }


    /**
     * Does not touch GdtRewardCache; callers that need the entry gone remove it first. Nulling
     * adapter and ad lets the entry stop referring to this adapter and the SDK ad object.
     */
    public void release(DnAdNative dan, GdtRewardCache.Entry entry) {


        loadedState.remove(dan);

        AdSdkConfig.adNativeTagMap.remove(dan);


        if (entry != null) {
            entry.adapter = null;
            entry.ad = null;
        }


    }


}
