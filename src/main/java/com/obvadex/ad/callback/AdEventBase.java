/*
 * Moves ad callbacks and BI reports onto the Android main thread: each public method checks
 * AppInfoHelper.isMainThread() and either does its work at once or posts the same work as a
 * Runnable to the shared AdSdkConfig main handler. dispatchAd hands a positional argument array to
 * ObvaDexDispatcher with BiReporter as the target, and reportSplashBi writes a log event. The
 * notify methods forward click, show, present, dismiss and no-ad events to a splash listener, in
 * one overload family for SplashADListener and one for SplashListener. The class keeps no state of
 * its own.
 */
package com.obvadex.ad.callback;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.dispatch.BiReporter;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * 所有Ad回调的基本类，会回调到主线程
 */
public abstract class AdEventBase {

    /**
     * 聚合层广告回调不同时机的上报
     *
     * @param context   Context
     * @param clickType 点击类型
     * @param ad        ObvadexAd
     * @param dataBean  DataBean
     * @param scene     场景
     * @param desc      描述
     */
    public void dispatchAd(final Context context, final String clickType, final ObvaDexAD ad,
                           final NewAdInfo.DataBean dataBean, final String scene,
                           final String desc, String shortShow, String longShow) {
        // On the main thread the report is dispatched synchronously and is done when dispatchAd
        // returns; from any other thread it runs only once the main looper reaches the posted
        // Runnable.
        if (AppInfoHelper.isMainThread()) {
            // The arguments travel as one positional Object array with the context first and a
            // trailing Integer tag, which is 1 here. Adding, removing or reordering an entry
            // shifts every later position, so both branches must stay identical.
            ObvaDexDispatcher.dispatcher(
                    BiReporter.class,
                    new Object[]{
                            context,
                            clickType,
                            ad,
                            dataBean,
                            scene,
                            desc,
                            shortShow,
                            longShow,
                            1});
        } else {
            // shortShow and longShow are not declared final, but this anonymous Runnable still
            // captures them because they are effectively final. Assigning either parameter
            // anywhere in this method would stop it compiling.
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(
                            BiReporter.class,
                            new Object[]{
                                    context,
                                    clickType,
                                    ad,
                                    dataBean,
                                    scene,
                                    desc,
                                    shortShow,
                                    longShow,
                                    1});
                }
            });
        }
    }

    /**
     * notify click
     *
     * @param splashADListener SplashADListener
     */
    public void notifyClicked(final ObvaDexAdNative.SplashADListener splashADListener) {
        // A call made on the main thread fires the listener at once, so it can run before
        // callbacks that background threads posted earlier. Posts to mainHandler run in the order
        // they were queued.
        if (AppInfoHelper.isMainThread()) {
            if (splashADListener != null) {
                splashADListener.onClicked();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The null check happens here, on the main thread, because nothing checks the
                    // listener before posting. A null listener therefore gives a queued no-op
                    // rather than an exception.
                    if (splashADListener != null) {
                        splashADListener.onClicked();
                    }
                }
            });
        }
    }

    /**
     * Uses the same routing as notifyClicked but forwards onShow.
     */
    public void notifyShow(final ObvaDexAdNative.SplashADListener splashADListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashADListener != null) {
                splashADListener.onShow();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashADListener != null) {
                        splashADListener.onShow();
                    }
                }
            });
        }
    }

    /**
     * Forwards onPresent. Show and present are separate calls, and this class does not order them,
     * so the caller decides which one fires first.
     */
    public void notifyPresent(final ObvaDexAdNative.SplashADListener splashADListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashADListener != null) {
                splashADListener.onPresent();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashADListener != null) {
                        splashADListener.onPresent();
                    }
                }
            });
        }
    }

    /**
     * Forwards onADDismissed with the same main-thread routing.
     */
    public void notifyDismissed(final ObvaDexAdNative.SplashADListener splashADListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashADListener != null) {
                splashADListener.onADDismissed();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashADListener != null) {
                        splashADListener.onADDismissed();
                    }
                }
            });
        }
    }


    /**
     * The error text is captured when the method is called and reaches onNoAD unchanged, including
     * when it is null.
     */
    public void notifyNoAd(final ObvaDexAdNative.SplashADListener splashADListener, final String error) {
        if (AppInfoHelper.isMainThread()) {
            if (splashADListener != null) {
                splashADListener.onNoAD(error);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashADListener != null) {
                        splashADListener.onNoAD(error);
                    }
                }
            });
        }
    }



    /**
     * This is the second overload family, with the same routing for
     * ObvaDexAdNative.SplashListener. The compile-time type of the argument picks which family
     * runs.
     */
    public void notifyClicked(final ObvaDexAdNative.SplashListener splashListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashListener != null) {
                splashListener.onClicked();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashListener != null) {
                        splashListener.onClicked();
                    }
                }
            });
        }
    }

    /**
     * Forwards onShow to a SplashListener.
     */
    public void notifyShow(final ObvaDexAdNative.SplashListener splashListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashListener != null) {
                splashListener.onShow();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashListener != null) {
                        splashListener.onShow();
                    }
                }
            });
        }
    }

    /**
     * Forwards onPresent to a SplashListener.
     */
    public void notifyPresent(final ObvaDexAdNative.SplashListener splashListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashListener != null) {
                splashListener.onPresent();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashListener != null) {
                        splashListener.onPresent();
                    }
                }
            });
        }
    }

    /**
     * Forwards onADDismissed to a SplashListener.
     */
    public void notifyDismissed(final ObvaDexAdNative.SplashListener splashListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashListener != null) {
                splashListener.onADDismissed();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashListener != null) {
                        splashListener.onADDismissed();
                    }
                }
            });
        }
    }
    /**
     * Passes error to onNoAD as given; a null listener drops it.
     */
    public void notifyNoAd(final ObvaDexAdNative.SplashListener splashListener, final String error) {
        if (AppInfoHelper.isMainThread()) {
            if (splashListener != null) {
                splashListener.onNoAD(error);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashListener != null) {
                        splashListener.onNoAD(error);
                    }
                }
            });
        }
    }

    /**
     * 执行上报
     *
     * @param pageId  页面ID
     * @param activId 行为ID
     * @param ad      DoNewAd
     * @param shortShow shortShow
     * @param longShow  longShow
     */
    public void reportSplashBi(final String pageId, final String activId, final ObvaDexAD ad,
                               final String shortShow, final String longShow) {
        // The page name joins a fixed prefix, the page id and a splash suffix. For pageId "home"
        // it is "BI上报:home开屏", and a null pageId becomes "BI上报:null开屏" through string
        // concatenation.
        if (AppInfoHelper.isMainThread()) {
            // Without an ad there is no position id to log, so nothing is logged. In the posted
            // branch this check only runs on the main thread.
            if (ad != null) {
                String pageName = "BI上报:" + pageId + "开屏";
                LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        String pageName = "BI上报:" + pageId + "开屏";
                        LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
                    }
                }
            });
        }
    }


}
