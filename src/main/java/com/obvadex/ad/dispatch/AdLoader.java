/*
 * Routes one ad request to a per-network handler class and then serves as the callback those
 * handlers report back to. excute reads the argument array, picks the request kind from the type
 * of the listener at index 3, and passes an argument array to ObvaDexDispatcher along with the
 * handler class chosen by the first entry's ad_from value. Each error callback moves the waterfall
 * to the next entry and dispatches that entry's handler. After the last entry, it posts a final
 * failure to the listener through the main handler. For native feed and express template requests
 * that ask for several ads, the success and error callbacks count the answers and deliver the
 * collected list once the total matches the requested count. The error callbacks read the fields
 * that excute stores, so excute has to run before any callback arrives.
 */
package com.obvadex.ad.dispatch;

import android.app.Activity;
import android.content.Context;

import com.obvadex.admediation.bean.DnSplashImplAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.banner.BannerAdTask;
import com.obvadex.ad.banner.CsjBannerAd;
import com.obvadex.ad.banner.GdtBannerTask;
import com.obvadex.ad.banner.JdBannerAd;
import com.obvadex.ad.banner.ZkBannerTask;
import com.obvadex.ad.callback.AdRequestHandler;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.draw.DrawFeedAdLoader;
import com.obvadex.ad.draw.KsDrawFeedAd;
import com.obvadex.ad.nativeexpress.CsjTemplateLoader;
import com.obvadex.ad.nativeexpress.KsTemplateLoader;
import com.obvadex.ad.nativeexpress.ZkInfoTemplateLoader;
import com.obvadex.ad.nativerender.GdtNativeAdLoader;
import com.obvadex.ad.nativerender.JdNativeFeedLoader;
import com.obvadex.ad.nativerender.KsNativeFeedLoader;
import com.obvadex.ad.nativerender.ZkFeedAdLoader;
import com.obvadex.ad.fullscreen.FullScreenVideoTask;
import com.obvadex.ad.fullscreen.TtFullScreenAdLoader;
import com.obvadex.ad.interstitial.FullScreenInterstitialAd;
import com.obvadex.ad.interstitial.GdtInterstitialAdLoader;
import com.obvadex.ad.interstitial.InterstitialAdTask;
import com.obvadex.ad.interstitial.JdInterstitialAdapter;
import com.obvadex.ad.interstitial.OptInterstitialAdapter;
import com.obvadex.ad.interstitial.TTInterstitialAd;
import com.obvadex.ad.interstitial.ZkInterstitialAdLoader;
import com.obvadex.mediation.reward.CsjRewardVideo;
import com.obvadex.mediation.reward.GdtRewardCacheTask;
import com.obvadex.mediation.reward.KsRewardVideoTask;
import com.obvadex.mediation.reward.MintegralRewardAdapter;
import com.obvadex.mediation.reward.MtgRewardCacheTask;
import com.obvadex.mediation.reward.OptRewardVideoAd;
import com.obvadex.mediation.reward.RewardCacheTask;
import com.obvadex.mediation.reward.RewardVideoCacheKs;
import com.obvadex.mediation.reward.RewardVideoCacheOptGdt;
import com.obvadex.mediation.reward.RewardVideoCacheOptTt;
import com.obvadex.mediation.reward.RewardVideoCacheSigMob;
import com.obvadex.mediation.reward.RewardVideoCacheTt;
import com.obvadex.mediation.reward.RewardVideoLoader;
import com.obvadex.mediation.reward.RewardVideoTask;
import com.obvadex.mediation.reward.SigmobRewardVideoAdapter;
import com.obvadex.mediation.reward.ZkRewardVideo;
import com.obvadex.splash.BaiduSplashHandler;
import com.obvadex.splash.CsjSplashAdapter;
import com.obvadex.splash.GdtSplashAdapter;
import com.obvadex.splash.IflySplashAdapter;
import com.obvadex.splash.JdSplashAdapter;
import com.obvadex.splash.KsSplashAdapter;
import com.obvadex.splash.MintegralSplashAd;
import com.obvadex.splash.OptSplashAd;
import com.obvadex.splash.SigMobSplashAd;
import com.obvadex.splash.SplashAdLoader;
import com.obvadex.splash.ZkSplashHandler;
import com.obvadex.adapter.template.CsjInfoTemplateLoader;
import com.obvadex.adapter.template.GdtNativeExpressTemplateAd;
import com.obvadex.adapter.template.JdFeedTemplateAdapter;
import com.obvadex.adapter.template.KsFeedTemplateAdapter;
import com.obvadex.adapter.template.TemplateAdTask;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.obvadex.b.start.DnAdNative;

import java.util.ArrayList;
import java.util.List;

/**
 * Every dispatched handler receives this instance as its callback argument, so the failures and
 * results of all handlers come back into the methods of this class. These methods then rebuild
 * argument arrays from the fields that excute stored.
 */
public class AdLoader extends AdRequestHandler implements DnAdTransferCallBack {
    /**
     * context, obvaDexAd and adInfo are copied from the argument array in excute and stay null
     * until it runs. The error callbacks reuse the first two in every rebuilt array, and most of
     * them read the next entry's ad_from from adInfo.getData().
     */
    private Context context = null;
    private ObvaDexAD obvaDexAd = null;
    private NewAdInfo adInfo;
    private String slotId;
    /**
     * The whole array passed to excute is kept here. The catch block and onErrorBanner reach the
     * listener at index 3 through it, and the reward cache and full screen branches read index 5.
     */
    private Object[] rawArgs;

    /**
     * A request sets only the listener field that matches the type of rawArgs[3], and the other
     * listener fields keep whatever they held before. That is why several final callbacks check
     * for null before calling their listener.
     */
    private ObvaDexAdNative.ObvaDexBannerADListener bannerListener;
    private ObvaDexAdNative.ObvadexInterstitialADListener interstitialListener;
    private ObvaDexAdNative.ObvaDexNativesListener nativesListener;
    private ObvaDexAdNative.RewardVideoAdListener rewardVideoListener;
    private ObvaDexAdNative.RewardVideoAdCacheListener rewardVideoCacheListener;
    private ObvaDexAdNative.FullSreenVideoListener fullScreenListener;
    private ObvaDexAdNative.SplashADListener splashAdListener;
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;
    private ObvaDexAdNative.ObvaDexExpressTemplateListener expressTemplateListener;

    private ObvaDexAdNative.DrawFeedAdListener drawFeedListener;

    /**
     * requestCount comes from obvaDexAd.getCount() on a native feed request. successCount and
     * failCount grow as loaders answer, and the collected list is delivered once their sum equals
     * requestCount. Nothing in this class resets these counters or the list, so they keep
     * accumulating if the same instance handles another request.
     */
    private int requestCount;
    private int successCount;
    private int failCount;
    /**
     * Holds the ads reported through onFeedScuccess, in arrival order, and is passed whole to
     * nativesListener.
     */
    private List<ObvaDexAdNativeData> nativeDataList = new ArrayList();


