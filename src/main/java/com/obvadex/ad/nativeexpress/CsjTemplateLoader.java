/*
 * Loads CSJ native express template ads for one request passed in as an Object array. excute
 * unpacks the array into fields and initializes the SDK through CsjSdkHelper. Only on init success
 * does loadAd build an AdSlot and request ads. Returned ads are wrapped in TtNativeExpressAd and
 * delivered one at a time to the transfer callback, and any shortfall is reported as single-ad
 * errors. Every outcome is also sent through dispatchTemplateEvent and reportTemplateBI. The
 * listener callbacks read the fields that excute set, so a second excute on the same instance
 * overwrites what pending callbacks will see.
 */
package com.obvadex.ad.nativeexpress;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ad.callback.TemplateEventDispatcher;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class CsjTemplateLoader extends TemplateEventDispatcher {

    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.ObvaDexExpressTemplateListener templateListener;
    private String appId;
    private String channel;
    private String positionId;
    private String extraInfo;
    private int adCount;
    private TTAdNative adNative;
    private AdSlot adSlot;
    private Object[] params;
    private int sourceType = 0;
    /**
     * Count of requested ads the SDK did not return, recomputed on each non-empty load.
     */
    private int remainingCount;
    /**
     * Read from the ad config's union info and passed to initCsj; appId below comes from AppConfig
     * and is only logged.
     */
    private String csjAppId;

    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行穿山甲信息流模板广告:" + System.currentTimeMillis());
            //解析参数
            params = (Object[]) args;
            this.activity = (Activity) params[0];
            this.obvaDexAd = (ObvaDexAD) params[1];
            this.adInfo = (NewAdInfo.DataBean) params[2];
            this.transferCallBack = (DnAdTransferCallBack) params[3];
            this.sourceType = (int) params[4];
            this.templateListener = (ObvaDexAdNative.ObvaDexExpressTemplateListener) params[5];
            this.channel = (String) params[6];
            this.adCount = (int) params[7];

            // Both values come from adInfo, so a null adInfo or union info throws here and ends in
            // the catch.
            this.extraInfo = this.adInfo.getExtra_info();
            this.positionId = this.adInfo.getUnionInfo().getPositionId();
            csjAppId = this.adInfo.getUnionInfo().getAppId();
            LogUtils2.logDebugIf(true, "TT appid:" + csjAppId);
            LogUtils2.logDebugIf(true, "TT position:" + positionId);

            this.appId = AppConfig.getCurrentAppId();
            LogUtils2.logDebugIf(true, "当前App正在使用穿山甲的的appID:" + appId);

            // The two branches differ only in the boolean passed to initCsj, chosen by whether
            // download_tip is 0. Either way, ads are requested only from initSuccesss.
            if (adInfo.getDownload_tip() == 0) {
                CsjSdkHelper.initCsj(this.activity, csjAppId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        // On init failure the whole adCount is reported as failed, then a "rade"
                        // event is sent with code "10018" and the SDK message.
                        LogUtils2.logError("穿山甲初始化失败：onError:" + msg);
                        if (transferCallBack != null) {
                            transferCallBack.onTemplateExpressError(adCount, msg);
                        }
                        dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "10018", "" + msg, channel, extraInfo);
                        reportTemplateBI("穿山甲", channel, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                        loadAd();
                    }
                });
            } else {
                CsjSdkHelper.initCsj(this.activity, csjAppId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        LogUtils2.logError("穿山甲初始化失败：onError:" + msg);
                        if (transferCallBack != null) {
                            transferCallBack.onTemplateExpressError(adCount, msg);
                        }
                        dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "10018", "" + msg, channel, extraInfo);
                        reportTemplateBI("穿山甲", channel, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void initSuccesss() {
                        LogUtils2.logDebugIf(true, "穿山甲初始化成功");
                        loadAd();
                    }
                });
            }
        } catch (Throwable e) {
            // Any throwable during setup lands here. The callback call has its own try, so a
            // throwing callback does not stop the two events and the BI report that follow. The
            // "adep" event carries the full stack trace with no ad objects.
            e.printStackTrace();
            String error = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("穿山甲信息流模板广告 抛出异常:" + error);
            try {
                if (transferCallBack != null) {
                    transferCallBack.onTemplateExpressError(adCount, "信息流模板广告发生了未知错误");
                }
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
            dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "10013", "信息流模板广告发生了未知错误", channel, extraInfo);
            dispatchTemplateEvent(activity, "adep", null, null, "10013", error, channel, extraInfo);
            reportTemplateBI("穿山甲", channel, obvaDexAd, "rade", "信息流模板广告发生了未知错误");
        }
    }


    //加载广告
    private void loadAd() {
        // Reached only from initSuccesss. The slot asks for adCount ads at the width and height
        // set on obvaDexAd, and deep-link support comes from the global AdSdkConfig.
        adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(obvaDexAd.getExpressViewWidth(), obvaDexAd.getExpressViewHeight())
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .build();
        // The SDK answers asynchronously. onError reports the whole adCount as failed and uses the
        // SDK's numeric code as the event code.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils2.logError("穿山甲信息流模板广告 error：" + message);
                if (transferCallBack != null) {
                    transferCallBack.onTemplateExpressError(adCount, message);
                }
                dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "" + code, "" + message, channel, extraInfo);
                reportTemplateBI("穿山甲", channel, obvaDexAd, "rade", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                LogUtils2.logDebugIf(true, "穿山甲信息流模板广告 list:" + list.size());
                // A non-empty list sends its ads as successes; an empty list is reported as an error.
                if (list.size() > 0) {
                    // Example: adCount 3 and 1 returned ad give remainingCount 2. That means one
                    // success callback, then one "rads", then two errors with count 1.
                    remainingCount = adCount - list.size();
                    List<ObvaDexNativeExpressAd> obvaDexExpressAdList = new ArrayList<>();
                    for (TTNativeExpressAd express : list) {
                        obvaDexExpressAdList.add(new TtNativeExpressAd(activity, express, obvaDexAd, adInfo, channel));
                    }
                    for (ObvaDexNativeExpressAd expressAd : obvaDexExpressAdList) {
                        if (transferCallBack != null) {
                            transferCallBack.onTemplateExpressScuccess(expressAd);
                        }
                    }
                    // Sent once per batch, after every success callback has run.
                    dispatchTemplateEvent(activity, "rads", obvaDexAd, adInfo, "", "", channel, extraInfo);
                    reportTemplateBI("穿山甲", channel, obvaDexAd, "rads", "");
                    //是否缺省
                    if (remainingCount > 0) {
                        for (int i = 0; i < remainingCount; i++) {
                            if (transferCallBack != null) {
                                transferCallBack.onTemplateExpressError(1, "KS NO AD");
                            }
                        }
                    }
                } else {
                    // An empty list counts as a failure of all adCount ads.
                    if (transferCallBack != null) {
                        transferCallBack.onTemplateExpressError(adCount, "KS NO AD");
                    }
                    dispatchTemplateEvent(activity, "rade", obvaDexAd, adInfo, "", "KS NO AD", channel, extraInfo);
                    reportTemplateBI("穿山甲", channel, obvaDexAd, "rade", "KS NO AD");
                }
            }
        });
        // Sent once the request is handed to the SDK, whatever its outcome.
        dispatchTemplateEvent(activity, "radac", obvaDexAd, adInfo, "", "", channel, extraInfo);
        reportTemplateBI("穿山甲", channel, obvaDexAd, "radac", "");
    }
}
