/*
 * Sends a splash ad request to one of ten loader classes, chosen by the integer source code in the
 * ad data, and lets the caller later show or release that loader by the same code. loadSplash
 * builds a fresh loader for the code, keeps it in the field for that source and passes all caller
 * arguments through unchanged. The loader's success or failure is relayed to the
 * SplashResultCallback. showSplash and destroySplash find the loader again through the field for
 * the code they are given, so the expected order is load, wait for onSuccess, show, then destroy.
 * The public adSource field is shared state holding the code from the latest success.
 */
package com.obvadex.ad.splash.multi;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.splash.BaiduSplashAd;
import com.obvadex.splash.IflySplashAdapter2;
import com.obvadex.splash.JdSplashAdapter2;
import com.obvadex.splash.KuaishouSplashAd;
import com.obvadex.splash.OptSplashAd2;
import com.obvadex.splash.SigmobSplashAd;
import com.obvadex.splash.SplashAdLoader2;
import com.obvadex.splash.SplashAdLoader3;
import com.obvadex.splash.SplashAdLoader4;
import com.obvadex.splash.SplashAdProvider;

/**
 * <p>Des: 聚合开屏广告调度器
 */
public class SplashAdDispatcher {
    /**
     * 广告源id
     */
    public int adSource;

    /**
     * There is one field per supported source code. Each is set only by loadSplash and cleared
     * only by destroySplash, so it is null before its first load and after its release; this is
     * why show and destroy check for null.
     */
    private OptSplashAd2 optBannerSplash;
    private JdSplashAdapter2 jdSplash;
    private BaiduSplashAd baiduSplash;
    private KuaishouSplashAd otherSplash;
    private SplashAdLoader2 csjSplash;
    private SplashAdProvider gdtSplash;
    private IflySplashAdapter2 kdxfSplash;
    private SplashAdLoader3 optHeadlineSplash;
    private SplashAdLoader4 directSplash;
    private SigmobSplashAd sigmobSplash;

