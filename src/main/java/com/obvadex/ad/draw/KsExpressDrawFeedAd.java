/*
 * KsDrawFeedAd builds one of these for each loaded ad, storing the activity, the source ad, the
 * request and the entry so that later callbacks are credited to that entry. The host takes the
 * view from getExpressAdView and registers its listener through setExpressInteractionListener.
 * Each click or show from the Ks SDK then calls the host listener first, then dispatches the event
 * and sends the BI report.
 */
package com.obvadex.ad.draw;

import android.app.Activity;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexExpressDrawFeedAd;
import com.obvadex.ad.callback.DrawEvent;
import com.obvadex.ad.device.LogUtils2;
import com.kwad.sdk.api.KsDrawAd;

import java.util.Map;

/**
 * Adapts a single KsDrawAd to ObvaDexExpressDrawFeedAd. Only the view and the click/show callbacks
 * are wired up; the other members do nothing or return defaults.
 */
public class KsExpressDrawFeedAd extends DrawEvent implements ObvaDexExpressDrawFeedAd {
    /**
     * May be null; isAdValid is the only guard, and every call into it goes through that check.
     */
    private KsDrawAd ksDrawAd;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private String adTag;

    public KsExpressDrawFeedAd(Activity activity,KsDrawAd ad, ObvaDexAD obvaDexAd, NewAdInfo.DataBean dataBean, String adTag) {
        this.activity = activity;
        this.ksDrawAd = ad;
        this.obvaDexAd = obvaDexAd;
        this.dataBean = dataBean;
        this.adTag = adTag;
    }

    @Override
    public int adFrom() {
        // The same value KsDrawFeedAd passes to notifyDrawLoad.
        return 16;
    }

    @Override
    public void render() {

    }

    @Override
    public View getExpressAdView() {
        // A new call to getDrawView is made each time with the stored activity; with no ad the
        // host gets null.
        return isAdValid() ? ksDrawAd.getDrawView(activity) : null;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener interactionListener) {
        // With no ad, the host listener is silently not registered.
        if (isAdValid()) {
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("快手Draw流广告 onAdClicked");
                    // A null host listener is allowed, and the event and BI report still go out.
                    if (interactionListener != null) {
                        interactionListener.onAdClicked();
                    }
                    // The extra info is read from the entry when the click happens, not when the
                    // wrapper was built.
                    dispatchDrawEvent(activity, "ckads", obvaDexAd, dataBean, "", "", adTag, dataBean.getExtra_info());
                    reportDrawBi("快手", adTag, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdShow() {
                    LogUtils2.logDebug("快手Draw流广告 onAdShow");
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                    dispatchDrawEvent(activity, "exads", obvaDexAd, dataBean, "", "", adTag, dataBean.getExtra_info());
                    reportDrawBi("快手", adTag, obvaDexAd, "exads", "");
                }

                // The video callbacks only log and are not forwarded to the host, which also gets
                // nothing through setVideoAdListener.
                @Override
                public void onVideoPlayStart() {
                    LogUtils2.logDebugIf(true, "KS draw onVideoPlayStart：");
                }

                @Override
                public void onVideoPlayPause() {
                    LogUtils2.logDebugIf(true, "KS draw onVideoPlayPause：");
                }

                @Override
                public void onVideoPlayResume() {
                    LogUtils2.logDebugIf(true, "KS draw onVideoPlayResume：");
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils2.logDebugIf(true, "KS draw onVideoPlayEnd：");
                }

                @Override
                public void onVideoPlayError() {
                    LogUtils2.logDebugIf(true, "KS draw onVideoPlayError：");
                }
            });
        }
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {

    }

    private boolean isAdValid() {
        return ksDrawAd != null;
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {

    }

    @Override
    public void setSlideIntervalTime(int mSeconds) {

    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // Returns null rather than an empty map, so callers must check before reading.
        return null;
    }

    @Override
    public int getImageMode() {
        return 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getInteractionType() {
        return 0;
    }
}
