/*
 * Main-thread helpers for splash ad events. dispatchAd sends a positional report array to
 * BiReporter via ObvaDexDispatcher, reportSplashBi logs an event, and the notify methods forward
 * click, show, present, extra data, dismiss and no-ad events to an ObvaDexAdNative.SplashListener.
 * Every method checks AppInfoHelper.isMainThread() and either acts at once or posts the same work
 * to AdSdkConfig's main handler. Subclasses receive events through IEvent by implementing excute.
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
import com.obvadex.b.start.IEvent;

/**
 * 所有Ad回调的基本类，会回调到主线程
 */
public abstract class SplashEventBase implements IEvent {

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
        // A main-thread caller gets the dispatch done before dispatchAd returns; any other caller
        // only queues it.
        if (AppInfoHelper.isMainThread()) {
            // The trailing Integer tag is 1, the same value AdEventBase uses. Adding or reordering
            // entries shifts every later position, so both branches must stay identical.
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
            // shortShow and longShow are captured here while only effectively final. Assigning
            // either in this method would break compilation.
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
     * @param splashListener SplashListener
     */
    public void notifyClicked(final ObvaDexAdNative.SplashListener splashListener) {
        // A main-thread call fires at once and can overtake callbacks that other threads posted
        // earlier. Posts to mainHandler run in the order they were queued.
        if (AppInfoHelper.isMainThread()) {
            if (splashListener != null) {
                splashListener.onClicked();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked only inside the Runnable, so a null listener still
                    // causes a post that then does nothing.
                    if (splashListener != null) {
                        splashListener.onClicked();
                    }
                }
            });
        }
    }

    /**
     * Forwards onShow with the same routing.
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
     * Forwards onPresent. This class imposes no order between show and present; callers decide it.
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
     * The extra string comes first here, before the listener, unlike the other notify methods. It
     * reaches extendExtra unchanged and captured at call time, including when it is null.
     */
    public void notifyExtendExtra(final String extra, final ObvaDexAdNative.SplashListener splashListener) {
        if (AppInfoHelper.isMainThread()) {
            if (splashListener != null) {
                splashListener.extendExtra(extra);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (splashListener != null) {
                        splashListener.extendExtra(extra);
                    }
                }
            });
        }
    }

    /**
     * Forwards onADDismissed with the same main-thread routing.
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
     * The error text is captured at call time and passed to onNoAD as given; a null listener drops
     * it.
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
        // For pageId "home" the page name is "BI上报:home开屏". A null pageId becomes
        // "BI上报:null開屏"-style text through string concatenation, with "null" in place of the id.
        if (AppInfoHelper.isMainThread()) {
            // Without an ad there is no position id to log, so the event is skipped. In the posted
            // branch this test happens on the main thread.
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

    /**
     * Concrete subclasses must implement excute(type, value); this is where they receive events
     * through IEvent.
     */
    @Override
    public abstract void excute(String type, Object value);
}