    /**
     * These follow the same counting scheme as the native feed fields, applied to express template
     * requests. expressRequestCount is taken from obvaDexAd.getCount().
     */
    private int expressRequestCount;
    private int expressSuccessCount;
    private int expressFailCount;
    private List<ObvaDexNativeExpressAd> expressAdList = new ArrayList();

    /**
     * Picks the request kind by testing rawArgs[3] against the listener interfaces in a fixed
     * order, and the first match wins. A listener that implements several of these interfaces is
     * therefore handled as the earliest one in the chain. A listener that matches none of them
     * starts no request and receives no callback.
     */
    @Override
    public void excute(String key, Object objects) {
        // The base class handling runs before any argument is read.
        super.excute(key, objects);
        try {
            // Layout of rawArgs: [0] Context, [1] ObvaDexAD, [2] NewAdInfo, [3] the listener, [4]
            // the slot id String, and [5] a DnAdNative for the reward cache and full screen
            // requests. The outer catch reports a wrong type or a missing element to the listener
            // as an error.
            rawArgs = (Object[]) objects;
            context = (Context) rawArgs[0];
            obvaDexAd = (ObvaDexAD) rawArgs[1];
            adInfo = (NewAdInfo) rawArgs[2];
            // Most argument arrays carry slotId as their last element. The error callbacks put
            // their adId parameter in that place instead.
            slotId = (String) rawArgs[4];
            if (rawArgs[3] instanceof ObvaDexAdNative.SplashListener) {
                splashListener = (ObvaDexAdNative.SplashListener) rawArgs[3];
                // adInfo.getData() must not be empty here. Calling get(0) on an empty list throws,
                // and splashListener gets the exception's message as an error. The same holds for
                // every branch that reads get(0) without checking the size first.
                List<NewAdInfo.DataBean> dataBeanList = adInfo.getData();
                // realLength is the size of the full data list, and the grouping below splits it
                // into groups of parallel entries.
                int realLength = dataBeanList.size();
                // Only the first entry's parallel value decides the loading mode. A value of 1
                // runs the one-at-a-time waterfall through the handler classes. Any other value
                // loads the entries in groups through DnSplashImplAd.
                int parallel = dataBeanList.get(0).getParallel();
                if (parallel == 1) {
                    // Splash and most other loaders take these arguments in this order: the
                    // context, the ObvaDexAD, the full data list, the listener, the start position,
                    // this AdLoader as the callback, and the slot id. The onError handlers rebuild
                    // the same layout with position + 1.
                    Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), splashListener, 0, AdLoader.this, slotId};
                    // The entry at position 0 picks the handler. An ad_from with no case here, for
                    // example 2, starts nothing, and splashListener is never called.
                    int ad_from = adInfo.getData().get(0).getAd_from();
                    switch (ad_from) {
                        //公司内部
                        case 0:
                            // The dispatcher receives the handler class together with the shared
                            // argument array. Index 4 holds the start position and index 5 holds
                            // this AdLoader, which is how a failed entry leads back into
                            // onErrorSplash.
                            ObvaDexDispatcher.dispatcher(ZkSplashHandler.class, args);
                            break;
                        //百度
                        case 1:
                            ObvaDexDispatcher.dispatcher(BaiduSplashHandler.class, args);
                            break;
                        //今日
                        case 3:
                            ObvaDexDispatcher.dispatcher(CsjSplashAdapter.class, args);
                            break;
                        //广点通
                        case 5:
                            ObvaDexDispatcher.dispatcher(GdtSplashAdapter.class, args);
                            break;
                        //科大讯飞
                        case 7:
                            ObvaDexDispatcher.dispatcher(IflySplashAdapter.class, args);
                            break;
                        case 11:
                            ObvaDexDispatcher.dispatcher(SplashAdLoader.class, args);
                            break;
                        case 12:
                            ObvaDexDispatcher.dispatcher(OptSplashAd.class, args);
                            break;
                        //京东
                        case 15:
                            ObvaDexDispatcher.dispatcher(JdSplashAdapter.class, args);
                            break;
                        //快手
                        case 16:
                            ObvaDexDispatcher.dispatcher(KsSplashAdapter.class, args);
                            break;
                        //Mob
                        case 18:
                            ObvaDexDispatcher.dispatcher(SigMobSplashAd.class, args);
                            break;
                        case 19:
                            ObvaDexDispatcher.dispatcher(MintegralSplashAd.class, args);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A parallel of 0 would break the division below, so it is treated as groups
                    // of one entry each. Any parallel other than 1 reaches this branch.
                    if (parallel == 0) {
                        parallel = 1;
                    }
                    // count full groups of parallel entries are built first, followed by one
                    // shorter group for the remainder. With 7 entries and parallel 3, count is 2
                    // and last is 1, which gives groups [0,1,2], [3,4,5] and [6]. With 2 entries
                    // and parallel 5, count is 0 and the single group holds both entries.
                    int count = realLength / parallel;
                    int last = realLength % parallel;
                    List<List<NewAdInfo.DataBean>> list = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        List<NewAdInfo.DataBean> listDb = new ArrayList<>();
                        for (int j = 0; j < parallel; j++) {
                            listDb.add(dataBeanList.get(i * parallel + j));
                        }
                        list.add(listDb);
                    }
                    // The remainder group is only added when the division leaves entries over, so
                    // no empty group is ever passed to loadSplash.
                    if (last != 0) {
                        List<NewAdInfo.DataBean> listDbLast = new ArrayList<>();
                        for (int i = 0; i < last; i++) {
                            listDbLast.add(dataBeanList.get(parallel * count + i));
                        }
                        list.add(listDbLast);
                    }
                    // The grouped path casts context to Activity. Any other Context throws here,
                    // and the request ends in the outer catch, which reports the error.
                    new DnSplashImplAd().loadSplash((Activity) context, list, obvaDexAd, splashListener, slotId, parallel, "1");
                }
            }

