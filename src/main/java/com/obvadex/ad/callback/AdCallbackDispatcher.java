/*
 * Delivers reward-video events on the main thread. Each method checks
 * `AppInfoHelper.isMainThread()`. On the main thread it does the work at once; otherwise it posts
 * the same work as a `Runnable` to the shared `mainHandler` held by the `AdSdkConfig` singleton,
 * so the caller returns before the work runs. Most methods forward one event to a
 * `RewardVideoAdListener` and skip a null listener. `dispatchRewardAd` hands a parameter array to
 * `ObvaDexDispatcher` for `BiReporter`, and `reportRewardVideoBi` writes a log event. Subclasses
 * must supply `excute` from `IEvent`; the class keeps no state of its own.
 */
package com.obvadex.ad.callback;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.dispatch.BiReporter;

public abstract class AdCallbackDispatcher implements IEvent {

    @Override
    public abstract void excute(String key, Object value);

    /**
     * Parameters are final so the posted `Runnable` can read them after this method has returned.
     */
    public void dispatchRewardAd(final Context context, final String userId, final ObvaDexAD obvaDexAD, final NewAdInfo.DataBean dataBean, final String transId, final String extTransId, final String rewardName, final String rewardValue) {
        //不在主线程时切到主线程执行
        if (AppInfoHelper.isMainThread()) {
            // The receiver gets the values by position, so their order matters: context, user id,
            // ad, data bean, transaction id, extra transaction id, reward name, reward value, then
            // a fixed 2. `AdRequestHandler.dispatchAd` builds the same nine-slot layout with a
            // caller-chosen type in the last slot.
            ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, userId, obvaDexAD, dataBean, transId, extTransId, rewardName, rewardValue, 2});
        } else {
            // Posting queues the dispatch behind any messages already waiting on the main looper,
            // so it runs later and in posting order relative to the other notify calls made from
            // background threads.
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, userId, obvaDexAD, dataBean, transId, extTransId, rewardName, rewardValue, 2});
                }
            });
        }
    }

    public void notifyAdVideoBarClick(final ObvaDexAdNative.RewardVideoAdListener adListener) {
        //不在主线程时切到主线程回调
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                adListener.onAdVideoBarClick();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked inside the `Runnable`, so a null listener still
                    // costs one posted message that does nothing.
                    if (adListener != null) {
                        adListener.onAdVideoBarClick();
                    }
                }
            });
        }
    }


    /**
     * 通知视频播发完成
     */
    public void notifyVideoComplete(final ObvaDexAdNative.RewardVideoAdListener adListener) {
        //不在主线程时切到主线程回调
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                // The listener is called synchronously here, so any exception it throws propagates
                // back to the caller of `notifyVideoComplete`.
                adListener.onVideoComplete();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onVideoComplete();
                    }
                }
            });
        }
    }

    /**
     * 通知广告被关闭
     */
    public void notifyAdClose(final ObvaDexAdNative.RewardVideoAdListener adListener) {
        //不在主线程时切到主线程回调
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                // Same pattern as the other notify methods: direct call on the main thread, posted
                // call otherwise.
                adListener.onAdClose();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                }
            });
        }
    }

    public void notifyAdShow(final ObvaDexAdNative.RewardVideoAdListener adListener) {
        //不在主线程时切到主线程回调
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                // Events posted from different threads reach the listener in the order they were
                // posted to the handler.
                adListener.onAdShow();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                }
            });
        }
    }

    /**
     * 通知跳过广告
     */
    public void notifySkippedVideo(final ObvaDexAdNative.RewardVideoAdListener adListener) {
        //不在主线程时切到主线程回调
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                // The skip event is forwarded with no arguments.
                adListener.onSkippedVideo();
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });
        }
    }

    /**
     * 通知返回奖励结果
     *
     * @param rewardVerify 是否达到奖励条件
     */
    public void notifyRewardVerify(final boolean rewardVerify, final ObvaDexAdNative.RewardVideoAdListener adListener) {
        //不在主线程时切到主线程回调
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                // `rewardVerify` is forwarded unchanged; per the Javadoc it says whether the
                // reward condition was met.
                adListener.onRewardVerify(rewardVerify);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onRewardVerify(rewardVerify);
                    }
                }
            });
        }
    }

    /**
     * 通知错误消息
     *
     * @param code    错误码
     * @param message 错误消息
     */
    public void notifyError(final int code, final String message, final ObvaDexAdNative.RewardVideoAdListener adListener) {
        //不在主线程时切到主线程回调
        if (AppInfoHelper.isMainThread()) {
            if (adListener != null) {
                // `code` and `message` are passed through as given, with no mapping or default.
                adListener.onError(code, message);
            }
        } else {
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onError(code, message);
                    }
                }
            });
        }
    }

    /**
     * BI上报
     */
    public void reportRewardVideoBi(final String userId, final String transId, final ObvaDexAD obvaDexAD, final String rewardName, final String rewardValue) {
        //不在主线程时切到主线程执行
        if (AppInfoHelper.isMainThread()) {
            if (obvaDexAD != null) {
                // A null ad skips logging entirely. The user id is joined into the event name, so
                // a null user id shows up as the text "null".
                LogUtils.logEvent("BI上报:" + userId + "激励视频", transId, obvaDexAD.getPositionid(), rewardName, rewardValue);
            }
        } else {
            // Logging is routed through the main thread in the same way as the listener callbacks.
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (obvaDexAD != null) {
                        LogUtils.logEvent("BI上报:" + userId + "激励视频", transId, obvaDexAD.getPositionid(), rewardName, rewardValue);
                    }
                }
            });
        }
    }
}
