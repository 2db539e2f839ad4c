/*
 * Loads every ad of a group in parallel, one SplashAdDispatcher each, and reports a single winner,
 * ranked by the order of the ads list. Load callbacks record their results and post messages to a
 * main-looper Handler. A success of the first ad wins at once; otherwise a pick is made only after
 * every ad has reported. A delayed task at parallelTimeout picks the best success so far or fails,
 * and the loaded flag is set before each report while losing or late loaders are destroyed.
 */
package com.obvadex.ad.splash.multi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.SplashLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 处理并行分组广告调度
 */
public class MultiSplashLoader {
    //是否超时
    private boolean timedOut = false;
    //是否加载了广告，过滤超时后的广告渲染。仅仅一次。
    private boolean loaded = false;
    //分组中失败的广告的数量
    private int failCount = 0;
    //加载成功的广告
    private List<Integer> successAdFroms = new ArrayList<>();

    private List<NewAdInfo.DataBean> ads;

    private HashMap<Integer, SplashAdDispatcher> loaderByAdFrom = new HashMap<>();
    //回调到上层
    private SplashLoadCallback listener;

    /**
     * Bound to the main looper, so the messages and the timeout task below run one at a time on
     * the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (msg.obj.equals("success")) {
                    int adFrom = msg.arg1;
                    // Example: with ad_from order [3, 1, 5], a success from 3 is picked at once
                    // even if 5 already succeeded, and 5's loader is then destroyed.
                    if (adFrom == ads.get(0).getAd_from()) {//如果现在返回的就是优先级最高的，那就直接返回结果
                        LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 Ad 预加载成功后，返回的数据和优先级最高的一致");
                        // Clears the pending timeout task and queued messages so neither can
                        // report again after this pick.
                        handler.removeCallbacksAndMessages(null);
                        loaded = true;
                        releaseUnpicked(adFrom);
                        listener.loadSuccess(loaderByAdFrom.get(adFrom), adFrom);
                    } else {
                        LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 Ad 预加载成功后，返回的数据和优先级最高的不一致");
                        selectBestLoaded();
                    }
                } else if (msg.obj.equals("fail")) {
                    // A failCount equal to the group size means every ad failed and nothing is
                    // left to pick.
                    if (failCount == ads.size() && !loaded) {
                        LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 预加载全部失败了！");
                        handler.removeCallbacksAndMessages(null);
                        loaded = true;
                        listener.loadFail("广告请求超时!");
                    } else {
                        LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 预加载有联盟成功，有联盟失败！");
                        selectBestLoaded();
                    }
                }
            }
        }
    };

    public void load(Activity activity, ObvaDexAD mObvaDexAD, List<NewAdInfo.DataBean> ads, String unionAppId, Object adSplashContainerView, String adPlacement,
                     SplashLoadCallback listener) {
        this.ads = ads;
        this.listener = listener;
        // With an empty ads list no loader starts and no message is posted, so only the timeout
        // task runs and it reports loadFail.
        for (int i = 0; i < ads.size(); i++) {
            SplashAdDispatcher loader = new SplashAdDispatcher();
            loader.loadSplash(activity, ads.get(i), mObvaDexAD, adSplashContainerView, unionAppId, adPlacement, new SplashResultCallback() {
                @Override
                public void onSuccess(int unionAdFrom) {
                    LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 loadSuccess adFrom:" + unionAdFrom);
                    // Results that arrive after the timeout or after a pick are released.
                    // They are never recorded, so they cannot cause a second callback.
                    if (timedOut || loaded) {
                        LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 3秒超时了isTimeOut :" + timedOut + "_adFrom:" + unionAdFrom);
                        //release
                        if (loader != null) {
                            loader.destroySplash(unionAdFrom);
                        }
                        return;
                    }
                    LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 3秒没有超时了isTimeOut :" + timedOut);
                    // Recorded before posting, so selectBestLoaded sees this success when the
                    // message is handled.
                    successAdFroms.add(unionAdFrom);
                    // Ads sharing an ad_from share one slot here; a later success replaces the
                    // earlier loader.
                    loaderByAdFrom.put(unionAdFrom, loader);
                    // 并行器调度算法
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.arg1 = unionAdFrom;
                    msg.obj = "success";
                    handler.sendMessage(msg);
                }

                @Override
                public void onFail(int unionAdFrom, String errorMsg) {
                    LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 loadFail:" + errorMsg + " adFrom:" + unionAdFrom);
                    // Counted even after a pick or timeout; a failed loader is destroyed and never
                    // enters loaderByAdFrom.
                    failCount++;
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = "fail";
                    handler.sendMessage(msg);
                    if (loader != null) {
                        loader.destroySplash(unionAdFrom);
                    }
                }

            });
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set first, so any success arriving from now on is released in onSuccess instead
                // of recorded.
                timedOut = true;
                if (loaded) return;
                if (successAdFroms.size() == 0) {
                    LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 预加载成功后 3秒之内 没有成功返回联盟广告:");
                    loaded = true;
                    handler.removeCallbacksAndMessages(null);
                    listener.loadFail("广告请求超时!");
                } else {
                    // ①超时继续执行，②开屏展示
                    for (int i = 0; i < ads.size(); i++) {
                        if (loaded) {
                            return;
                        }
                        for (int index = 0; index < successAdFroms.size(); index++) {
                            if (ads.get(i).getAd_from() == successAdFroms.get(index)) {//按优先级顺序，展示第一个已成功返回的
                                loaded = true;
                                int unionAdFrom = successAdFroms.get(index);
                                LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 预加载成功后 handler延迟3秒unionAdFrom:" + unionAdFrom);
                                releaseUnpicked(unionAdFrom);
                                handler.removeCallbacksAndMessages(null);
                                listener.loadSuccess(loaderByAdFrom.get(unionAdFrom), unionAdFrom);
                                break;
                            }
                        }
                    }
                }
            }
        }, AdSdkConfig.getInstance().parallelTimeout);
    }

    /**
     * Acts only once every ad has reported. Example: with order [3, 1, 5], if 1 fails, 5 succeeds
     * and 3 fails, the last message finds 2 + 1 = 3 reports and picks 5. Once timedOut is set it
     * picks nothing, since the timeout task has already run.
     */
    private void selectBestLoaded() {
        //都加载完成了（成功和失败，走这边）
        if (failCount + successAdFroms.size() == ads.size()) {
            LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 Ad 预加载成功和失败的数据等于该分组的数据");
            for (int index = 0; index < ads.size(); index++) {
                if (loaded) return;
                for (int index2 = 0; index2 < successAdFroms.size(); index2++) {
                    if (ads.get(index).getAd_from() == successAdFroms.get(index2)) {
                        if (!timedOut) {
                            loaded = true;
                            int unionAdFrom = successAdFroms.get(index2);
                            LogUtils2.logDebugIf(true, "ObvadexSplashAdImpl 第二层 预加载成功后 unionAdFrom:" + unionAdFrom);
                            releaseUnpicked(unionAdFrom);
                            handler.removeCallbacksAndMessages(null);
                            listener.loadSuccess(loaderByAdFrom.get(unionAdFrom), unionAdFrom);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Destroys every recorded loader except the picked one; failed loaders were already destroyed
     * in onFail.
     */
    private void releaseUnpicked(int pickedAdFrom) {
        for (Integer adFrom : loaderByAdFrom.keySet()) {
            if (adFrom != pickedAdFrom) {
                loaderByAdFrom.get(adFrom).destroySplash(adFrom);
            }
        }
    }

}
