package com.obvadex.ads.main;

import android.app.Activity;
import android.view.View;

import com.obvadex.admediation.bean.DnSplashImplAd;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.b.main.info.ObvaDexExpressDrawFeedAd;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;

import java.util.List;

/**
 * The SDK's ad requests, one per format, and the listener of each format. An implementation
 * (com.obvadex.b.start.DnAdNative) sends the request to the ad server and walks the answer's
 * waterfall; every outcome reaches the listener given with the request.
 */
public interface ObvaDexAdNative {

    /** Splash: loads the first network that fills and shows it in the request's container. */
    void loadSplashAd(Activity activity, SplashListener listener);

    /** Reward video: loads the first network that fills and plays it at once. */
    void loadRewardVideoAd(Activity activity, RewardVideoAdListener listener);

    /** Reward video preload: loads into the cache for showRewardVideoAd. */
    void preloadRewardVideoAd(Activity activity, RewardVideoAdCacheListener listener);

    /** Plays what preloadRewardVideoAd cached; false when nothing is cached. */
    boolean showRewardVideoAd(Activity activity);

    void loadInterstitialAd(Activity activity, ObvadexInterstitialADListener listener);

    void loadBannerAd(Activity activity, ObvaDexBannerADListener listener);

    void loadTemplateAd(Activity activity, ObvaDexTemplateListener listener);

    interface SplashListener {
        void onNoAD(String error);

        void onClicked();

        void onShow();

        void onPresent();

        void onADDismissed();

        void extendExtra(String extra);
    }

    interface SplashADListener {
        void onNoAD(String error);

        void onClicked();

        void onShow();

        void onPresent();

        void onADDismissed();

        void extendExtra(String extra);

        void onSplashAdLoad(DnSplashImplAd splashAd);
    }

    interface ObvaDexNativesListener {
        void Success(List<ObvaDexAdNativeData> list);

        void OnFailed(String error);
    }

    interface ObvadexInterstitialADListener {
        void onAdError(String error);

        void onADClosed();

        void showAd();

        void onADExposure();

        void onADClicked();
    }

    interface ObvaDexBannerADListener {
        void onAdError(String error);

        void onADClicked();

        void onADClosed();

        void onADExposure();

        void showAd();

        void onRenderSuccess(View view);
    }

    interface ObvaDexTemplateListener {
        void onAdError(String error);

        void onNoAD(String error);

        void onADExposure();

        void onAdClose();

        void onADClicked();

        void onADLoaded(List<? extends View> views);
    }

    interface ObvaDexExpressTemplateListener {
        void onAdError(String error);

        void onADLoaded(List<ObvaDexNativeExpressAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onAdClose();

        void onSkippedVideo();

        void onRewardVerify(boolean verify);
    }

    interface RewardVideoAdCacheListener {
        void onError(int code, String msg);

        void onADLoad();

        void onVideoCached();

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verify);
    }

    interface DrawFeedAdListener {
        void onDrawFeedAdLoad(List<ObvaDexExpressDrawFeedAd> list, int adFrom);

        void onError(int code, String msg);
    }

    interface FullSreenVideoListener {
        void onError(int code, String msg);

        void onVideoLoad();

        void onVideoCached();

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
