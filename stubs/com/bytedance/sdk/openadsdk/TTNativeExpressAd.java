// Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.sdk.AdNetworks;

/**
 * An express (template) ad: render() makes its placeholder view; shown in place it reports its
 * show once on screen, a tap is a click. As an interstitial it covers the activity and a tap
 * dismisses it.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final Map<String, Object> extra = new HashMap<>();
    private View view;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    TTNativeExpressAd(Context context) {
        this.context = context;
        extra.put("request_id", "csj-" + System.nanoTime());
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void render() {
        view = AdNetworks.placeholder(context, TTAdNative.NETWORK);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 1);
            }
        });
        AdNetworks.whenShown(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, 1);
            }
        });
        AdNetworks.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, 0, 0);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        AdNetworks.showFullScreen(activity, TTAdNative.NETWORK, () -> {
            if (listener != null) {
                listener.onAdShow(view, 1);
            }
        }, () -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public int getImageMode() {
        return 15;
    }

    public int getInteractionType() {
        return 2;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public void destroy() {
        view = null;
    }
}
