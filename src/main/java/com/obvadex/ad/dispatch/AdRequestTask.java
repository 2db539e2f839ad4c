/*
 * Sends one ad request to the aggregation server for a caller and turns the reply into a load call
 * or a listener error. excute unpacks the positional argument array, picks the type codes and ad
 * size from the listener's class, and posts requestAd to AdSdkConfig's mainHandler. requestAd
 * builds the bid parameters and hands this object to HttpReporter as the callback, so the reply
 * arrives in onSuccess or onError. The fields set in excute (context, obvaDexAd, adFormat,
 * nativeAd) are read later by both callbacks, so excute must run first on each instance. onSuccess
 * passes a non-empty response to AdLoader and stores it through AdCacheStore. For HTTP codes of
 * 400 or more, onError rebuilds the request and response from that store.
 */
package com.obvadex.ad.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnHttpServerCallBack;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.ad.callback.AdRequestHandler;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AdCacheStore;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.Base64Codec;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.JsonFormatter;
import com.obvadex.ad.device.LogUtils;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;

/***
 * 广告服务器网络请求
 */
public class AdRequestTask extends AdRequestHandler implements DnHttpServerCallBack {
    /**
     * 用于标识当前的请求的 ID
     */
    private String requestId;

    //int 类型广告宽度
    private int adWidth = 0;
    //广告类别
    private int adFormat = 0;
    //广告高度
    private int adHeight = 0;
    //客户发送给广告服务器的参数
    private String clientParams = "";

    //本次请求广告的展示类型
    private int displayType;

    //广告请求参数
    private ObvaDexAD obvaDexAd;

    //广告类型ID
    private int adCategory;

    //请求广告的参数数组
    private Object[] adArgs;

