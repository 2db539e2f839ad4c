/*
 * Loads self-rendered feed ads from the JD ad SDK and returns them to the mediation layer. excute
 * unpacks a positional argument array into fields, initialises the JD SDK with the slot's app id
 * and starts a feed load whose anonymous callback later reads those same fields. requestAdType
 * picks the reporting route: above 1, ads and shortfalls go one by one through the transfer
 * callback's feed methods; otherwise the whole list goes to the natives listener and failures to
 * onErrorInformation. Each stage is also tracked through dispatchAd and reportFeedBi under the
 * tags "radac", "rads" and "rade".
 */
package com.obvadex.ad.nativerender;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ad.callback.FeedEventBase;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.jd.ad.sdk.JadAdNative;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.core.an.JadMaterialData;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;
import com.jd.ad.sdk.model.error.JadErrorBuilder;
import com.jd.ad.sdk.widget.JadCustomController;

import java.util.ArrayList;
import java.util.List;

public class JdNativeFeedLoader extends FeedEventBase {
    private Object[] mediaArgs;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private DnAdTransferCallBack transferCallback;
    private int adIndex;
    private String appId;
    private String positionId;
    private String adSource;
    private String extraInfo;
    private int adNum;
    /**
     * Requested count minus returned count, set only when a non-empty result arrives; it is
     * negative if the SDK returns more than adNum.
     */
    private int missingCount;
    private List<NewAdInfo.DataBean> adInfoList;
    private NewAdInfo.DataBean adInfo;
    private ObvaDexAdNative.ObvaDexNativesListener nativesListener;
    /**
     * Starts at 1, so a throw before index 8 is read sends the catch block down the
     * onErrorInformation path, unless an earlier call on this instance already set it.
     */
    private int requestAdType = 1;

