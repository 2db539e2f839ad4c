/*
 * Main-thread helpers for feed ad events: dispatchAd sends a positional report array to BiReporter
 * through ObvaDexDispatcher, and reportFeedBi logs an event tagged with the ad's position id. Off
 * the main thread, both post their work to AdSdkConfig's main handler, so the work runs later.
 * Subclasses receive events through the IEvent contract by implementing excute.
 */
package com.obvadex.ad.callback;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.dispatch.BiReporter;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;

/**
 * 所有信息流Ad回调的基本类，会回调到主线程
 */
public abstract class FeedEventBase implements IEvent {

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
        // The trailing Integer tag here is 5. The entries before it keep the same order as in the
        // other event base classes, and both branches must keep matching arrays.
        if (AppInfoHelper.isMainThread()) {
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
                            5});
        } else {
            // The posted Runnable captures all eight arguments, so the values reported are the
            // ones passed at call time even though the dispatch runs later.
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
                                    5});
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
    public void reportFeedBi(final String pageId, final String activId, final ObvaDexAD ad,
                             final String shortShow, final String longShow) {
        // For pageId "list" the page name is "BI上报:list信息流自渲染". A null ad skips logging entirely,
        // and in the posted branch that check runs on the main thread.
        if (AppInfoHelper.isMainThread()) {
            if (ad != null) {
                String pageName = "BI上报:" + pageId + "信息流自渲染";
                LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        String pageName = "BI上报:" + pageId + "信息流自渲染";
                        LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
                    }
                }
            });
        }
    }

    /**
     * Redeclared abstract, so every concrete subclass must supply excute(type, value) to receive
     * events.
     */
    @Override
    public abstract void excute(String type, Object value);
}