    /**
     * Set from args[0] in excute and used afterwards by requestAd and both callbacks for screen
     * metrics, cache reads and reporting; it stays null until excute has run.
     */
    private Context context;
    /**
     * @param type 未使用
     * @param data 请求参数数组
     */
    @Override
    public void excute(String type, Object data) {

        // The args array is positional: [0] Context, [1] ObvaDexAD, [2] the listener, [3] a
        // DnAdNative for the reward-cache and full-screen listeners only. The listener's type
        // alone picks adCategory, displayType and adFormat. A listener matching no branch leaves
        // all three at 0, and the request is still posted. Any exception here is only printed, so
        // the caller gets no callback.
        try {
            //一个泛型的数组
            adArgs = (Object[]) data;
            //参数的第一个是上下文信息
            context = (Context) adArgs[0];
            //获取广告对象
            obvaDexAd = (ObvaDexAD) adArgs[1];
            //如果参数中有开屏的广告监听，执行下面的操作
            if (adArgs[2] instanceof ObvaDexAdNative.SplashListener || adArgs[2] instanceof ObvaDexAdNative.SplashADListener) {
                // A null container ends the call with a log line and an error to the listener. No
                // request is sent.
                if (obvaDexAd.getView() == null) {
                    // The log line and the error message are the same text, and the size, category
                    // and format fields keep whatever values they held before this call.
                    LogUtils2.logDebug("开屏广告SDK传入的容器不能为null");
                    notifyCallbackError(adArgs[2], "开屏广告SDK传入的容器不能为null");
                    return;
                } else {
                    //获取广告开屏的容器的大小
                    adHeight = obvaDexAd.getView().getMeasuredHeight();
                    // getMeasuredHeight and getMeasuredWidth return 0 for a container that has not
                    // been laid out yet, which the two checks below treat as unknown.
                    adWidth = obvaDexAd.getView().getMeasuredWidth();
                }

                // Each dimension falls back to the screen on its own. A container measured 720
                // wide and 0 tall on a 1080x2340 screen sends 720*2340. An unmeasured one sends
                // 1080*2340.
                if (adHeight == 0) {
                    adHeight = context.getResources().getDisplayMetrics().heightPixels;
                }
                if (adWidth == 0) {
                    adWidth = context.getResources().getDisplayMetrics().widthPixels;
                }
                //将广告的广告类型设置为开屏广告
                adCategory = 1;
                //广告位置
                displayType = 2;
                //广告大类型
                adFormat = 1;
                // The size logged here is the one after the screen fallback, and it is the size
                // requestAd later passes to buildBidRequest.
                LogUtils2.logDebugIf(true, "开屏广告SDK ad width and height:" + adWidth + "*" + adHeight);

            } else if (adArgs[2] instanceof ObvaDexAdNative.ObvaDexNativesListener) {
                //设置类型为 原生广告
                adCategory = 2;
                // The native branch sets no size, so adWidth and adHeight keep their initial 0, or
                // whatever an earlier excute on this same instance left in them.
                displayType = 1;
                adFormat = 5;
            } else if (adArgs[2] instanceof ObvaDexAdNative.ObvadexInterstitialADListener) {//插屏广告
                //设置广告类型为插屏广告
                adCategory = 4;

                // The interstitial branch also leaves the size fields untouched. Its cache
                // fallback in onError does restore a stored height and width for the rebuilt
                // request.
                displayType = 2;
                adFormat = 9;
            } else if (adArgs[2] instanceof ObvaDexAdNative.ObvaDexBannerADListener) {//横幅
                //设置广告类型为横幅广告
                adCategory = 3;

                // Banner, template and express-template branches take their size from the caller's
                // express view settings instead of a measured container.
                displayType = 2;
                adFormat = 8;
                //获取Banner广告的容器大小
                adHeight = (int) obvaDexAd.getExpressViewHeight();
                // The express sizes are floats cast to int, so fractions are dropped: 320.9 wide
                // is sent as 320.
                adWidth = (int) obvaDexAd.getExpressViewWidth();
            } else if (adArgs[2] instanceof ObvaDexAdNative.ObvaDexTemplateListener) {
                //模板信息流广告
                adCategory = 2;

                // The template and express-template branches send identical codes and sizes. They
                // differ only in the listener object passed downstream.
                displayType = 2;
                adFormat = 4;
                //获取模板信息流广告的容器大小
                adHeight = (int) obvaDexAd.getExpressViewHeight();
                adWidth = (int) obvaDexAd.getExpressViewWidth();
            } else if (adArgs[2] instanceof ObvaDexAdNative.ObvaDexExpressTemplateListener) {
                //模板信息流广告
                adCategory = 2;

                // The codes match the template branch, so the server cannot tell these two
                // listener types apart by category, displayType or adFormat.
                displayType = 2;
                adFormat = 4;
                //获取模板信息流广告的容器大小
                adHeight = (int) obvaDexAd.getExpressViewHeight();
                adWidth = (int) obvaDexAd.getExpressViewWidth();
            } else if (adArgs[2] instanceof ObvaDexAdNative.RewardVideoAdListener) {//激励视频
                //激励视频广告
                adCategory = 11;

                // The reward-video and reward-cache listeners send the same codes. Only the cache
                // variant also reads a DnAdNative from the array.
                displayType = 2;
                adFormat = 2;
            } else if (adArgs[2] instanceof ObvaDexAdNative.RewardVideoAdCacheListener) {//激励视频缓存广告
                //激励视频缓存广告
                adCategory = 11;

                displayType = 2;
                // The array needs a fourth element here. If it has none, the index error is caught
                // below and nothing is posted.
                adFormat = 2;

                //获取DnAdNative
                nativeAd = (DnAdNative) adArgs[3];

            } else if (adArgs[2] instanceof ObvaDexAdNative.DrawFeedAdListener) {//沉浸式广告
                //沉浸式广告
                adCategory = 12;
                // The draw-feed branch sets no size and reads no fourth element, so nativeAd keeps
                // its previous value, null on a new instance.
                displayType = 2;
                adFormat = 6;
            } else if (adArgs[2] instanceof ObvaDexAdNative.FullSreenVideoListener) {//全屏视频广告
                //全屏视频广告
                adCategory = 13;
                displayType = 2;
                // Like the reward-cache branch, this needs args[3] to be a DnAdNative. A different
                // object makes the cast fail before the post.
                adFormat = 3;
                //获取DnAdNative
                nativeAd = (DnAdNative) adArgs[3];
            }

            //切换线程请求广告
            AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                // run executes later on mainHandler's thread, after excute has returned. requestAd
                // reads adCategory and displayType as the fields stand at that time.
                @Override
                public void run() {
                    //请求广告的网络
                    requestAd(adCategory, displayType);
                }
            });
        } catch (Throwable e) {
            // Errors are only printed, so a bad argument array produces no listener callback and
            // no report event.
            e.printStackTrace();
        }
    }

    /***
     * 请求服务器失败
     */
    @Override
    public void onError(String errorInfo, int serverCode, int errorCode, Object[] args, String reqId) {
        // The superclass handler runs before any local logging or cache fallback, and nothing
        // below depends on its result.
        super.onError(errorInfo, serverCode, errorCode, args, reqId);
        // This logging block has its own catch, so a failure while building the log text still
        // lets the cache fallback below run.
        try {
            //添加上报错误日志
            LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfe", "服务器请求失败：" + errorInfo);
            LogUtils2.logError("SDK服务器失败返回的信息: " + errorInfo + "\nserverCode:" + serverCode + "\nhttErrorCode:" + errorCode);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        // Only errorCode decides the path, and serverCode is only logged. For example, 503 takes
        // the cache path, while 204 or 0 goes straight to the failure report in the else branch.
        try {
            //HTTP 错误码大于等于 400 时使用缓存兜底
            if (errorCode >= 400) {
                // dnSplashAd holds the cached server response and newAdInfoAD the rebuilt request.
                // Both stay null when the listener matches no branch or its cache entry is empty,
                // and they are then passed to AdLoader as null.
                NewAdInfo dnSplashAd = null;
                ObvaDexAD newAdInfoAD = null;

                //如果开屏
                if (args[2] instanceof ObvaDexAdNative.SplashListener || args[2] instanceof ObvaDexAdNative.SplashADListener) {
                    // AdCacheStore.get returns the given default "" when nothing is stored, so an
                    // empty string means there is no cached response for this listener type.
                    if ("".equals(AdCacheStore.get(context, "splashListenerNewAdInfo", ""))) {
                        //初始化对象
                        newAdInfoAD = null;
                    } else {
                        //从缓存中获取广告的信息，并将其转成 NewAdInfo 的数据对象
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "splashListenerNewAdInfo", ""));
                        //跳过直链广告
                        skipDirectAd(dnSplashAd);
                        //更新广告信息
                        //构建DoNewsAD.Builder实例
                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        //从缓存中获取广告的位置 Id , 将位置 Id 设置给 Builder
                        builder.setPositionid(AdCacheStore.get(context, "splashListenerObvaDexADPositionId", ""))
                                //从缓存中获取 AppId
                                .setAppid(AdCacheStore.get(context, "splashListenerObvaDexADAppId", ""))
                                //设置广告容器
                                .setView(obvaDexAd.getView())
                                //从缓存中列表更新 Builder的拓展信息的内容
                                .setExtendExtra(AdCacheStore.get(context, "splashListenerObvaDexExtraData", ""));
                        //创建广告信息的实例
                        newAdInfoAD = builder.build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.ObvaDexNativesListener) {
                    if ("".equals(AdCacheStore.get(context, "obvaDexNativesListenerNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        // Every non-empty branch follows the same steps: parse the cached
                        // response, move past a first entry whose getAd_from() is 0, then rebuild
                        // the request from values stored under this listener's keys.
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "obvaDexNativesListenerNewAdInfo", ""));
                        skipDirectAd(dnSplashAd);

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        // The ad count defaults to 1 when no count is stored. No view is set,
                        // because native ads are not given a container here.
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "obvaDexNativesListenerPositionId", "")).setAdCount(AdCacheStore.get(context, "obvaDexNativesListenerCount", 1)).
                                setAppid(AdCacheStore.get(context, "obvaDexNativesListenerAppId", "")).setExtendExtra(AdCacheStore.get(context, "obvaDexNativesListenerExtraData", ""))
                                .build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.ObvadexInterstitialADListener) {//插屏
                    if ("".equals(AdCacheStore.get(context, "obvadexInterstitialNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "obvadexInterstitialNewAdInfo", ""));
                        skipDirectAd(dnSplashAd);

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        // A missing stored size falls back to height 0 and width 640.
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "obvadexInterstitialPositionId", "")).setAppid(AdCacheStore.get(context, "obvadexInterstitialAppId", ""))
                                .setExpressViewHeight(AdCacheStore.get(context, "ObvaDexInterstitialHeight", (float) 0)).setExpressViewWidth(AdCacheStore.get(context, "ObvaDexInterstitialWidth", (float) 640))
                                .setExtendExtra(AdCacheStore.get(context, "obvadexInterstitialExtraData", ""))
                                .build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.ObvaDexBannerADListener) {//banner
                    if ("".equals(AdCacheStore.get(context, "obvaDexBannerNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "obvaDexBannerNewAdInfo", ""));
                        skipDirectAd(dnSplashAd);

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        // The banner rebuild reuses the caller's live container view, since only
                        // strings and numbers are read back from the store.
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "obvaDexBannerPositionId", "")).setAppid(AdCacheStore.get(context, "obvaDexBannerAppId", ""))
                                .setView(obvaDexAd.getView())
                                .setExpressViewHeight(AdCacheStore.get(context, "ObvaDexBannerHeight", (float) 0)).setExpressViewWidth(AdCacheStore.get(context, "ObvaDexBannerWidth", (float) 640))
                                .setExtendExtra(AdCacheStore.get(context, "obvaDexBannerExtraData", ""))
                                .build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.ObvaDexTemplateListener) {//模板
                    if ("".equals(AdCacheStore.get(context, "obvaDexTemplateNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "obvaDexTemplateNewAdInfo", ""));
                        skipDirectAd(dnSplashAd);

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        // The count is read from the key obvaDexTemplateAccount with a default of
                        // 1, and both sizes default to 0 here, unlike the 640-wide default for
                        // banner and interstitial.
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "obvaDexTemplatePositionId", "")).setAppid(AdCacheStore.get(context, "obvaDexTemplateAppId", ""))
                                .setAdCount(AdCacheStore.get(context, "obvaDexTemplateAccount", 1)).setExpressViewHeight(AdCacheStore.get(context, "ObvaDexTemplateHeight", (float) 0)).setExpressViewWidth(AdCacheStore.get(context, "ObvaDexTemplateWidth", (float) 0))
                                .setExtendExtra(AdCacheStore.get(context, "obvaDexTemplateExtraData", ""))
                                .build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.ObvaDexExpressTemplateListener) {//模板
                    // This branch reads the same cache keys as ObvaDexTemplateListener, so both
                    // listener types share one cached response.
                    if ("".equals(AdCacheStore.get(context, "obvaDexTemplateNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "obvaDexTemplateNewAdInfo", ""));
                        skipDirectAd(dnSplashAd);

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "obvaDexTemplatePositionId", "")).setAppid(AdCacheStore.get(context, "obvaDexTemplateAppId", ""))
                                .setAdCount(AdCacheStore.get(context, "obvaDexTemplateAccount", 1)).setExpressViewHeight(AdCacheStore.get(context, "ObvaDexTemplateHeight", (float) 0)).setExpressViewWidth(AdCacheStore.get(context, "ObvaDexTemplateWidth", (float) 0))
                                .setExtendExtra(AdCacheStore.get(context, "obvaDexTemplateExtraData", ""))
                                .build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.RewardVideoAdListener) {//激励视频
                    if ("".equals(AdCacheStore.get(context, "rewardVideoNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "rewardVideoNewAdInfo", ""));

                        // skipDirectAd runs before the builder. When the stored list holds only
                        // one such entry, the flag checked after the branches ends this fallback.
                        skipDirectAd(dnSplashAd);

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        // A missing orientation and reward amount each default to 1, and the user
                        // id and reward name default to "".
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "rewardVideoPositionId", "")).
                                setOrientation(AdCacheStore.get(context, "rewardVideoOrientation", 1)).setUserID(AdCacheStore.get(context, "rewardVideoUserId", ""))
                                .setRewardAmount(AdCacheStore.get(context, "rewardVideoRewardCount", 1)).setRewardName(AdCacheStore.get(context, "rewardVideoRewardName", ""))
                                .setExtendExtra(AdCacheStore.get(context, "RewardVideoExtraData", ""))
                                .build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.RewardVideoAdCacheListener) {//激励视频缓存广告
                    if ("".equals(AdCacheStore.get(context, "RewardVideoCacheNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "RewardVideoCacheNewAdInfo", ""));
                        skipDirectAd(dnSplashAd);

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        // The reward-cache listener uses its own key set with different
                        // capitalisation, so its stored response never mixes with the plain
                        // reward-video one.
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "RewardVideoCachePositionId", "")).setOrientation(AdCacheStore.get(context, "RewardVideoCacheOrientation", 1)).setUserID(AdCacheStore.get(context, "RewardVideoCacheUserId", ""))
                                .setRewardAmount(AdCacheStore.get(context, "RewardVideoCacheRewardCount", 1)).setRewardName(AdCacheStore.get(context, "RewardVideoCacheRewardName", ""))
                                .setExtendExtra(AdCacheStore.get(context, "RewardVideoCacheExtraData", ""))
                                .build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.DrawFeedAdListener) {//沉浸式广告
                    if ("".equals(AdCacheStore.get(context, "ObvaDexDrawNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        // The draw-feed branch does not call skipDirectAd, so it cannot set
                        // dataEmpty, and the stored list is used as parsed.
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "ObvaDexDrawNewAdInfo", ""));

                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "ObvaDexDrawPositionId", "")).setAdCount(AdCacheStore.get(context, "ObvaDexDrawCount", 1))
                                .setExpressViewWidth(AdCacheStore.get(context, "ObvaDexDrawWidth", (float) 0)).setExpressViewHeight(AdCacheStore.get(context, "ObvaDexDrawHeight", (float) 0)).build();
                    }
                } else if (args[2] instanceof ObvaDexAdNative.FullSreenVideoListener) {//全屏视频广告
                    if ("".equals(AdCacheStore.get(context, "FSVideoNewAdInfo", ""))) {
                        newAdInfoAD = null;
                    } else {
                        // The full-screen branch also skips skipDirectAd and restores no app id or
                        // extra data, only position id, orientation and size.
                        dnSplashAd = AdCacheStore.parseAdInfo(AdCacheStore.get(context, "FSVideoNewAdInfo", ""));
                        ObvaDexAD.Builder builder = new ObvaDexAD.Builder();
                        newAdInfoAD = builder.setPositionid(AdCacheStore.get(context, "FSVideoPositionId", ""))
                                .setOrientation(AdCacheStore.get(context, "FSVideoOrientation", 1))
                                .setExpressViewWidth(AdCacheStore.get(context, "FSVideoWidth", (float) 0)).setExpressViewHeight(AdCacheStore.get(context, "FSVideoHeight", (float) 0)).build();
                    }
                }

                //缓存中只有一条直客广告
                if (dataEmpty) {
                    //重置
                    dataEmpty = false;
                    // The stored list held only an entry with getAd_from() equal to 0, so nothing
                    // is loaded. The listener gets the empty-list error, and the report uses the
                    // caller's obvaDexAd with the original errorInfo.
                    notifyCallbackError(args[2], "SDK 服务器返回的数据列表数据为空!");
                    dispatchAd(context, "radfe", obvaDexAd, null, "", errorInfo, reqId, "", adFormat);
                    LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfe", "兜底失败第一位是直客：" + errorInfo);
                    // Returning here skips AdLoader and the success report, so this path produces
                    // exactly one listener error.
                    return;
                }

                //使用缓存数据加载广告
                ObvaDexDispatcher.dispatcher(AdLoader.class, new Object[]{context, newAdInfoAD, dnSplashAd, args[2], reqId, nativeAd});

                // Success is reported with the ObvaDexAD rebuilt from cache, not the caller's
                // obvaDexAd. The BI log on the next line still uses the caller's position id.
                dispatchAd(context, "radfs", newAdInfoAD, null, "", "", reqId, "", adFormat);
                LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfs", "兜底成功");
            } else {
                // Codes below 400 never consult the cache. The listener gets the empty-list
                // message, not errorInfo, while errorInfo goes into the report.
                LogUtils2.logError("请求SDK服务器失败返回的信息: " + errorInfo);
                notifyCallbackError(args[2], "SDK 服务器返回的数据列表数据为空!");
                dispatchAd(context, "radfe", obvaDexAd, null, "", errorInfo, reqId, "", adFormat);
                LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfe", "兜底失败：" + errorInfo);
            }
        } catch (Throwable e) {
            // Any exception in the fallback ends here. The listener gets the generic error, and an
            // "adep" event carries the stack trace with code 10008.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            notifyCallbackError(args[2], "SDK 服务器返回的数据列表数据为空!");
            dispatchAd(context, "adep", null, null, "10008", stackTrace, requestId, "", adFormat);
            LogUtils.logEvent("BI上报：", reqId, "", "radfe", "兜底异常：" + stackTrace);
        }

    }

    /**
     * 请求服务器成功
     *
     * @param enData enData
     * @param args   请求参数数组
     * @param reqId  requestId
     */
    @Override
    public void onSuccess(String enData, int responseCode, Object[] args, String reqId) {
        // The superclass handler runs first, before the response is parsed.
        super.onSuccess(enData, responseCode, args, reqId);
        try {
            // The thread check only chooses between two log lines and changes nothing else.
            if (AppInfoHelper.isMainThread()) {
                LogUtils2.logDebugIf(true, "引擎回调在主线程!");
            } else {
                LogUtils2.logDebugIf(true, "引擎回调不在主线程!");
            }
            //将参数数据转换为实体类
            NewAdInfo adInfo = AdCacheStore.parseAdInfo(enData);
            //如果解析的时候没有数据
            if (adInfo == null) {
                // A null parse result, a null data list and an empty list all take the same
                // failure path. The raw enData is the listener message, and the report carries
                // enData's bytes in Base64.
                notifyCallbackError(args[2], enData);
                dispatchAd(context, "radfe", obvaDexAd, null, "", Base64Codec.encode(enData.getBytes()), reqId, "", adFormat);
                LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfe", "服务器解析数据为空");
                return;
            } else if (adInfo.getData() == null) {
                notifyCallbackError(args[2], enData);
                dispatchAd(context, "radfe", obvaDexAd, null, "", Base64Codec.encode(enData.getBytes()), reqId, "", adFormat);
                LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfe", "服务器解析数据为空");
                return;
            } else if (adInfo.getData().size() > 0) {
                // Only a non-empty list is reported as success, handed to AdLoader with the
                // caller's obvaDexAd and nativeAd, and then saved. If the dispatch throws, the
                // catch below runs and nothing is saved.
                dispatchAd(context, "radfs", obvaDexAd, null, "", "", reqId, "", adFormat);
                LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfs", "");
                //调用引擎去调用三方回调广告成功
                ObvaDexDispatcher.dispatcher(AdLoader.class, new Object[]{context, obvaDexAd, adInfo, args[2], reqId, nativeAd});

                //缓存数据
                AdCacheStore.saveAdInfo(context, args[2], obvaDexAd, enData);
            } else {
                notifyCallbackError(args[2], enData);
                dispatchAd(context, "radfe", obvaDexAd, null, "", Base64Codec.encode(enData.getBytes()), reqId, "", adFormat);
                LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfe", "服务器解析数据为空");
            }
        } catch (Throwable e) {
            // A parse or dispatch exception produces two reports with code 10007: "radfe" under
            // reqId and "adep" under the requestId field. The listener gets the generic empty-list
            // message.
            e.printStackTrace();
            String stackTrace = StorageUtils.getStackTrace(e);
            LogUtils2.logDebug("ParseContentException:" + stackTrace);
            notifyCallbackError(args[2], "SDK 服务器返回的数据列表数据为空!");
            dispatchAd(context, "radfe", obvaDexAd, null, "10007", stackTrace, reqId, "", adFormat);
            dispatchAd(context, "adep", null, null, "10007", stackTrace, requestId, "", adFormat);
            LogUtils.logEvent("BI上报：", reqId, obvaDexAd.getPositionid(), "radfe", "请求服务器后解析发生异常：" + stackTrace);
        }
    }

    /**
     * 请求广告
     */
    public void requestAd(int adType, int displayType) {
        //请求广告之前先去获取 uuid
        String devUuid = "" + DeviceInfo.getDeviceCode(context);
        // Only a non-empty device code replaces AdSdkConfig's shared deviceUuid, so an empty
        // result keeps whatever value was stored before.
        if (!TextUtils.isEmpty(devUuid)) {
            AdSdkConfig.getInstance().deviceUuid = devUuid;
            LogUtils2.logDebug("SUUID：" + devUuid);
        }
        //构建请求参数
        clientParams = buildBidRequest(context, adWidth, adHeight, obvaDexAd, adType, displayType);
        // The parameters are built from the size fields set in excute, and they are built before
        // the network check, so they exist even when no request follows.
        LogUtils2.logDebugIf(true, "ClicentParams：" + JsonFormatter.format(clientParams));
        //请求唯一值 requestId
        requestId = StorageUtils.generateId(context);

        // 若无网络->回调错误
        if (!AppInfoHelper.isNetworkAvailable(context)) {
            // requestId is generated before this check, so the no-network log still carries an id.
            // This path sends no dispatchAd event, only the listener error and the log.
            notifyCallbackError(adArgs[2], "网络无连接，请稍后重试!");
            LogUtils.logEvent("BI上报：", requestId, obvaDexAd.getPositionid(), "", "无网络,请求失败");
            return;
        }

        // The URL is g1BaseUrl joined directly to aggregationPath. this is passed as the callback
        // together with adArgs and requestId, and the callbacks read the listener from args[2].
        HttpReporter.requestWithCallback(AdSdkConfig.getInstance().g1BaseUrl +
                AdSdkConfig.getInstance().aggregationPath, clientParams, "", this, adArgs, requestId);
        // The "radfac" event is dispatched right after requestWithCallback returns. Whether that
        // happens before or after the reply depends on HttpReporter.
        dispatchAd(context, "radfac", obvaDexAd, null, "", "", requestId, "", adFormat);
        LogUtils.logEvent("BI上报：", requestId, obvaDexAd.getPositionid(), "radfac", "");
    }

    //缓存数据中首项为直客广告且没有其它广告时置为 true
    private boolean dataEmpty = false;

    /**
     * 首项为直链广告时用第二项替换
     */
    private void skipDirectAd(NewAdInfo adInfo) {
        // A null response, a null list or an empty list leaves everything unchanged. Only a first
        // entry whose getAd_from() is 0 triggers a change.
        if (adInfo != null && adInfo.getData() != null && adInfo.getData().size() > 0) {
            NewAdInfo.DataBean dataBean = adInfo.getData().get(0);

            if (dataBean.getAd_from() == 0) {
                if (adInfo.getData().size() > 1) {
                    // The second entry is copied over the first without removing it, so the list
                    // keeps its size: [A, B, C] with A at 0 becomes [B, B, C].
                    adInfo.getData().set(0, adInfo.getData().get(1));
                } else {
                    // A single-entry list is left as it is and only the flag is set. onError
                    // checks the flag after its branches and clears it before reporting.
                    dataEmpty = true;
                }
            }
        }
    }


    /**
     * 激励视频缓存广告和全屏视频广告传入的 DnAdNative
     */
    private DnAdNative nativeAd;
}
