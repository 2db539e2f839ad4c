package com.dn.sdk;

import android.app.Activity;
import android.app.Application;

import com.dn.sdk.api.AdConfigSupply;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdType;
import com.dn.sdk.lib.AdController;
import com.dn.sdk.lib.SdkManager;
import com.dn.sdk.lib.load.LoadInterstitial;
import com.dn.sdk.listener.AdVideoListener;
import com.dn.sdk.listener.IAdCallBack;
import com.obvadex.ad.dispatch.SdkInitializer;

/**
 * The app's ads: each load takes the format's configured ad id (AdConfigSupply), unless the
 * caller passed its own, and goes to the controller of the SDK that serves it. init starts the
 * ad SDK and fetches the ad config; the app calls it from its start.
 */
public class AdLoadManager {
    private Application app;

    public static AdLoadManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Application application) {
        app = application;
        SdkInitializer.init(application);
        refreshAdConfig();
    }

    public Application getApp() {
        return app;
    }

    public void refreshAdConfig() {
        AdConfigSupply.getInstance().refresh();
    }

    private AdController controllerFor(RequestInfo info, AdType adType) {
        info.adType = adType;
        AdConfigSupply.getInstance().wrapperRequestInfo(AdConfigSupply.getInstance().getAdIdList(adType).peek(), info);
        return SdkManager.getInstance().getAdController(info.getSdkType());
    }

    /** The splash in info.container; callBack.onClose or onError tells the launcher to move on. */
    public void loadSplash(Activity activity, RequestInfo info, IAdCallBack callBack) {
        controllerFor(info, AdType.SPLASH).loadSplash(activity, info, callBack);
    }

    /** Plays the preloaded reward video when one is ready, else loads one; then preloads the next. */
    public void loadRewardVideo(Activity activity, RequestInfo info, AdVideoListener listener) {
        loadRewardVideo(activity, true, true, info, listener);
    }

    /**
     * @param useCache  play the reward video preloaded for this id when one is ready
     * @param cacheNext preload the next one once this one closes
     */
    public void loadRewardVideo(Activity activity, boolean useCache, boolean cacheNext, RequestInfo info, AdVideoListener listener) {
        controllerFor(info, AdType.REWARD_VIDEO).loadRewardVideo(activity, useCache, cacheNext, info, listener);
    }

    /** Preloads a reward video for a later loadRewardVideo with the same id; listener may be null. */
    public void cacheRewardVideo(Activity activity, RequestInfo info, AdVideoListener listener) {
        controllerFor(info, AdType.REWARD_VIDEO).cacheRewardVideo(activity, info, listener);
    }

    public void loadInterstitial(Activity activity, RequestInfo info) {
        loadInterstitial(activity, info, null);
    }

    /** Tries the configured interstitial ids in order until one shows. */
    public void loadInterstitial(Activity activity, RequestInfo info, IAdCallBack callBack) {
        new LoadInterstitial(activity, info, callBack).loadInterstitial();
    }

    public void loadBanner(Activity activity, RequestInfo info, IAdCallBack callBack) {
        controllerFor(info, AdType.BANNER).loadBanner(activity, info, callBack);
    }

    /** The feed template ad in info.container; callBack may be null. */
    public void loadNewsFeedTemplate(Activity activity, RequestInfo info, IAdCallBack callBack) {
        controllerFor(info, AdType.NEWS_FEED_TEMPLATE).loadTemplate(activity, info, callBack);
    }

    private static class Holder {
        private static final AdLoadManager INSTANCE = new AdLoadManager();
    }
}