    /**
     * @param activity  上下文
     * @param adInfo    广告数据
     */
    public void loadSplash(final Activity activity, NewAdInfo.DataBean adInfo, ObvaDexAD showView, Object strategyId, String appChannelPosId, String freePosId, final SplashResultCallback callback) {
        // The supported codes are 0, 1, 3, 5, 7, 11, 12, 15, 16 and 18. Any other value falls
        // through the switch, creates no loader and calls neither onSuccess nor onFail, so the
        // caller hears nothing back. A null adInfo throws a NullPointerException here.
        switch (adInfo.getAd_from()) {
            case 0:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用直客SDK开屏功能");
                // A new loader is built on every call. Loading the same code twice replaces the
                // reference in the field, so later show or destroy calls reach only the newest
                // instance.
                directSplash = new SplashAdLoader4();
                directSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 直客 loadSplash loadSuccess: " + Code);
                        // The success code comes from the loader, not from the switch value. It is
                        // stored in the shared field before the caller is told, so reading
                        // adSource inside onSuccess already sees it. Pass this same code to
                        // showSplash and destroySplash.
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 直客 loadSplash loadFail: " + msg);
                        // A failure reports the switch value, here 0, with the loader's message
                        // rather than a code from the loader. adSource keeps its previous value,
                        // and the new loader stays in its field until destroySplash is called for
                        // this code.
                        callback.onFail(0, msg);
                    }
                });
                break;
            case 1:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用百度SDK开屏功能");
                baiduSplash = new BaiduSplashAd();
                baiduSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 百度 loadSplash loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 百度 loadSplash loadFail: " + msg);
                        callback.onFail(1, msg);
                    }
                });
                break;
            case 3:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用头条SDK开屏功能");
                csjSplash = new SplashAdLoader2();
                csjSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 CSJ loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 CSJ loadSplash loadFail: " + msg);
                        callback.onFail(3, msg);
                    }
                });
                break;
            case 5:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用广点通SDK开屏功能");
                // Every remaining case repeats this pattern with its own loader class, field and
                // failure code. For example, ad_from 5 builds a SplashAdProvider into gdtSplash,
                // and a failure reaches the caller as onFail(5, msg).
                gdtSplash = new SplashAdProvider();
                gdtSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 GDT loadSplash loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 GDT loadSplash loadFail: " + msg);
                        callback.onFail(5, msg);
                    }
                });
                break;
            case 7:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用科大讯飞SDK开屏功能");
                kdxfSplash = new IflySplashAdapter2();
                kdxfSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 KDXF loadSplash loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 KDXF loadSplash loadFail: " + msg);
                        callback.onFail(7, msg);
                    }
                });
                break;
            case 12:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用Opt头条SDK开屏功能");
                // Code 12 keeps its SplashAdLoader3 in optHeadlineSplash, which showSplash and
                // destroySplash must read for the same code.
                optHeadlineSplash = new SplashAdLoader3();
                optHeadlineSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 OPT头条 loadSplash loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 OPT头条 loadSplash loadFail: " + msg);
                        callback.onFail(12, msg);
                    }
                });
                break;
            // Code 11 is listed after 12, but each case ends with break, so order has no effect.
            // Only the numbers must match those used in showSplash and destroySplash.
            case 11:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用Opt广点通SDK开屏功能");
                optBannerSplash = new OptSplashAd2();
                optBannerSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 OPT广点通 loadSplash loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 OPT广点通 loadSplash loadFail: " + msg);
                        callback.onFail(11, msg);
                    }
                });
                break;
            case 16:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用快手SDK开屏功能");
                // Code 16 stores its KuaishouSplashAd in the field named otherSplash, so show and
                // release for 16 go through that field.
                otherSplash = new KuaishouSplashAd();
                otherSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 快手 loadSplash loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 快手 loadSplash loadFail: " + msg);
                        callback.onFail(16, msg);
                    }
                });
                break;
            case 15:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用京东SDK开屏功能");
                // Code 15 keeps a JdSplashAdapter2 in jdSplash; its failure is reported as
                // onFail(15, msg).
                jdSplash = new JdSplashAdapter2();
                jdSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {
                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 京东 loadSplash loadSuccess: " + Code);
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 京东 loadSplash loadFail: " + msg);
                        callback.onFail(15, msg);
                    }
                });
                break;
            case 18:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 开始调用Sigmob SDK开屏功能");
                sigmobSplash = new SigmobSplashAd();
                sigmobSplash.loadSplash(activity, adInfo, showView, strategyId, appChannelPosId, freePosId, new AdLoadCallback() {

                    @Override
                    public void loadSuccess(int Code) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 SigMob DnSplashAdNative loadSplash loadSuccess: " + Code);
                        // Like every success handler, this overwrites adSource. If loads for
                        // several sources are in flight, the field ends up holding the code of
                        // whichever success arrived last.
                        adSource = Code;
                        callback.onSuccess(adSource);
                    }

                    @Override
                    public void loadFail(String msg) {
                        LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 SigMob DnSplashAdNative loadSplash loadFail: " + msg);
                        callback.onFail(18, msg);
                    }
                });
                break;
        }
    }

    /**
     * The parameter shadows the public adSource field, so the code to show must be passed in;
     * normally it is the value received in onSuccess. Trace: ad_from 3 loads, the loader reports
     * 3, and showSplash(3) calls showSplash on the SplashAdLoader2 held in csjSplash. If a loader
     * reports a code other than the case that created it, this switch picks the field for the
     * reported code, which may be null or hold a different loader.
     */
    public void showSplash(int adSource) {
        switch (adSource) {
            case 0:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash 直客");
                // Because of the null check, a show before any load for this code, or after
                // destroySplash has released it, does nothing beyond the debug log.
                if (directSplash != null) {
                    directSplash.showSplash();
                }
                break;
            case 1:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash 百度");
                if (baiduSplash != null) {
                    baiduSplash.showSplash();
                }
                break;
            case 3:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash 头条");
                if (csjSplash != null) {
                    csjSplash.showSplash();
                }
                break;
            case 5:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash 广点通");
                if (gdtSplash != null) {
                    gdtSplash.showSplash();
                }
                break;
            case 7:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash 科大讯飞");
                if (kdxfSplash != null) {
                    kdxfSplash.showSplash();
                }
                break;
            case 12:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash Opt头条");
                // The case order here mirrors loadSplash only loosely. Correctness depends on each
                // case reading the same field that loadSplash filled for that code.
                if (optHeadlineSplash != null) {
                    optHeadlineSplash.showSplash();
                }
                break;
            case 11:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash Opt广点通");
                if (optBannerSplash != null) {
                    optBannerSplash.showSplash();
                }
                break;
            case 16:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash 快手");
                if (otherSplash != null) {
                    otherSplash.showSplash();
                }
                break;
            case 15:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash 京东");
                if (jdSplash != null) {
                    jdSplash.showSplash();
                }
                break;
            case 18:
                LogUtils2.logDebugIf(true, "DnSplashAdNative联盟实现类 showSplash sigmob");
                // A code with no case, such as 2, matches nothing and shows nothing.
                if (sigmobSplash != null) {
                    sigmobSplash.showSplash();
                }
                break;
        }
    }

    /**
     * 释放指定广告源的开屏广告
     */
    public void destroySplash(int adSource) {
        // Each case calls destroy on the stored loader and then nulls the field. A second release
        // of the same code, or a show after it, therefore does nothing, and codes with no case are
        // ignored.
        switch (adSource) {
            case 0:
                if (directSplash != null) {
                    directSplash.destroy();
                    directSplash = null;
                }
                break;
            case 1:
                if (baiduSplash != null) {
                    baiduSplash.destroy();
                    baiduSplash = null;
                }
                break;
            case 3:
                if (csjSplash != null) {
                    csjSplash.destroy();
                    csjSplash = null;
                }
                break;
            case 5:
                if (gdtSplash != null) {
                    gdtSplash.destroy();
                    gdtSplash = null;
                }
                break;
            case 7:
                if (kdxfSplash != null) {
                    kdxfSplash.destroy();
                    kdxfSplash = null;
                }
                break;
            // Codes 11 and 12 only drop the reference. Unlike the other cases, no destroy method
            // is called on OptSplashAd2 or SplashAdLoader3 here.
            case 11:
                if (optBannerSplash != null) {
                    optBannerSplash = null;
                }
                break;
            case 12:
                if (optHeadlineSplash != null) {
                    optHeadlineSplash = null;
                }
                break;
            case 16:
                if (otherSplash != null) {
                    otherSplash.destroy();
                    otherSplash = null;
                }
                break;
            case 15:
                if (jdSplash != null) {
                    jdSplash.destroy();
                    jdSplash = null;
                }
                break;
            case 18:
                if (sigmobSplash != null) {
                    sigmobSplash.destroy();
                    // After the field is nulled, a later loadSplash for code 18 builds a new
                    // instance, since loading never reuses a stored loader. No release resets the
                    // public adSource field, so it still holds the last success code.
                    sigmobSplash = null;
                }
                break;
        }
    }
}
