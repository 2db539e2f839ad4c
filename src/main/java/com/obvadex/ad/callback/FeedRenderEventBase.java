/*
 * Offers the same feed reporting helpers as FeedEventBase: dispatchAd hands a positional argument
 * array to BiReporter via ObvaDexDispatcher, and reportFeedBi writes a log event. Each method runs
 * its work at once on the main thread and otherwise posts it to AdSdkConfig's main handler. Unlike
 * FeedEventBase, this class does not implement IEvent and declares no abstract method, so
 * subclasses add no required member.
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

/**
 * 所有信息流渲染Ad回调的基本类，会回调到主线程
 */
public abstract class FeedRenderEventBase {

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
        // The synchronous branch finishes dispatching before returning; the posted branch returns
        // at once and dispatches when the main looper runs the Runnable.
        if (AppInfoHelper.isMainThread()) {
            // Uses the same trailing tag 5 and the same argument order as FeedEventBase, so both
            // classes produce the same report shape.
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
            // shortShow and longShow are captured while only effectively final. Reassigning either
            // in this method would make the anonymous class fail to compile.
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
        // The page name ends with the same suffix as FeedEventBase. For pageId "list" it is
        // "BI上报:list信息流自渲染", and a null pageId is rendered as "null".
        if (AppInfoHelper.isMainThread()) {
            if (ad != null) {
                String pageName = "BI上报:" + pageId + "信息流自渲染";
                LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null ad means no position id, so the posted Runnable does nothing.
                    if (ad != null) {
                        String pageName = "BI上报:" + pageId + "信息流自渲染";
                        LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
                    }
                }
            });
        }
    }





}
