/*
 * Routes template ad events to the main thread: BI dispatch through ObvaDexDispatcher to
 * BiReporter, ObvaDexTemplateListener callbacks for no-ad, error, exposure, click and close, and
 * BI log lines via LogUtils. Each method runs its work inline when AppInfoHelper reports the main
 * thread. Otherwise it posts a Runnable carrying the same captured arguments to AdSdkConfig's main
 * handler. Posted work runs after the method returns, so callers see no effect from the callback
 * until the main looper reaches it. The class implements IEvent and leaves excute to subclasses.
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
 * Delivers template callbacks on the main thread, posting to the main handler when called from elsewhere.
 */
public abstract class TemplateEventDispatcher implements IEvent {

    /**
     * Builds the same nine-element array as the feed dispatcher, ending in Integer 4. BiReporter
     * receives context, type, info, dataBean, thirdrequestid, usertype, adsID, tagID, then that
     * integer.
     */
    public void dispatchTemplateEvent(Context context, String type, ObvaDexAD info, NewAdInfo.DataBean dataBean
            , String thirdrequestid, String usertype, String adsID, String tagID) {
        if (AppInfoHelper.isMainThread()) {
            ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type
                    , info, dataBean, thirdrequestid, usertype, adsID, tagID, Integer.valueOf(4)});
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, type
                            , info, dataBean, thirdrequestid, usertype, adsID, tagID, Integer.valueOf(4)});
                }
            });
        }
    }

    /**
     * Passes the message s unchanged to onNoAD. Only the listener is null-checked, so s itself may
     * be null.
     */
    public void notifyTemplateNoAd(String s, ObvaDexAdNative.ObvaDexTemplateListener templateListener) {
        if (AppInfoHelper.isMainThread()) {
            if (templateListener != null) {
                templateListener.onNoAD(s);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (templateListener != null) {
                        templateListener.onNoAD(s);
                    }
                }
            });
        }
    }

    /**
     * Fires onADExposure; a null listener produces no callback and no error on either path.
     */
    public void notifyTemplateExposure(ObvaDexAdNative.ObvaDexTemplateListener templateListener) {
        if (AppInfoHelper.isMainThread()) {
            if (templateListener != null) {
                templateListener.onADExposure();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (templateListener != null) {
                        templateListener.onADExposure();
                    }
                }
            });
        }
    }

    /**
     * Forwards s to onAdError. It mirrors notifyTemplateNoAd and differs only in which listener
     * method receives the string.
     */
    public void notifyTemplateError(String s, ObvaDexAdNative.ObvaDexTemplateListener templateListener) {
        if (AppInfoHelper.isMainThread()) {
            if (templateListener != null) {
                templateListener.onAdError(s);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (templateListener != null) {
                        templateListener.onAdError(s);
                    }
                }
            });
        }
    }

    /**
     * Fires onAdClose. From a background thread, the close callback waits in the handler queue, so
     * it may arrive after a later call made directly on the main thread, which runs inline.
     */
    public void notifyTemplateClose(ObvaDexAdNative.ObvaDexTemplateListener templateListener) {
        if (AppInfoHelper.isMainThread()) {
            if (templateListener != null) {
                templateListener.onAdClose();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (templateListener != null) {
                        templateListener.onAdClose();
                    }
                }
            });
        }
    }

    /**
     * Fires onADClicked with the same inline-or-post rule as the other notifiers.
     */
    public void notifyTemplateClicked(ObvaDexAdNative.ObvaDexTemplateListener templateListener) {
        if (AppInfoHelper.isMainThread()) {
            if (templateListener != null) {
                templateListener.onADClicked();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (templateListener != null) {
                        templateListener.onADClicked();
                    }
                }
            });
        }
    }

    /**
     * Uses the same fixed suffix as reportFeedBI, so template and feed BI lines share one label
     * form; for example, type click gives the prefix, then click, then that suffix. A null info
     * logs nothing.
     */
    public void reportTemplateBI(String type, String eventType, ObvaDexAD info, String thirdrequestid, String usertype) {
        if (AppInfoHelper.isMainThread()) {
            if (info != null) {
                LogUtils.logEvent("BI上报:" + type + "信息流模板", eventType,
                        info.getPositionid(), thirdrequestid, usertype);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (info != null) {
                        LogUtils.logEvent("BI上报:" + type + "信息流模板", eventType,
                                info.getPositionid(), thirdrequestid, usertype);
                    }
                }
            });
        }
    }

    /**
     * Subclasses supply the IEvent handling for type and data.
     */
    @Override
    public abstract void excute(String type, Object data);
}
