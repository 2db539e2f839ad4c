package com.obvadex.reward.cache;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.KsSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;
import java.util.Map;

/**
 * 快手激励视频广告缓存：加载后存入 KsRewardCache（KsRewardLoadListener），showAd 时播放
 * （KsRewardInteractionListener 转发播放回调）。
 */
public class KsRewardVideoCacheLoader extends AdLoadDispatcher {

    /** true once the ad of a DnAdNative has loaded; later errors then go to its listener. */
    public Map<ObvaDexAdNative, Boolean> successMap = new HashMap<>();

    public void loadAd(Activity activity, ObvaDexAD obvaDexAD, NewAdInfo.DataBean bean, String source, DnAdNative dnAdNative,
                       ObvaDexAdNative.RewardVideoAdCacheListener listener, DnCacheCallBack callBack) {
        LogUtils2.logDebugIf(true, "快手激励视频广告 preload appId:" + bean.getUnionInfo().getAppId());
        KsRewardCache.Entry entry = new KsRewardCache.Entry();
        entry.listener = listener;
        entry.bean = bean;
        entry.source = source;
        if (!KsSdkHelper.getInstance().initialized) {
            KsSdkHelper.getInstance().init(activity, bean.getUnionInfo().getAppId());
        }
        KsScene scene = new KsScene.Builder(Long.parseLong(bean.getUnionInfo().getPositionId())).adNum(1).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene,
                new KsRewardLoadListener(this, dnAdNative, callBack, activity, obvaDexAD, bean, source, entry));
    }

    public void showAd(Activity activity, ObvaDexAD obvaDexAD, DnAdNative dnAdNative) {
        LogUtils2.logDebugIf(true, "调用快手激励视频广告的show 方法");
        if (KsRewardCache.getInstance().contains(dnAdNative)) {
            AdSdkConfig.adNativeTagMap.remove(dnAdNative);
            KsVideoPlayConfig videoPlayConfig = null;
            if (obvaDexAD.getOrientation() == 2) {
                videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
            }
            KsRewardCache.getInstance().get(dnAdNative).ad.showRewardVideoAd(activity, videoPlayConfig);
        } else {
            LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");
        }
    }

    /** Clears the load flag and the tag, and drops the entry's ad and loader. */
    public void finishEntry(DnAdNative dnAdNative, KsRewardCache.Entry entry) {
        successMap.remove(dnAdNative);
        AdSdkConfig.adNativeTagMap.remove(dnAdNative);
        if (entry != null) {
            entry.ad = null;
            entry.adapter = null;
        }
    }
}