    @Override
    public void excute(String key, Object data) {
        LogUtils2.logDebug("执行京东信息流自渲染广告:" + System.currentTimeMillis());
        try {
            // The data array is positional: 0 activity, 1 ObvaDexAD, 2 ad info list, 3 transfer
            // callback, 4 index into that list, 5 natives listener, 6 source, 7 requested count, 8
            // request type. A short array or wrong type throws and ends in the catch below.
            mediaArgs = (Object[]) data;
            adSource = (String) mediaArgs[6];
            adIndex = (int) mediaArgs[4];
            adNum = (int) mediaArgs[7];
            activity = (Activity) mediaArgs[0];
            obvaDexAd = (ObvaDexAD) mediaArgs[1];
            requestAdType = (int) mediaArgs[8];
            adInfoList = (List<NewAdInfo.DataBean>) mediaArgs[2];
            transferCallback = (DnAdTransferCallBack) mediaArgs[3];
            nativesListener = (ObvaDexAdNative.ObvaDexNativesListener) mediaArgs[5];
            // An out-of-range adIndex throws here into the catch; on a first call adInfo is then
            // still null when the tracking calls run.
            adInfo = adInfoList.get(adIndex);
            appId = adInfo.getUnionInfo().getAppId();
            positionId = adInfo.getUnionInfo().getPositionId();
            extraInfo = adInfo.getExtra_info();
            LogUtils2.logDebugIf(true, "JD自渲染信息流广告 requestAdType：" + requestAdType);
            JadYunSdkConfig config = new JadYunSdkConfig.Builder()
                    .setAppId(appId) // 媒体id
                    .setEnableLog(true) // 设置是否允许sdk输出log
                    .build();
            // The SDK is initialised on every excute call, with the Application rather than the
            // Activity.
            JadYunSdk.init(activity.getApplication(), config);

            // The OAID controller is installed only when a non-empty OAID is configured; otherwise
            // no controller is set here.
            if (!TextUtils.isEmpty(AdSdkConfig.getInstance().oaid)) {
                JadYunSdk.setCustomController(new JadCustomController() {
                    @Override
                    public String getOaid() {
                        return AdSdkConfig.getInstance().oaid;
                    }
                });
            }

            // 360 / 1.66 is about 216.87 as a double, and the cast truncates it to 216, so the
            // slot asks for 360x216 images.
            int height = (int) (360 / 1.66);

            JadNativeSlot nativeSlot = new JadNativeSlot.Builder()
                    .setPlacementId(positionId)
                    .setImageSize(360, height)
                    .setSupportDeepLink(false)
                    .build();
            //开始加载广告
            JadAdNative.getInstance().loadFeedAd(activity, nativeSlot, new JadNativeAdCallback() {
                @Override
                public void nativeAdDidFail(JadNativeAd ad, JadError error) {
                    // With a null error, code 0 and an empty message are reported.
                    int code = 0;
                    String message = "";
                    if (error != null) {
                        code = error.getCode();
                        message = error.getMessage();
                    }
                    LogUtils2.logDebugIf(true, "JD自渲染信息流请求失败：" + message);
                    try {
                        // In batch mode the whole requested count adNum is reported as a single
                        // feed error; otherwise the list, index and SDK code go back through
                        // onErrorInformation.
                        if (requestAdType > 1) {
                            if (transferCallback != null) {
                                transferCallback.onFeedError(adNum, message + "");
                            }
                        } else {
                            if (transferCallback != null) {
                                transferCallback.onErrorInformation(adInfoList, adIndex, code, message, adSource);
                            }
                        }
                    } catch (Throwable throwable2) {
                        throwable2.printStackTrace();
                    }
                    //打点信息
                    dispatchAd(activity, "rade", obvaDexAd, adInfo, "10003", message, adSource, extraInfo);
                    reportFeedBi("京东", adSource, obvaDexAd, "rade", message);
                }

                @Override
                public void nativeAdDidLoad(JadNativeAd ad) {
                    // Only the first element is checked for null; an empty result is routed
                    // through nativeAdDidFail with code -1, so it gets the same reporting and
                    // tracking as an SDK failure.
                    if (null == ad || ad.getDataList() == null || ad.getDataList().isEmpty()
                            //返回列表数据为空
                            || ad.getDataList().get(0) == null) {
                        nativeAdDidFail(ad, JadErrorBuilder.buildError(-1, "load ad is empty"));
                        return;
                    }
                    List<JadMaterialData> jadMaterialDataList = ad.getDataList();

                    LogUtils2.logDebugIf(true, "JD自渲染信息流返回数量：" + jadMaterialDataList.size());
                    // Example: adNum 3 and two materials returned give missingCount 1, so two
                    // onFeedScuccess calls are followed by one onFeedError(1, ...).
                    missingCount = adNum - jadMaterialDataList.size();
                    List<ObvaDexAdNativeData> obvaDexAdNativeDataList = new ArrayList<>();
                    for (JadMaterialData nativeAdData : jadMaterialDataList) {
                        // Each material is wrapped together with its parent JadNativeAd and the
                        // slot's info.
                        ObvaDexAdNativeData obvaDexAdNativeData = new JdNativeAdData(activity, ad, nativeAdData, obvaDexAd,adInfo, adSource);
                        obvaDexAdNativeDataList.add(obvaDexAdNativeData);
                    }
                    if (requestAdType > 1) {
                        for (ObvaDexAdNativeData data : obvaDexAdNativeDataList) {
                            transferCallback.onFeedScuccess(data);
                        }
                        if (missingCount > 0) {
                            for (int i = 0; i < missingCount; i++) {
                                transferCallback.onFeedError(1, "京东自渲染信息流返回少了一条数据！");
                            }
                        }
                    } else {
                        nativesListener.Success(obvaDexAdNativeDataList);
                    }
                    //打点信息
                    dispatchAd(activity, "rads", obvaDexAd, adInfo, "", "", adSource, extraInfo);
                    reportFeedBi("京东", adSource, obvaDexAd, "rads", "");
                }
            });
            //打点信息
            dispatchAd(activity, "radac", obvaDexAd, adInfo, "", "", adSource, extraInfo);
            reportFeedBi("京东", adSource, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String errorMessage = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("京东自渲染信息流异常信息:" + errorMessage);
            try {
                if (requestAdType > 1) {
                    if (transferCallback != null) {
                        transferCallback.onFeedError(adNum, "获取自渲染信息流广告广告发生了错误!");
                    }
                } else {
                    if (transferCallback != null) {
                        transferCallback.onErrorInformation(adInfoList, adIndex, 10002, "获取自渲染信息流广告广告发生了错误!", adSource);
                    }
                }
            } catch (Throwable throwable2) {
                throwable2.printStackTrace();
            }
            //打点信息
            dispatchAd(activity, "rade", obvaDexAd, adInfo, "10010", "获取广告发生了异常错误！", adSource, extraInfo);
            dispatchAd(activity, "adep", null, null, "10010", errorMessage, adSource, extraInfo);
            reportFeedBi("京东", adSource, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
