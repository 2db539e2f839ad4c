package com.obvadex.b.start;

import android.app.Activity;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.dispatch.AdRequestTask;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.reward.cache.AdCacheManager;
import com.obvadex.reward.cache.AdSdkAltRewardCache;
import com.obvadex.reward.cache.AdSdkRewardCache;
import com.obvadex.reward.cache.GdtRewardCache;
import com.obvadex.reward.cache.KsRewardCache;
import com.obvadex.reward.cache.MintegralRewardCache;
import com.obvadex.reward.cache.RewardAdCache;
import com.obvadex.reward.cache.ZkRewardCache;

/**
 * One ad request of the app (its ObvaDexAD) and the key of what it preloads: the reward caches and
 * AdSdkConfig.adNativeTagMap are keyed by this object. Each load sends AdRequestTask, which asks
 * the ad server and hands its answer to the waterfall.
 */
public class DnAdNative implements ObvaDexAdNative {
    public ObvaDexAD obvaDexAD;

    public DnAdNative(ObvaDexAD obvaDexAD) {
        this.obvaDexAD = obvaDexAD;
    }

    @Override
    public void loadSplashAd(Activity activity, SplashListener listener) {
        request(activity, listener);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, RewardVideoAdListener listener) {
        request(activity, listener);
    }

    @Override
    public void preloadRewardVideoAd(Activity activity, RewardVideoAdCacheListener listener) {
        ObvaDexDispatcher.dispatcher(AdRequestTask.class, new Object[]{activity, obvaDexAD, listener, this});
    }

    @Override
    public void loadInterstitialAd(Activity activity, ObvadexInterstitialADListener listener) {
        request(activity, listener);
    }

    @Override
    public void loadBannerAd(Activity activity, ObvaDexBannerADListener listener) {
        request(activity, listener);
    }

    @Override
    public void loadTemplateAd(Activity activity, ObvaDexTemplateListener listener) {
        request(activity, listener);
    }

    private void request(Activity activity, Object listener) {
        ObvaDexDispatcher.dispatcher(AdRequestTask.class, new Object[]{activity, obvaDexAD, listener});
    }

    /**
     * The network that preloaded for this object tags it in adNativeTagMap when its ad is ready;
     * the tag picks the cache whose loader plays it. The loader removes the tag as it shows.
     */
    @Override
    public boolean showRewardVideoAd(Activity activity) {
        String tag = AdSdkConfig.adNativeTagMap.get(this);
        LogUtils2.logDebugIf(true, "DnAdNative show cached reward video, tag:" + tag);
        if (tag == null) {
            return false;
        }
        switch (tag) {
            case "ObvaDex":
                ZkRewardCache.getInstance().get(this).adapter.showAd(activity, obvaDexAD, this);
                return true;
            case "TT":
                AdCacheManager.getInstance().getCache(this).adWrapper.show(activity, obvaDexAD, this);
                return true;
            case "GDT":
                GdtRewardCache.getInstance().get(this).adapter.showAd(activity, obvaDexAD, this);
                return true;
            case "OptGDT":
                AdSdkRewardCache.getInstance().get(this).adapter.showAd(activity, obvaDexAD, this);
                return true;
            case "OptTT":
                AdSdkAltRewardCache.getInstance().get(this).adapter.showAd(activity, obvaDexAD, this);
                return true;
            case "KS":
                KsRewardCache.getInstance().get(this).adapter.showAd(activity, obvaDexAD, this);
                return true;
            case "SigMob":
                RewardAdCache.getInstance().getAd(this).adConfig.showRewardVideo(activity, obvaDexAD, this);
                return true;
            case "MTG":
                MintegralRewardCache.getInstance().get(this).adapter.showRewardVideo(activity, obvaDexAD, this);
                return true;
            default:
                return false;
        }
    }
}
