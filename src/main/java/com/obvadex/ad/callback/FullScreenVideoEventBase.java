/*
 * Main-thread helpers for full-screen video ad events: dispatchAd sends a positional report array
 * to BiReporter through ObvaDexDispatcher, and reportFullScreenVideoBi logs an event carrying the
 * ad's position id. Each method does its work on the spot when called on the main thread and
 * otherwise posts it to AdSdkConfig's main handler. Subclasses must implement excute to receive
 * events through IEvent.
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
 * 所有全屏视频Ad回调的基本类，会回调到主线程
 */
public abstract class FullScreenVideoEventBase implements IEvent {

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
        // A main-thread call dispatches before returning, while other threads queue the same
        // dispatch and return at once.
        if (AppInfoHelper.isMainThread()) {
            // The trailing Integer tag here is 3. The entry order is shared with the other event
            // base classes and must match in both branches.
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
                            3});
        } else {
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
                                    3});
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
    public void reportFullScreenVideoBi(final String pageId, final String activId, final ObvaDexAD ad,
                                        final String shortShow, final String longShow) {
        // The page name joins the prefix, the page id and a full-screen video suffix. For pageId
        // "play" it is "BI上报:play全屏视频".
        if (AppInfoHelper.isMainThread()) {
            if (ad != null) {
                String pageName = "BI上报:" + pageId + "全屏视频";
                LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null ad is dropped without logging. The check runs when the Runnable
                    // executes, not when it is posted.
                    if (ad != null) {
                        String pageName = "BI上报:" + pageId + "全屏视频";
                        LogUtils.logEvent(pageName, activId, ad.getPositionid(), shortShow, longShow);
                    }
                }
            });
        }
    }

    /**
     * Every concrete subclass must implement excute(type, value) to handle events dispatched to
     * it.
     */
    @Override
    public abstract void excute(String type, Object value);
}
