/*
 * Routes interstitial ad events to the main thread: BI dispatch through ObvaDexDispatcher,
 * listener callbacks for show, exposure, click and close, and BI log lines via LogUtils. Every
 * method checks AppInfoHelper.isMainThread() and either acts at once or posts an equivalent
 * Runnable to AdSdkConfig's main handler. Work started from a background thread therefore runs
 * later, in the order posted, and can land after a call made directly on the main thread. The
 * class implements IEvent but leaves excute abstract for subclasses.
 */
package com.obvadex.ad.callback;

import android.content.Context;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.dispatch.BiReporter;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;

/**
 * Delivers interstitial callbacks on the main thread, posting to the main handler when called from elsewhere.
 */
public abstract class InterstitialEventDispatcher implements IEvent {

    /**
     * Hands these arguments to ObvaDexDispatcher for BiReporter. Off the main thread the call is
     * posted and runs after this method returns. On the main thread it runs before the return. The
     * array order matches the feed and template dispatchers. Only the trailing 9 differs; they
     * pass 4.
     */
    public void dispatchInterstitialEvent(Context context, String type, ObvaDexAD info, NewAdInfo.DataBean dataBean
            , String thirdrequestid, String usertype, String adsID, String tagID) {
        if (AppInfoHelper.isMainThread()) {
            ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type
                    , info, dataBean, thirdrequestid, usertype, adsID, tagID, Integer.valueOf(9)});
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type
                            , info, dataBean, thirdrequestid, usertype, adsID, tagID, Integer.valueOf(9)});
                }
            });
        }
    }

    /**
     * Null listeners are ignored on both paths. Off the main thread this returns before onADClosed
     * runs, so callers cannot assume the callback has already fired.
     */
    public void notifyInterstitialClosed(ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                adListener.onADClosed();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onADClosed();
                    }
                }
            });
        }
    }

    /**
     * Invokes showAd on the main thread. Calls from one background thread all post to the same
     * handler, so their callbacks reach the listener in the order the notifiers were called.
     */
    public void notifyInterstitialShow(ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                adListener.showAd();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.showAd();
                    }
                }
            });
        }
    }

    /**
     * Triggers onADExposure. The method keeps no state, so passing the same listener repeatedly
     * yields one callback per call.
     */
    public void notifyInterstitialExposure(ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                adListener.onADExposure();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onADExposure();
                    }
                }
            });
        }
    }

    /**
     * Triggers onADClicked with the same inline-or-post choice, reading the handler from the
     * AdSdkConfig singleton only on the background path.
     */
    public void notifyInterstitialClicked(ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                adListener.onADClicked();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onADClicked();
                    }
                }
            });
        }
    }

    /**
     * Logs a label made of a fixed prefix, type, and an interstitial suffix that differs from the
     * feed and template one; for example, type show yields the prefix, then show, then that
     * suffix. Nothing is logged when info is null.
     */
    public void reportInterstitialBI(String type, String eventType, ObvaDexAD info, String thirdrequestid, String usertype) {
        if (AppInfoHelper.isMainThread()) {
            if (info != null) {
                LogUtils.logEvent("BI上报:" + type + "插屏", eventType,
                        info.getPositionid(), thirdrequestid, usertype);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (info != null) {
                        LogUtils.logEvent("BI上报:" + type + "插屏", eventType,
                                info.getPositionid(), thirdrequestid, usertype);
                    }
                }
            });
        }
    }

    /**
     * Left abstract so each subclass supplies its own IEvent handling of type and data.
     */
    @Override
    public abstract void excute(String type, Object data);
}