            // 开屏广告按并发数分组加载
            else if (rawArgs[3] instanceof ObvaDexAdNative.SplashADListener) {
                // SplashADListener requests always take the grouped path, even when parallel is 1,
                // in which case each entry forms its own group. The last argument to loadSplash is
                // "2" here and "1" on the SplashListener path.
                splashAdListener = (ObvaDexAdNative.SplashADListener) rawArgs[3];
                List<NewAdInfo.DataBean> dataBeanList = adInfo.getData();
                int realLength = dataBeanList.size();
                int parallel = dataBeanList.get(0).getParallel();
                if (parallel == 0) {
                    parallel = 1;
                }
                int count = realLength / parallel;
                int last = realLength % parallel;
                List<List<NewAdInfo.DataBean>> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    List<NewAdInfo.DataBean> listDb = new ArrayList<>();
                    for (int j = 0; j < parallel; j++) {
                        listDb.add(dataBeanList.get(i * parallel + j));
                    }
                    list.add(listDb);
                }
                if (last != 0) {
                    List<NewAdInfo.DataBean> listDbLast = new ArrayList<>();
                    for (int i = 0; i < last; i++) {
                        listDbLast.add(dataBeanList.get(parallel * count + i));
                    }
                    list.add(listDbLast);
                }
                new DnSplashImplAd().loadSplash((Activity) context, list, obvaDexAd, splashAdListener, slotId, parallel, "2");
            }
            else if (rawArgs[3] instanceof ObvaDexAdNative.ObvaDexNativesListener) {
                // The requested number of ads decides the path. A count above 1 runs the multi-ad
                // path, which collects results through onFeedScuccess and onFeedError. A count of
                // 1 or less runs the single-ad waterfall.
                requestCount = obvaDexAd.getCount();
                nativesListener = (ObvaDexAdNative.ObvaDexNativesListener) rawArgs[3];
                LogUtils2.logDebug("自渲染信息流广告 请求数量:" + requestCount);
                if (requestCount > 1) {
                    int listSize = adInfo.getData().size();
                    // An empty list fails at once. OnFailed is called directly on the current
                    // thread rather than posted to the main handler.
                    if (listSize > 0) {
                        int ad_from = adInfo.getData().get(0).getAd_from();
                        switch (ad_from) {
                            //商业广告
                            case 0:
                                // With ad_from 0 and a single entry, that entry is asked for the
                                // whole requestCount. With more entries, entry 0 is asked for 1 ad
                                // and entry 1 for the remaining requestCount - 1, and both loaders
                                // start side by side. For requestCount 4 and two entries, the
                                // loaders are asked for 1 and 3 ads, and the four answers together
                                // reach the count.
                                if (listSize == 1) {
                                    LogUtils2.logDebugIf(true, "执行自渲染信息流广告 ZK listSize 为 1");
                                    // Feed loaders use a different layout: this AdLoader sits at
                                    // index 3 and the listener at index 5, the reverse of the
                                    // splash layout. Index 7 is the number of ads to load from
                                    // this entry. Index 8 is 2 on every multi-ad request and 1 on
                                    // the single-ad path.
                                    ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 0, nativesListener, slotId, requestCount, 2});
                                } else {
                                    LogUtils2.logDebugIf(true, "执行自渲染信息流广告 ZK listSize 大于1");
                                    //execute the father method waterfall
                                    ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 0, nativesListener, slotId, 1, 2});

                                    // excute the child method waterfall
                                    if (requestCount > 1 && listSize > 1) {
                                        LogUtils2.logDebugIf(true, "执行自渲染信息流广告 ZK:");
                                        // The second loader starts from position 1 of the same
                                        // list. Only ad_from 5, 15 and 16 start it, and any other
                                        // value leaves the remaining requestCount - 1 ads
                                        // unrequested.
                                        int ad_from_child = adInfo.getData().get(1).getAd_from();
                                        Object[] childArgs = new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 1, nativesListener, slotId, requestCount - 1, 2};
                                        switch (ad_from_child) {
                                            //广点通广告
                                            case 5:
                                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 GDT:");
                                                ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, childArgs);
                                                break;
                                            case 15:
                                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 JD:");
                                                ObvaDexDispatcher.dispatcher(JdNativeFeedLoader.class, childArgs);
                                                break;
                                            case 16:
                                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 KS:");
                                                ObvaDexDispatcher.dispatcher(KsNativeFeedLoader.class, childArgs);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                break;
                            //  广点通广告
                            case 5:
                                // When the first entry's ad_from is not 0, that one loader is
                                // asked for all requestCount ads starting at position 0, and the
                                // other entries are not started here.
                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 GDT:");
                                ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 0, nativesListener, slotId, requestCount, 2});
                                break;
                            // 京东广告
                            case 15:
                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 JD:");
                                ObvaDexDispatcher.dispatcher(JdNativeFeedLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 0, nativesListener, slotId, requestCount, 2});
                                break;
                            // 快手广告
                            case 16:
                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 KS:");
                                ObvaDexDispatcher.dispatcher(KsNativeFeedLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 0, nativesListener, slotId, requestCount, 2});
                                break;
                            default:
                                break;
                        }
                    } else {
                        if (nativesListener != null)
                            nativesListener.OnFailed("SDK 服务器返回的数据列表数据为空!");
                    }
                }
                // singly waterfall;
                else {
                    // For a count of 1 or less, one loader is asked for exactly 1 ad with flag 1.
                    // If it fails, onErrorInformation rebuilds this same layout with position + 1,
                    // so the counters are not involved.
                    if (adInfo.getData().size() > 0) {
                        int ad_from = adInfo.getData().get(0).getAd_from();
                        Object[] singlyArgs = new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 0, nativesListener, slotId, 1, 1};
                        // Values other than 0, 5, 15 and 16 start no loader and leave the listener
                        // without a callback.
                        switch (ad_from) {
                            // 广点通
                            case 5:
                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 广点通:");
                                ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, singlyArgs);
                                break;
                            // 直客
                            case 0:
                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 直客:");
                                ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, singlyArgs);
                                break;
                            // 京东
                            case 15:
                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 京东:");
                                ObvaDexDispatcher.dispatcher(JdNativeFeedLoader.class, singlyArgs);
                                break;
                            // 快手
                            case 16:
                                LogUtils2.logDebugIf(true, "执行自渲染信息流广告 快手:");
                                ObvaDexDispatcher.dispatcher(KsNativeFeedLoader.class, singlyArgs);
                                break;
                        }
                    } else {
                        if (nativesListener != null)
                            nativesListener.OnFailed("SDK 服务器返回的数据列表数据为空!");
                    }
                }
            }
            //  插屏广告
            else if (rawArgs[3] instanceof ObvaDexAdNative.ObvadexInterstitialADListener) {
                interstitialListener = (ObvaDexAdNative.ObvadexInterstitialADListener) rawArgs[3];

                // This is the standard layout with position 0. onErrorInterstitial rebuilds it for
                // the next entry, with the adId it receives in place of slotId.
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), interstitialListener, 0, AdLoader.this, slotId};
                int ad_from = adInfo.getData().get(0).getAd_from();
                // Values outside 0, 3, 5, 11, 12 and 15, including 1 and 16, start no interstitial
                // request.
                switch (ad_from) {
                    //直客广告
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkInterstitialAdLoader.class, args);
                        break;
                    //穿山甲广告
                    case 3:
                        // For ad_from 3, the entry's render version picks the handler: 0 selects
                        // TTInterstitialAd and any other value selects FullScreenInterstitialAd.
                        // If any call in the chain throws, for instance on a null union info, the
                        // empty catch leaves dataVersion at 0, and TTInterstitialAd is used.
                        int dataVersion = 0;
                        try {
                            dataVersion = adInfo.getData().get(0).getUnionInfo().getRenderVersion();
                        } catch (Throwable e) {

                        }
                        if (dataVersion == 0) {
                            LogUtils2.logDebugIf(true, "穿山甲旧插屏广告");
                            ObvaDexDispatcher.dispatcher(TTInterstitialAd.class, args);
                        } else {
                            LogUtils2.logDebugIf(true, "穿山甲新插屏广告");
                            ObvaDexDispatcher.dispatcher(FullScreenInterstitialAd.class, args);
                        }
                        break;
                    //广点通广告
                    case 5:
                        ObvaDexDispatcher.dispatcher(GdtInterstitialAdLoader.class, args);
                        break;
                    case 11:
                        ObvaDexDispatcher.dispatcher(OptInterstitialAdapter.class, args);
                        break;
                    case 12:
                        ObvaDexDispatcher.dispatcher(InterstitialAdTask.class, args);
                        break;
                    case 15:
                        //京东广告
                        ObvaDexDispatcher.dispatcher(JdInterstitialAdapter.class, args);
                        break;
                }
            }
            // Banner 广告
            else if (rawArgs[3] instanceof ObvaDexAdNative.ObvaDexBannerADListener) {
                bannerListener = (ObvaDexAdNative.ObvaDexBannerADListener) rawArgs[3];
                // The banner listener takes index 3 of the standard layout, the same object that
                // onErrorBanner later forwards from rawArgs[3].
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), bannerListener, 0, AdLoader.this, slotId};

                // Banners are handled for ad_from 0, 1, 3, 5 and 15. Any other value starts
                // nothing and gives no callback.
                int ad_from = adInfo.getData().get(0).getAd_from();
                switch (ad_from) {
                    //商业广告
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkBannerTask.class, args);
                        break;
                    //百度广告
                    case 1:
                        ObvaDexDispatcher.dispatcher(BannerAdTask.class, args);
                        break;
                    //穿山甲广告
                    case 3:
                        ObvaDexDispatcher.dispatcher(CsjBannerAd.class, args);
                        break;
                    //广点通广告
                    case 5:
                        ObvaDexDispatcher.dispatcher(GdtBannerTask.class, args);
                        break;
                    case 15:
                        //京东广告
                        ObvaDexDispatcher.dispatcher(JdBannerAd.class, args);
                        break;
                }
            }
            //信息流模板广告
            else if (rawArgs[3] instanceof ObvaDexAdNative.ObvaDexTemplateListener) {
                templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) rawArgs[3];
                // Template loaders use the swapped layout: this AdLoader at index 3, the position
                // at index 4 and the listener at index 5. onErrorTemplate rebuilds exactly this
                // order.
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), AdLoader.this, 0, templateListener, slotId};

                int ad_from = adInfo.getData().get(0).getAd_from();
                switch (ad_from) {
                    //商业广告
                    case 0:
                        ObvaDexDispatcher.dispatcher(TemplateAdTask.class, args);
                        break;
                    //百度广告
                    case 1:
                        LogUtils2.logDebug("示例SDK暂时没有百度联盟的信息流模板广告！");
                        // ad_from 1 has no template handler. The error is posted through the main
                        // handler so that the listener runs on that handler's thread, and no later
                        // entry is tried.
                        AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                templateListener.onAdError("示例SDK暂时没有此联盟渠道！");
                            }
                        });
                        break;
                    //穿山甲广告
                    case 3:
                        ObvaDexDispatcher.dispatcher(CsjInfoTemplateLoader.class, args);
                        break;
                    //广点通广告
                    case 5:
                        ObvaDexDispatcher.dispatcher(GdtNativeExpressTemplateAd.class, args);
                        break;
                    // 京东
                    case 15:
                        ObvaDexDispatcher.dispatcher(JdFeedTemplateAdapter.class, args);
                        break;
                    // 快手
                    case 16:
                        ObvaDexDispatcher.dispatcher(KsFeedTemplateAdapter.class, args);
                        break;
                }
            }
            //信息流模板广告
            else if (rawArgs[3] instanceof ObvaDexAdNative.ObvaDexExpressTemplateListener) {
                expressTemplateListener = (ObvaDexAdNative.ObvaDexExpressTemplateListener) rawArgs[3];
                // expressRequestCount is the target that onTemplateExpressError and
                // onTemplateExpressScuccess compare their totals against.
                expressRequestCount = obvaDexAd.getCount();
                int listSize = adInfo.getData().size();
                // An empty list ends the request without any callback, unlike the native feed
                // path, which calls OnFailed.
                if (listSize > 0) {
                    int ad_from = adInfo.getData().get(0).getAd_from();
                    switch (ad_from) {
                        //商业广告
                        case 0:
                            // A lone ad_from 0 entry is asked for every ad. With more entries, it
                            // is asked for 1 ad and entry 1 for the rest. If expressRequestCount
                            // is 1 and there are three entries, only entry 0 loads, asking for 1
                            // ad, because the child check needs a count above 1.
                            if (listSize == 1) {
                                // Express template loaders receive one DataBean instead of the
                                // list, always with position 0. The last element is the number of
                                // ads to load from that entry.
                                ObvaDexDispatcher.dispatcher(ZkInfoTemplateLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdLoader.this, 0, expressTemplateListener, slotId, expressRequestCount});
                            } else {
                                //execute the father method waterfall
                                ObvaDexDispatcher.dispatcher(ZkInfoTemplateLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdLoader.this, 0, expressTemplateListener, slotId, 1});

                                // excute the child method waterfall
                                if (expressRequestCount > 1 && listSize > 1) {
                                    // Only ad_from 3 and 16 start the second loader, and each
                                    // receives entry 1 on its own with position 0 and the
                                    // remaining count.
                                    int ad_from_child = adInfo.getData().get(1).getAd_from();
                                    Object[] childArgs = new Object[]{context, obvaDexAd, adInfo.getData().get(1), AdLoader.this, 0, expressTemplateListener, slotId, expressRequestCount - 1};
                                    switch (ad_from_child) {
                                        case 3:
                                            ObvaDexDispatcher.dispatcher(CsjTemplateLoader.class, childArgs);
                                            break;
                                        case 16:
                                            ObvaDexDispatcher.dispatcher(KsTemplateLoader.class, childArgs);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            break;
                        //广点通广告
                        case 5:
                            // ad_from 5 ends the request with an error straight away, without
                            // trying later entries.
                            LogUtils2.logDebug("优量汇不支持信息流模板广告一次请求多个广告!");
                            if (expressTemplateListener != null)
                                expressTemplateListener.onAdError("优量汇不支持信息流模板广告一次请求多个广告!");
                            break;
                        //穿山甲广告
                        case 3:
                            ObvaDexDispatcher.dispatcher(CsjTemplateLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdLoader.this, 0, expressTemplateListener, slotId, expressRequestCount});
                            break;
                        //快手广告
                        case 16:
                            ObvaDexDispatcher.dispatcher(KsTemplateLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdLoader.this, 0, expressTemplateListener, slotId, expressRequestCount});
                            break;
                        default:
                            break;
                    }
                }
            }

            //激励视频
            else if (rawArgs[3] instanceof ObvaDexAdNative.RewardVideoAdListener) {
                rewardVideoListener = (ObvaDexAdNative.RewardVideoAdListener) rawArgs[3];

                // This is the standard layout. onErrorRewardVideo rebuilds it with position + 1
                // and its adId when an entry fails.
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), rewardVideoListener, 0, AdLoader.this, slotId};
                int ad_from = adInfo.getData().get(0).getAd_from();
                switch (ad_from) {
                    //直客广告
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkRewardVideo.class, args);
                        break;
                    //穿山甲广告
                    case 3:
                        ObvaDexDispatcher.dispatcher(CsjRewardVideo.class, args);
                        break;
                    //广点通广告
                    case 5:
                        ObvaDexDispatcher.dispatcher(RewardVideoLoader.class, args);
                        break;
                    case 11:
                        ObvaDexDispatcher.dispatcher(OptRewardVideoAd.class, args);
                        break;
                    case 12:
                        ObvaDexDispatcher.dispatcher(RewardVideoTask.class, args);
                        break;
                    case 16:
                        ObvaDexDispatcher.dispatcher(KsRewardVideoTask.class, args);
                        break;
                    case 18:
                        ObvaDexDispatcher.dispatcher(SigmobRewardVideoAdapter.class, args);
                        break;
                    case 19:
                        ObvaDexDispatcher.dispatcher(MintegralRewardAdapter.class, args);
                        break;
                }
            }
            //激励视频缓存
            else if (rawArgs[3] instanceof ObvaDexAdNative.RewardVideoAdCacheListener) {
                rewardVideoCacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) rawArgs[3];
                // Element 7 is the DnAdNative from index 5. The cast throws if index 5 holds
                // another type, and an array with fewer than six elements throws as well. Both
                // cases end in the catch block, which reports the error to the listener.
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), rewardVideoCacheListener, 0, AdLoader.this, slotId, (DnAdNative) rawArgs[5]};
                int ad_from = adInfo.getData().get(0).getAd_from();
                switch (ad_from) {
                    //直客广告
                    case 0:
                        ObvaDexDispatcher.dispatcher(RewardCacheTask.class, args);
                        break;
                    //穿山甲广告
                    case 3:
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheTt.class, args);
                        break;
                    //广点通广告
                    case 5:
                        ObvaDexDispatcher.dispatcher(GdtRewardCacheTask.class, args);
                        break;
                    case 11:
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheOptGdt.class, args);
                        break;
                    case 12:
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheOptTt.class, args);
                        break;
                    case 16:
                        //快手广告
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheKs.class, args);
                        break;
                    case 18:
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheSigMob.class, args);
                        break;
                    case 19:
                        ObvaDexDispatcher.dispatcher(MtgRewardCacheTask.class, args);
                        break;
                }
            }
            // Draw 信息流加载广告
            else if (rawArgs[3] instanceof ObvaDexAdNative.DrawFeedAdListener) {
                drawFeedListener = (ObvaDexAdNative.DrawFeedAdListener) rawArgs[3];

                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), drawFeedListener, 0, AdLoader.this, slotId};
                // Draw feed requests are handled only for ad_from 3 and 16. Other values start
                // nothing.
                int ad_from = adInfo.getData().get(0).getAd_from();
                switch (ad_from) {
                    case 3:
                        ObvaDexDispatcher.dispatcher(DrawFeedAdLoader.class, args);
                        break;
                    case 16:
                        ObvaDexDispatcher.dispatcher(KsDrawFeedAd.class, args);
                        break;
                }
            }
            //全屏视频广告
            else if (rawArgs[3] instanceof ObvaDexAdNative.FullSreenVideoListener) {
                fullScreenListener = (ObvaDexAdNative.FullSreenVideoListener) rawArgs[3];

                // rawArgs[5] is forwarded without a cast, unlike the reward cache branch, so a
                // wrong type is not caught here.
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), fullScreenListener, 0, AdLoader.this, slotId, rawArgs[5]};
                int ad_from = adInfo.getData().get(0).getAd_from();
                switch (ad_from) {
                    case 3:
                        ObvaDexDispatcher.dispatcher(TtFullScreenAdLoader.class, args);
                        break;
                    case 16:
                        //快手广告
                        ObvaDexDispatcher.dispatcher(FullScreenVideoTask.class, args);
                        break;
                }
            }
        } catch (Throwable e) {
            // Any throw from the branches above, such as a failed cast, a missing array element or
            // get(0) on an empty list, is reported to the listener at rawArgs[3] by
            // notifyCallbackError. String.valueOf turns a null message into the text "null".
            e.printStackTrace();
            notifyCallbackError(rawArgs[3], String.valueOf(e.getMessage()));
        }
    }

    /**
     * 针对于信息流自渲染请求多条数据时候的情况。
     * 任何一条数据请求失败都要执行此接口
     */
    @Override
    public void onFeedError(int code, String errmsg) {
        // code is added to failCount, so it counts how many of the requested ads this failure
        // stands for, not a kind of error.
        LogUtils2.logWarn("信息流自渲染请求多条数据时候，没有返回规定的条数1: errMsg:" + errmsg);
        try {
            // Example: requestCount 3, one onFeedScuccess, then onFeedError with code 2 gives 1 +
            // 2 = 3, so Success receives the single collected ad. Had nothing succeeded, OnFailed
            // would receive this errmsg. The test is for equality, so the final callback fires
            // only when the sum lands exactly on requestCount.
            failCount += code;
            if (requestCount == successCount + failCount) {
                if (nativeDataList.size() != 0) {
                    LogUtils2.logDebugIf(true, "onError: count success");
                    // The listener is called directly on the reporting thread, not posted to the
                    // main handler as the waterfall's final errors are.
                    nativesListener.Success(nativeDataList);
                } else {
                    nativesListener.OnFailed(errmsg);
                }
            } else {
                LogUtils2.logDebugIf(true, "onScuccess:  count is not  waitting...");
            }
        } catch (Throwable e) {
            // A throw from the listener, or a null nativesListener, is caught here and only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * 针对于信息流自渲染请求多条数据时候的情况。
     * 返回信息流自渲染返回的数据
     */
    @Override
    public void onFeedScuccess(ObvaDexAdNativeData adNativeData) {
        try {
            // Each success counts as exactly one ad, while a failure can count as several.
            successCount += 1;
            nativeDataList.add(adNativeData);
            // When this success completes the total, the whole list is delivered, including ads
            // from earlier calls. Otherwise the method waits for the remaining answers.
            if (requestCount == successCount + failCount) {
                nativesListener.Success(nativeDataList);
                LogUtils2.logDebugIf(true, "onScuccess: count success");
            } else {
                LogUtils2.logDebugIf(true, "onScuccess:  count is not  waitting...");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 信息流模板广告请求多条容错逻辑，累计失败条数，全部返回后回调已获取的广告或错误
     */
    @Override
    public void onTemplateExpressError(int code, String errMsg) {
        try {
            // The rule is the same as in onFeedError: code is added as a count of failed ads. When
            // the total is reached with no ads collected, a fixed message is sent instead of
            // errMsg.
            expressFailCount += code;
            if (expressRequestCount == expressSuccessCount + expressFailCount) {
                if (expressAdList.size() != 0) {
                    LogUtils2.logDebugIf(true, "onError: count success");
                    // The listener is called on the reporting thread. A throw from it, or a null
                    // expressTemplateListener, is only printed.
                    expressTemplateListener.onADLoaded(expressAdList);
                } else {
                    expressTemplateListener.onAdError("暂时没有获取到合适的广告，请稍后再试!");
                }
            } else {
                LogUtils2.logDebugIf(true, "onTemplateExpressError:  count is not  waitting...");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 信息流模板广告请求多条容错逻辑，返回信息流模板广告数据
     */
    @Override
    public void onTemplateExpressScuccess(ObvaDexNativeExpressAd obvaDexNativeExpressAd) {
        try {
            // Example: expressRequestCount 3, one error with code 1, then two successes reaches 1
            // + 2 = 3 on the second success, and onADLoaded receives both ads.
            expressSuccessCount += 1;
            expressAdList.add(obvaDexNativeExpressAd);
            if (expressRequestCount == expressSuccessCount + expressFailCount) {
                expressTemplateListener.onADLoaded(expressAdList);
                LogUtils2.logDebugIf(true, "onTemplateExpressScuccess: count success");
            } else {
                LogUtils2.logDebugIf(true, "onTemplateExpressScuccess:  count is not  waitting...");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the splash entry at position fails. If a later entry exists, position + 1 goes
     * to the handler for its ad_from. With 3 entries, a failure at 0 or 1 moves on, and a failure
     * at 2 posts onNoAD with this last errmsg. Earlier messages are only logged.
     */
    @Override
    public void onErrorSplash(List<NewAdInfo.DataBean> listDataBean, final int position, final int code, final String errmsg, String adId, String shield) {
        LogUtils2.logDebugIf(true, "onErrorSplash errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {
                // adId replaces slotId as the last element, and the listener is always the
                // splashListener field, whichever path started the request.
                Object[] args = new Object[]{context, obvaDexAd, listDataBean, splashListener, position + 1, AdLoader.this, adId};
                // The next type comes from adInfo.getData() while listDataBean is forwarded.
                // excute passes adInfo.getData() as the list, so both index the same entries.
                int currentType = adInfo.getData().get(position + 1).getAd_from();
                // An ad_from with no case here stops the waterfall silently, and the listener is
                // never called.
                switch (currentType) {
                    case 0:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash ZK Splash");
                        ObvaDexDispatcher.dispatcher(ZkSplashHandler.class, args);
                        break;
                    //百度
                    case 1:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash BD Splash");
                        ObvaDexDispatcher.dispatcher(BaiduSplashHandler.class, args);
                        break;
                    //今日
                    case 3:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash TT Splash");
                        ObvaDexDispatcher.dispatcher(CsjSplashAdapter.class, args);
                        break;
                    //广点通
                    case 5:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash GDT Splash");
                        ObvaDexDispatcher.dispatcher(GdtSplashAdapter.class, args);
                        break;
                    //科大讯飞
                    case 7:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash KDXF Splash");
                        ObvaDexDispatcher.dispatcher(IflySplashAdapter.class, args);
                        break;
                    case 11:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash OPT 广点通Splash");
                        ObvaDexDispatcher.dispatcher(SplashAdLoader.class, args);
                        break;
                    case 12:
                        LogUtils2.logDebugIf(true, "excute:onErrorSplash  OPT 头条Splash");
                        ObvaDexDispatcher.dispatcher(OptSplashAd.class, args);
                        break;
                    //京东
                    case 15:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash JD Splash");
                        ObvaDexDispatcher.dispatcher(JdSplashAdapter.class, args);
                        break;
                    //快手
                    case 16:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash KS Splash");
                        ObvaDexDispatcher.dispatcher(KsSplashAdapter.class, args);
                        break;
                    //Mob
                    case 18:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash sigmob Splash");
                        ObvaDexDispatcher.dispatcher(SigMobSplashAd.class, args);
                        break;
                    case 19:
                        LogUtils2.logDebugIf(true, "excute: onErrorSplash mtg Splash");
                        ObvaDexDispatcher.dispatcher(MintegralSplashAd.class, args);
                        break;
                }
            } else {
                // The final failure is posted through AdSdkConfig's mainHandler, so onNoAD runs on
                // that handler's thread rather than on the thread that reported the failure.
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (splashListener != null)
                            splashListener.onNoAD(errmsg);
                    }
                });
            }
        } catch (Throwable t) {
            // A throw while rebuilding or dispatching, such as get(position + 1) on a shorter
            // list, is only printed, and the listener is not told.
            t.printStackTrace();
        }
    }

    /**
     * This is the same waterfall as onErrorSplash, using the banner handlers and ending with
     * onAdError and the last errmsg.
     */
    @Override
    public void onErrorBanner(List<NewAdInfo.DataBean> listDataBean, final int position, final int code, final String errmsg, String adId, String shield) {
        LogUtils2.logDebugIf(true, "onErrorBanner errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {

                // rawArgs[3] is the same object that excute stored in bannerListener, so the next
                // handler receives the original listener.
                Object[] args = new Object[]{context, obvaDexAd, listDataBean, rawArgs[3], position + 1, AdLoader.this, adId};
                int currentType = adInfo.getData().get(position + 1).getAd_from();
                // ad_from values other than 0, 1, 3, 5 and 15 stop the waterfall without telling
                // the listener.
                switch (currentType) {
                    case 0:
                        LogUtils2.logDebugIf(true, "excute: onErrorBanner ZKbanner");
                        ObvaDexDispatcher.dispatcher(ZkBannerTask.class, args);
                        break;
                    //百度
                    case 1:
                        LogUtils2.logDebugIf(true, "excute: onErrorBanner BDbanner");
                        ObvaDexDispatcher.dispatcher(BannerAdTask.class, args);
                        break;
                    //穿山甲
                    case 3:
                        LogUtils2.logDebugIf(true, "excute: onErrorBanner TTbanner");
                        ObvaDexDispatcher.dispatcher(CsjBannerAd.class, args);
                        break;
                    //广点通
                    case 5:
                        LogUtils2.logDebugIf(true, "excute: onErrorBanner GDTbanner");
                        ObvaDexDispatcher.dispatcher(GdtBannerTask.class, args);
                        break;
                    case 15:
                        //京东
                        LogUtils2.logDebugIf(true, "excute: onErrorBanner JDbanner");
                        ObvaDexDispatcher.dispatcher(JdBannerAd.class, args);
                        break;
                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerListener != null)
                            bannerListener.onAdError(errmsg);
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Moves a reward video request to the next entry. After the last entry, it posts onError with
     * the failing entry's code and errmsg, so the listener sees only the final failure.
     */
    @Override
    public void onErrorRewardVideo(List<NewAdInfo.DataBean> listDataBean, final int position, final int code, final String errmsg, String adId, String shield) {
        LogUtils2.logDebugIf(true, "onErrorRewardVideo errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {

                // The listener is the rewardVideoListener field, and adId takes the slot id's
                // place for the next handler.
                Object[] args = new Object[]{context, obvaDexAd, listDataBean, rewardVideoListener, position + 1, AdLoader.this, adId};
                int currentType = adInfo.getData().get(position + 1).getAd_from();
                switch (currentType) {
                    case 0:
                        LogUtils2.logDebugIf(true, "ZK onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(ZkRewardVideo.class, args);
                        break;
                    //穿山甲
                    case 3:
                        LogUtils2.logDebugIf(true, "TT onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(CsjRewardVideo.class, args);
                        break;
                    //广点通
                    case 5:
                        LogUtils2.logDebugIf(true, "GDT onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(RewardVideoLoader.class, args);
                        break;
                    case 11:
                        LogUtils2.logDebugIf(true, "OPT 广点通onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(OptRewardVideoAd.class, args);
                        break;
                    case 12:
                        LogUtils2.logDebugIf(true, "OPT 头条onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(RewardVideoTask.class, args);
                        break;
                    // 快手
                    case 16:
                        LogUtils2.logDebugIf(true, "KS onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(KsRewardVideoTask.class, args);
                        break;
                    // Mob
                    case 18:
                        LogUtils2.logDebugIf(true, "Sigmob onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(SigmobRewardVideoAdapter.class, args);
                        break;
                    case 19:
                        LogUtils2.logDebugIf(true, "MTG onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(MintegralRewardAdapter.class, args);
                        break;
                    default:
                        break;

                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rewardVideoListener != null)
                            rewardVideoListener.onError(code, errmsg);
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * This is the interstitial waterfall. The final onAdError is posted through the main handler
     * and carries the last errmsg.
     */
    @Override
    public void onErrorInterstitial(List<NewAdInfo.DataBean> listDataBean, final int position, final int code, final String errmsg, String adId, String shield) {
        LogUtils2.logDebugIf(true, "onErrorInterstitial errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {

                Object[] args = new Object[]{context, obvaDexAd, listDataBean, interstitialListener, position + 1, AdLoader.this, adId};
                int currentType = adInfo.getData().get(position + 1).getAd_from();
                switch (currentType) {
                    //直客插屏广告信息流
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkInterstitialAdLoader.class, args);
                        LogUtils2.logDebugIf(true, "excute onErrorInterstitial ZK");
                        break;
                    //穿山甲
                    case 3:
                        LogUtils2.logDebugIf(true, "excute onErrorInterstitial TT");
                        // The render version of the next entry, not of the first, picks between
                        // TTInterstitialAd and FullScreenInterstitialAd. A throw while reading it
                        // leaves 0, which selects TTInterstitialAd.
                        int dataVersion = 0;
                        try {
                            dataVersion = adInfo.getData().get(position + 1).getUnionInfo().getRenderVersion();
                        } catch (Throwable e) {

                        }
                        if (dataVersion == 0) {
                            ObvaDexDispatcher.dispatcher(TTInterstitialAd.class, args);
                        } else {
                            ObvaDexDispatcher.dispatcher(FullScreenInterstitialAd.class, args);
                        }
                        break;
                    //广点通
                    case 5:
                        LogUtils2.logDebugIf(true, "excute onErrorInterstitial GDT");
                        ObvaDexDispatcher.dispatcher(GdtInterstitialAdLoader.class, args);
                        break;
                    case 11:
                        //优化GDT
                        LogUtils2.logDebugIf(true, "excute onErrorInterstitial Opt GDT：");
                        ObvaDexDispatcher.dispatcher(OptInterstitialAdapter.class, args);
                        break;
                    case 12:
                        //优化TT
                        LogUtils2.logDebugIf(true, "excute onErrorInterstitial Opt TT：");
                        ObvaDexDispatcher.dispatcher(InterstitialAdTask.class, args);
                        break;
                    //京东
                    case 15:
                        LogUtils2.logDebugIf(true, "excute onErrorInterstitial JD：");
                        ObvaDexDispatcher.dispatcher(JdInterstitialAdapter.class, args);
                        break;
                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        interstitialListener.onAdError(errmsg);
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Continues the native feed waterfall. Each retry asks the next entry for exactly 1 ad with
     * flag 1, whatever count the first request used.
     */
    @Override
    public void onErrorInformation(List<NewAdInfo.DataBean> listDataBean, final int position, final int code, final String errmsg, String adId) {
        LogUtils2.logDebugIf(true, "onErrorInformation errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {
                Object[] args = new Object[]{context, obvaDexAd, listDataBean, AdLoader.this, position + 1, nativesListener, adId, 1, 1};
                // ad_from is read from listDataBean itself, unlike most error callbacks, which
                // read adInfo.getData().
                int ad_from = listDataBean.get(position + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        LogUtils2.logDebugIf(true, "excute onErrorInformation ZK");
                        ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, args);
                        break;
                    // 京东
                    case 15:
                        LogUtils2.logDebugIf(true, "excute onErrorInformation JD");
                        ObvaDexDispatcher.dispatcher(JdNativeFeedLoader.class, args);
                        break;
                    // 快手
                    case 16:
                        LogUtils2.logDebugIf(true, "excute onErrorInformation KS");
                        ObvaDexDispatcher.dispatcher(KsNativeFeedLoader.class, args);
                        break;
                    // 广点通
                    case 5:
                        LogUtils2.logDebugIf(true, "excute onErrorInformation GDT");
                        ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, args);
                        break;
                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The final message is fixed, and errmsg from the failing entry is not
                        // passed on.
                        nativesListener.OnFailed("暂时没有获取到合适的广告，请稍后再试!");
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The listener arrives as a parameter rather than from a field and is forwarded as given. The
     * rebuilt array uses adInfo.getData() as the list and errorPositionFormZK + 1 as the position.
     */
    @Override
    public void onErrorDrawFeed(List<NewAdInfo.DataBean> listDataBean, final int errorPositionFormZK, final int code, final String errmsg, String adId, String shield, ObvaDexAdNative.DrawFeedAdListener drawFeedAdListener) {
        LogUtils2.logDebugIf(true, "onErrorDrawFeed errmsg:" + errmsg + " position: " + errorPositionFormZK);
        try {
            // The bound uses listDataBean while the next type is read from adInfo.getData(), which
            // excute passed as that same list.
            if (errorPositionFormZK < listDataBean.size() - 1) {
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), drawFeedAdListener, errorPositionFormZK + 1, AdLoader.this, adId};
                int currentType = adInfo.getData().get(errorPositionFormZK + 1).getAd_from();
                switch (currentType) {
                    case 3:
                        LogUtils2.logDebugIf(true, "onErrorDrawFeed TT DrawFeed:");
                        ObvaDexDispatcher.dispatcher(DrawFeedAdLoader.class, args);
                        break;
                    case 16:
                        LogUtils2.logDebugIf(true, "onErrorDrawFeed KS DrawFeed:");
                        ObvaDexDispatcher.dispatcher(KsDrawFeedAd.class, args);
                        break;
                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (drawFeedAdListener != null) {
                            // The final failure always reports code 10003 with a fixed message,
                            // whatever code and errmsg came in.
                            drawFeedAdListener.onError(10003, "暂时没有获取到合适的广告，请稍后再试!");
                        }
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * This is the template waterfall in the swapped layout, with this AdLoader at index 3 and
     * templateListener at index 5. There is no code parameter, and the final error passes errmsg.
     */
    @Override
    public void onErrorTemplate(List<NewAdInfo.DataBean> listDataBean, final int position, final String errmsg, String adId, String shield) {
        LogUtils2.logDebugIf(true, "onErrorTemplate errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {

                Object[] args = new Object[]{context, obvaDexAd, listDataBean, AdLoader.this, position + 1, templateListener, adId};
                int currentType = adInfo.getData().get(position + 1).getAd_from();
                switch (currentType) {
                    //compony selft Template
                    case 0:
                        LogUtils2.logDebugIf(true, "excute:onErrorTemplate ZK Template");
                        ObvaDexDispatcher.dispatcher(TemplateAdTask.class, args);
                        break;
                    //百度
                    case 1:
                        LogUtils2.logDebugIf(true, "示例SDK暂时没有百度联盟的信息流模板广告！");
                        // A next entry with ad_from 1 ends the waterfall with a fixed error, even
                        // when entries after it remain.
                        AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                templateListener.onAdError("示例SDK暂时没有此联盟渠道！");
                            }
                        });
                        break;
                    //穿山甲
                    case 3:
                        LogUtils2.logDebugIf(true, "excute:onErrorTemplate TT Template");
                        ObvaDexDispatcher.dispatcher(CsjInfoTemplateLoader.class, args);
                        break;
                    //广点通
                    case 5:
                        LogUtils2.logDebugIf(true, "excute:onErrorTemplate GDT Template");
                        ObvaDexDispatcher.dispatcher(GdtNativeExpressTemplateAd.class, args);
                        break;
                    //京东
                    case 15:
                        LogUtils2.logDebugIf(true, "excute:onErrorTemplate JD Template");
                        ObvaDexDispatcher.dispatcher(JdFeedTemplateAdapter.class, args);
                        break;
                    //快手
                    case 16:
                        LogUtils2.logDebugIf(true, "excute:onErrorTemplate KS Template");
                        ObvaDexDispatcher.dispatcher(KsFeedTemplateAdapter.class, args);
                        break;
                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (templateListener != null)
                            templateListener.onAdError(errmsg);
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Like onErrorDrawFeed, it takes the listener and the DnAdNative from its parameters and
     * forwards both, with the DnAdNative as element 7. Only ad_from 3 and 16 continue the
     * waterfall.
     */
    @Override
    public void onErrorFullScreen(List<NewAdInfo.DataBean> listDataBean, final int position, final int code, final String errmsg, String adId, String shield, ObvaDexAdNative.FullSreenVideoListener fullSreenVideoListener, DnAdNative mNativeAd) {
        LogUtils2.logDebugIf(true, "onErrorFullScreen errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {
                Object[] args = new Object[]{context, obvaDexAd, adInfo.getData(), fullSreenVideoListener, position + 1, AdLoader.this, adId, mNativeAd};
                int currentType = adInfo.getData().get(position + 1).getAd_from();
                switch (currentType) {
                    case 3:
                        LogUtils2.logDebugIf(true, "onErrorFullScreen TT DrawFeed:");
                        ObvaDexDispatcher.dispatcher(TtFullScreenAdLoader.class, args);
                        break;
                    case 16:
                        LogUtils2.logDebugIf(true, "onErrorFullScreen KS DrawFeed:");
                        ObvaDexDispatcher.dispatcher(FullScreenVideoTask.class, args);
                        break;
                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fullSreenVideoListener != null) {
                            // The final failure uses code 10003 and a fixed message, ignoring the
                            // code and errmsg it received.
                            fullSreenVideoListener.onError(10003, "暂时没有获取到合适的广告，请稍后再试!");
                        }
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Moves a cached reward video request on, forwarding the listener and the dnAdNative it was
     * given, with listDataBean as the list. The final failure passes the last code and errmsg.
     */
    @Override
    public void onErrorRewardVideoCache(List<NewAdInfo.DataBean> listDataBean, final int position, final int code, final String errmsg, String adId, String shield, ObvaDexAdNative.RewardVideoAdCacheListener rewardVideoAdCacheListener, DnAdNative dnAdNative) {
        LogUtils2.logDebugIf(true, "onErrorRewardVideoCache errmsg:" + errmsg + " position: " + position);
        try {
            if (position < listDataBean.size() - 1) {
                // The DnAdNative stays at element 7, where excute first placed the one taken from
                // rawArgs[5].
                Object[] args = new Object[]{context, obvaDexAd, listDataBean, rewardVideoAdCacheListener, position + 1, AdLoader.this, adId, dnAdNative};
                int currentType = adInfo.getData().get(position + 1).getAd_from();
                switch (currentType) {
                    //直客
                    case 0:
                        LogUtils2.logDebugIf(true, "ZK Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(RewardCacheTask.class, args);
                        break;
                    //头条
                    case 3:
                        LogUtils2.logDebugIf(true, "TT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheTt.class, args);
                        break;
                    // 广点通
                    case 5:
                        LogUtils2.logDebugIf(true, "GDT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(GdtRewardCacheTask.class, args);
                        break;
                    // 优化 广点通
                    case 11:
                        LogUtils2.logDebugIf(true, "OPT GDT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheOptGdt.class, args);
                        break;
                    // 优化 头条
                    case 12:
                        LogUtils2.logDebugIf(true, "OPT TT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheOptTt.class, args);
                        break;
                    // 快手
                    case 16:
                        LogUtils2.logDebugIf(true, "KS Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheKs.class, args);
                        break;
                    // Mob
                    case 18:
                        LogUtils2.logDebugIf(true, "SigMob Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(RewardVideoCacheSigMob.class, args);
                        break;
                    case 19:
                        LogUtils2.logDebugIf(true, "MTG Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(MtgRewardCacheTask.class, args);
                        break;
                }
            } else {
                //广告全部失败了
                AdSdkConfig.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike onErrorRewardVideo, this listener comes from the parameter, so
                        // the null check guards whatever the handler passed back.
                        if (rewardVideoAdCacheListener != null) {
                            rewardVideoAdCacheListener.onError(code, errmsg);
                        }
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


}
