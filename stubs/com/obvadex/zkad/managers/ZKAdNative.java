// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.managers;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obvadex.zkad.bean.NativeInformationAd;
import com.obvadex.zkad.bean.ZKBannerAd;
import com.obvadex.zkad.bean.ZKInfoTemplateAd;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.BannerAdListener;
import com.obvadex.zkad.listener.FeedAdListener;
import com.obvadex.zkad.listener.InfoTemplateAdListener;
import com.obvadex.zkad.listener.InterstitiaAdListener;
import com.obvadex.zkad.listener.RewardVideoAdListener;
import com.obvadex.zkad.listener.SplashAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.sdk.AdNetworks;

/**
 * Loads from the "zk" network on the main looper. A splash loads, then showSplashAd puts it in the
 * request's view (a tap skips it, the countdown dismisses it); a reward video loads, then
 * showRewardAd covers the activity (closing it completes and rewards).
 */
public class ZKAdNative {
    static final String NETWORK = "zk";
    private Activity activity;
    private ZkAdRequest splashRequest;
    private SplashAdListener splashListener;
    private RewardVideoAdListener rewardListener;
    private boolean splashLoaded;
    private boolean rewardLoaded;

    private static boolean fill(Runnable onNoFill) {
        if (AdNetworks.fill(NETWORK)) {
            return true;
        }
        onNoFill.run();
        return false;
    }

    public void loadSplashAd(Activity activity, ZkAdRequest request, SplashAdListener listener) {
        this.splashRequest = request;
        this.splashListener = listener;
        AdNetworks.post(() -> {
            if (fill(() -> listener.onAdLoadFail("no fill"))) {
                splashLoaded = true;
                listener.onAdLoadSuccess();
            }
        });
    }

    public void showSplashAd() {
        if (!splashLoaded || splashRequest.view == null) {
            return;
        }
        splashLoaded = false;
        SplashAdListener listener = splashListener;
        AdNetworks.showSplash(splashRequest.view, NETWORK, () -> {
            listener.onAdShow();
            listener.onAdExposed();
        }, skipped -> {
            if (skipped) {
                listener.onSkip();
            }
            listener.onAdDismissed();
        });
    }

    public void onDestroy() {
        splashListener = null;
    }

    public void loadRewardAd(Activity activity, ZkAdRequest request, RewardVideoAdListener listener) {
        this.activity = activity;
        this.rewardListener = listener;
        AdNetworks.post(() -> {
            if (fill(() -> listener.onAdError(AdNetworks.NO_FILL, "no fill"))) {
                rewardLoaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showRewardAd() {
        if (!rewardLoaded) {
            return;
        }
        rewardLoaded = false;
        RewardVideoAdListener listener = rewardListener;
        AdNetworks.showFullScreen(activity, NETWORK, () -> {
            listener.onAdShow();
            listener.onAdExposed();
        }, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true);
            listener.onAdClose();
        });
    }

    public void loadInterstitiaAd(Activity activity, ZkAdRequest request, InterstitiaAdListener listener) {
        AdNetworks.post(() -> {
            if (fill(() -> listener.onAdError(AdNetworks.NO_FILL, "no fill"))) {
                AdNetworks.showFullScreen(activity, NETWORK, () -> {
                    listener.onAdShow();
                    listener.onAdExposed();
                }, listener::onAdClosed);
            }
        });
    }

    public void loadBannerAd(Activity activity, ZkAdRequest request, BannerAdListener listener) {
        AdNetworks.post(() -> {
            if (fill(() -> listener.onAdError(AdNetworks.NO_FILL, "no fill"))) {
                listener.onBannerAdLoad(Collections.singletonList(new ZKBannerAd(activity)));
            }
        });
    }

    public void loadInfoTemplateAd(Activity activity, ZkAdRequest request, InfoTemplateAdListener listener) {
        AdNetworks.post(() -> {
            if (fill(() -> listener.onAdError(AdNetworks.NO_FILL, "no fill"))) {
                List<ZKInfoTemplateAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, request.count); i++) {
                    ads.add(new ZKInfoTemplateAd(activity));
                }
                listener.onInfoTemplateAdLoad(ads);
            }
        });
    }

    public void loadFeedAd(Context context, ZkAdRequest request, FeedAdListener listener) {
        AdNetworks.post(() -> {
            if (fill(() -> listener.onAdError(AdNetworks.NO_FILL, "no fill"))) {
                listener.onNativeLoad(Collections.singletonList(new NativeInformationAd()));
            }
        });
    }
}
