package com.dn.sdk.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.dn.sdk.listener.IAdCallBack;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the app's requests through the ObvaDex mediation SDK (DnAdNative) and turns its listeners
 * into the app's IAdCallBack and AdVideoListener. Keeps one preloaded reward video per ad id.
 */
public class AdController {
    private final Map<String, CachedVideo> rewardCache = new HashMap<>();

    static ObvaDexAD toAd(RequestInfo info) {
        return new ObvaDexAD.Builder()
                .setPositionid(info.id)
                .setView(info.container)
                .setExpressViewWidth(info.width)
                .setExpressViewHeight(info.height)
                .build();
    }

    public void loadSplash(Activity activity, RequestInfo info, IAdCallBack callBack) {
        new DnAdNative(toAd(info)).loadSplashAd(activity, new ObvaDexAdNative.SplashListener() {
            @Override
            public void onNoAD(String error) {
                callBack.onError(error);
            }

            @Override
            public void onClicked() {
                callBack.OnClick();
            }

            @Override
            public void onShow() {
                callBack.onShow();
            }

            @Override
            public void onPresent() {
            }

            @Override
            public void onADDismissed() {
                callBack.onClose();
            }

            @Override
            public void extendExtra(String extra) {
            }
        });
    }

    public void loadInterstitial(Activity activity, RequestInfo info, IAdCallBack callBack) {
        OnceShown shown = new OnceShown(callBack);
        new DnAdNative(toAd(info)).loadInterstitialAd(activity, new ObvaDexAdNative.ObvadexInterstitialADListener() {
            @Override
            public void onAdError(String error) {
                callBack.onError(error);
            }

            @Override
            public void onADClosed() {
                callBack.onClose();
            }

            @Override
            public void showAd() {
                shown.run();
            }

            @Override
            public void onADExposure() {
                shown.run();
            }

            @Override
            public void onADClicked() {
                callBack.OnClick();
            }
        });
    }

    public void loadBanner(Activity activity, RequestInfo info, IAdCallBack callBack) {
        OnceShown shown = new OnceShown(callBack);
        new DnAdNative(toAd(info)).loadBannerAd(activity, new ObvaDexAdNative.ObvaDexBannerADListener() {
            @Override
            public void onAdError(String error) {
                if (callBack != null) callBack.onError(error);
            }

            @Override
            public void onADClicked() {
                if (callBack != null) callBack.OnClick();
            }

            @Override
            public void onADClosed() {
                if (callBack != null) callBack.onClose();
            }

            @Override
            public void onADExposure() {
                shown.run();
            }

            @Override
            public void showAd() {
                shown.run();
            }

            @Override
            public void onRenderSuccess(View view) {
            }
        });
    }

    /** The template's views go into the request's container; closing the ad empties it. */
    public void loadTemplate(Activity activity, RequestInfo info, IAdCallBack callBack) {
        OnceShown shown = new OnceShown(callBack);
        ViewGroup container = info.container;
        new DnAdNative(toAd(info)).loadTemplateAd(activity, new ObvaDexAdNative.ObvaDexTemplateListener() {
            @Override
            public void onAdError(String error) {
                if (callBack != null) callBack.onError(error);
            }

            @Override
            public void onNoAD(String error) {
                onAdError(error);
            }

            @Override
            public void onADExposure() {
                shown.run();
            }

            @Override
            public void onAdClose() {
                if (container != null) container.removeAllViews();
                if (callBack != null) callBack.onClose();
            }

            @Override
            public void onADClicked() {
                if (callBack != null) callBack.OnClick();
            }

            @Override
            public void onADLoaded(List<? extends View> views) {
                if (container == null || views == null) {
                    return;
                }
                container.removeAllViews();
                for (View view : views) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    container.addView(view);
                }
            }
        });
    }

    /**
     * Plays the reward video preloaded for this ad id when useCache and one is ready, else loads
     * one and plays it at once. With cacheNext, the next one is preloaded once this one closes.
     */
    public void loadRewardVideo(Activity activity, boolean useCache, boolean cacheNext, RequestInfo info, AdVideoListener listener) {
        Runnable next = cacheNext ? () -> cacheRewardVideo(activity, info, null) : null;
        CachedVideo cached = useCache ? rewardCache.get(info.id) : null;
        if (cached != null && cached.ready()) {
            rewardCache.remove(info.id);
            cached.listener = listener;
            cached.afterClose = next;
            cached.dnAdNative.showRewardVideoAd(activity);
            return;
        }
        new DnAdNative(toAd(info)).loadRewardVideoAd(activity, new ObvaDexAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
                if (next != null) next.run();
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(boolean verify) {
                listener.onRewardVerify(verify);
            }
        });
    }

    /** Preloads a reward video for this ad id; a preload already there is replaced. */
    public void cacheRewardVideo(Activity activity, RequestInfo info, AdVideoListener listener) {
        CachedVideo cached = new CachedVideo(new DnAdNative(toAd(info)), listener);
        rewardCache.put(info.id, cached);
        cached.dnAdNative.preloadRewardVideoAd(activity, cached);
    }

    private static class OnceShown implements Runnable {
        private final IAdCallBack callBack;
        private boolean shown;

        OnceShown(IAdCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void run() {
            if (!shown && callBack != null) {
                shown = true;
                callBack.onShow();
            }
        }
    }

    /** A preload; its events go to whichever app listener plays it. */
    private class CachedVideo implements ObvaDexAdNative.RewardVideoAdCacheListener {
        final DnAdNative dnAdNative;
        AdVideoListener listener;
        Runnable afterClose;

        CachedVideo(DnAdNative dnAdNative, AdVideoListener listener) {
            this.dnAdNative = dnAdNative;
            this.listener = listener;
        }

        /** Loaded and not shown yet: the loading network tags it until it plays. */
        boolean ready() {
            return AdSdkConfig.adNativeTagMap.containsKey(dnAdNative);
        }

        @Override
        public void onError(int code, String msg) {
            rewardCache.values().remove(this);
            if (listener != null) listener.onError(code, msg);
        }

        @Override
        public void onADLoad() {
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onAdShow() {
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onAdVideoBarClick() {
            if (listener != null) listener.onClick();
        }

        @Override
        public void onAdClose() {
            if (listener != null) listener.onAdClose();
            if (afterClose != null) afterClose.run();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onRewardVerify(boolean verify) {
            if (listener != null) listener.onRewardVerify(verify);
        }
    }
}
