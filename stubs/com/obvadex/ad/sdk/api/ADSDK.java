// Stand-in for the in-house "Opt" ad SDK (com.obvadex.ad.sdk: ADSDK, ad_from 11 and 12), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.ad.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;

import standin.sdk.AdNetworks;

/**
 * Loads from the "opt" network. Splash shows in the request's container (a tap or the countdown
 * dismisses it); reward video and interstitial cover the activity (a tap closes them; a reward
 * video then completes and rewards). Status 1000 means the video is cached.
 */
public class ADSDK {
    static final String NETWORK = "opt";
    private static String globalData = "";

    public interface InitListener {
        void initFailed(int code, String msg);

        void initSuccess();
    }

    public static void init(Context context, InitListener listener) {
        AdNetworks.post(listener::initSuccess);
    }

    public static void setGlobalData(String data) {
        globalData = data;
    }

    private static void load(AdRequest request, Runnable onLoaded, java.util.function.Consumer<AdError> onError) {
        AdNetworks.post(() -> {
            if (AdNetworks.fill(NETWORK)) {
                request.loaded = true;
                onLoaded.run();
            } else {
                onError.accept(new AdError(AdNetworks.NO_FILL, "no fill"));
            }
        });
    }

    public static void loadSplashAd(AdRequest request, SplashAdListener listener) {
        load(request, () -> {
            listener.onAdLoaded();
            showSplashAd(request, listener);
        }, listener::onAdError);
    }

    public static void preloadSplashAd(AdRequest request, SplashAdListener listener) {
        load(request, listener::onAdLoaded, listener::onAdError);
    }

    public static void showSplashAd(AdRequest request, SplashAdListener listener) {
        if (!request.loaded || request.container == null) {
            listener.onAdError(new AdError(4001, "no ad to show"));
            return;
        }
        request.loaded = false;
        AdNetworks.showSplash(request.container, NETWORK, () -> {
            listener.onAdShow();
            listener.onAdExposure();
        }, skipped -> listener.onAdDismissed());
    }

    public static void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        load(request, () -> {
            listener.onAdLoaded();
            listener.onAdStatus(1000, null);
            showRewardVideoAd(request, listener);
        }, listener::onAdError);
    }

    public static void loadRewardVideoAdData(AdRequest request, RewardVideoAdListener listener) {
        load(request, () -> {
            listener.onAdLoaded();
            listener.onAdStatus(1000, null);
        }, listener::onAdError);
    }

    public static void showRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        if (!request.loaded || !(request.context instanceof Activity)) {
            listener.onAdError(new AdError(4001, "no ad to show"));
            return;
        }
        request.loaded = false;
        AdNetworks.showFullScreen((Activity) request.context, NETWORK, () -> {
            listener.onAdShow();
            listener.onAdExposure();
        }, () -> {
            listener.onAdVideoCompleted();
            listener.onAdReward();
            listener.onAdDismissed();
        });
    }

    public static void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        load(request, () -> {
            listener.onAdLoaded();
            if (!(request.context instanceof Activity)) {
                listener.onAdError(new AdError(4001, "no activity"));
                return;
            }
            request.loaded = false;
            AdNetworks.showFullScreen((Activity) request.context, NETWORK, () -> {
                listener.onAdShow();
                listener.onAdExposure();
            }, listener::onAdDismissed);
        }, listener::onAdError);
    }
}
