// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import standin.sdk.AdNetworks;

/** Loads answer on the main looper: the scene's ads when the "ks" network fills, else onError. */
public class KsLoadManager {
    static final String NETWORK = "ks";

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    private interface Answer<T> {
        void loaded(List<T> ads);
    }

    private static <T> void load(KsScene scene, Supplier<T> make, Answer<T> answer, java.util.function.BiConsumer<Integer, String> error) {
        AdNetworks.post(() -> {
            if (!AdNetworks.fill(NETWORK)) {
                error.accept(AdNetworks.NO_FILL, "no fill");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                ads.add(make.get());
            }
            answer.loaded(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, KsSplashScreenAd::new, ads -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(ads.get(0));
        }, listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, KsRewardVideoAd::new, ads -> {
            listener.onRequestResult(ads.size());
            listener.onRewardVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        load(scene, KsFullScreenVideoAd::new, ads -> {
            listener.onRequestResult(ads.size());
            listener.onFullScreenVideoAdLoad(ads);
        }, listener::onError);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        load(scene, KsFeedAd::new, listener::onFeedAdLoad, listener::onError);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        load(scene, KsNativeAd::new, listener::onNativeAdLoad, listener::onError);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        load(scene, KsDrawAd::new, listener::onDrawAdLoad, listener::onError);
    }
}
