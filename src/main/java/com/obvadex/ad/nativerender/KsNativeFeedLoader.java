package com.obvadex.ad.nativerender;

import android.content.Context;

import com.obvadex.ad.callback.FeedEventBase;
import com.obvadex.ad.device.KsSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KsNativeFeedLoader extends FeedEventBase {

    private Object[] mediaArgs;
    private Context context;
    private ObvaDexAD obvaDexAd;
    private DnAdTransferCallBack transferCallback;
    private int adIndex;
    private String positionId;
    private String adSource;
    /**
     * Starts empty so tracking in the catch block has a string even when the slot was never read
     * on a first call.
     */
    private String extraInfo = "";
    private int adNum;
    private int missingCount;
    private int requestAdType = 1;
    private List<NewAdInfo.DataBean> adInfoList;
    private NewAdInfo.DataBean adInfo;
    private ObvaDexAdNative.ObvaDexNativesListener nativesListener;

    @Override
    public void excute(String key, Object data) {

        LogUtils2.logDebug("执行快手信息流自渲染广告:" + System.currentTimeMillis());
        try {
            // Index layout: 0 context, 1 ObvaDexAD, 2 ad info list, 3 transfer callback, 4 list
            // index, 5 natives listener, 6 source, 7 requested count, 8 request type.
            mediaArgs = (Object[]) data;
            adSource = (String) mediaArgs[6];
            adIndex = (int) mediaArgs[4];
            adNum = (int) mediaArgs[7];
            context = (Context) mediaArgs[0];
            obvaDexAd = (ObvaDexAD) mediaArgs[1];
            requestAdType = (int) mediaArgs[8];
            adInfoList = (List<NewAdInfo.DataBean>) mediaArgs[2];
            transferCallback = (DnAdTransferCallBack) mediaArgs[3];
            nativesListener = (ObvaDexAdNative.ObvaDexNativesListener) mediaArgs[5];
            LogUtils2.logDebugIf(true, "KS自渲染信息流广告 requestAdType：" + requestAdType);
            adInfo = adInfoList.get(adIndex);
            positionId = adInfo.getUnionInfo().getPositionId();
            extraInfo = adInfo.getExtra_info();
            // The helper's initialized flag gates init, so only the app id seen while it is false
            // is used.
            if (!KsSdkHelper.getInstance().initialized) {
                KsSdkHelper.getInstance().init(context, adInfo.getUnionInfo().getAppId());
            }
            // A non-numeric positionId makes Long.parseLong throw NumberFormatException, which
            // ends in the catch below.
            KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                    .adNum(adNum) // 请求广告数量
                    .build();

            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    LogUtils2.logDebugIf(true, "快手信息流自渲染广告:errmsg:" + msg + "code:" + errorCode);
                    // Batch mode reports adNum separate errors of count 1, e.g. adNum 3 gives
                    // three onFeedError(1, "KS No Ad") calls.
                    if (requestAdType > 1) {
                        for (int i = 0; i < adNum; i++) {
                            transferCallback.onFeedError(1, "KS No Ad");
                        }
                    } else {
                        if (transferCallback != null) {
                            transferCallback.onErrorInformation(adInfoList, adIndex, errorCode, msg, adSource);
                        }
                    }
                    //打点信息
                    dispatchAd(context, "rade", obvaDexAd, adInfo, errorCode + "", msg + "", adSource, extraInfo);
                    reportFeedBi("快手", adSource, obvaDexAd, "rade", msg);
                }

                @Override
                public void onNativeAdLoad(List<KsNativeAd> ads) {
                    // An empty or null list returns early, before the tracking calls, so neither
                    // "rade" nor "rads" is recorded for it; the caller still gets adNum errors or
                    // code 10003.
                    if (null == ads || ads.isEmpty()) {
                        LogUtils2.logDebug("快手信息流自渲染广告 广告数据为空");
                        if (requestAdType > 1) {
                            for (int i = 0; i < adNum; i++) {
                                transferCallback.onFeedError(1, "快手自渲染信息流少了一条数据！");
                            }
                        } else {
                            if (transferCallback != null) {
                                transferCallback.onErrorInformation(adInfoList, adIndex, 10003, "联盟服务器返回的数据列表数据为空!", adSource);
                            }
                        }
                        return;
                    }
                    // Example: adNum 4 and three ads returned give missingCount 1, so three
                    // onFeedScuccess calls are followed by one "KS No Ad" error.
                    missingCount = adNum - ads.size();
                    List<ObvaDexAdNativeData> list = new ArrayList<>();
                    for (KsNativeAd mAd : ads) {
                        // Each KsNativeAd is wrapped in a KuaishouNativeAd, which the list accepts
                        // as ObvaDexAdNativeData.
                        KuaishouNativeAd ead = new KuaishouNativeAd(context, mAd, obvaDexAd, adInfo,adSource);
                        list.add(ead);
                    }

                    if (requestAdType > 1) {
                        for (ObvaDexAdNativeData data : list) {
                            transferCallback.onFeedScuccess(data);
                        }
                        LogUtils2.logDebugIf(true, "快手信息流自渲染广告 onADLoaded： success");
                        if (missingCount > 0) {
                            for (int i = 0; i < missingCount; i++) {
                                transferCallback.onFeedError(1, "KS No Ad");
                            }
                        }
                    } else {
                        nativesListener.Success(list);
                    }
                    //打点信息
                    dispatchAd(context, "rads", obvaDexAd, adInfo, "", "", adSource, extraInfo);
                    reportFeedBi("快手", adSource, obvaDexAd, "rads", "");
                }
            });
            //打点信息
            dispatchAd(context, "radac", obvaDexAd, adInfo, "", "", adSource, extraInfo);
            reportFeedBi("快手", adSource, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String errorMessage = StorageUtils.getStackTrace(throwable);
            LogUtils2.logWarn("快手信息流自渲染广告 异常:" + errorMessage);
            try {
                if (requestAdType > 1) {
                    if (transferCallback != null) {
                        // In batch mode the full stack trace is sent as the message, with the
                        // whole adNum as the count.
                        transferCallback.onFeedError(adNum, errorMessage);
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
            dispatchAd(context, "rade", obvaDexAd, adInfo, "10010", "获取广告发生了异常错误！", adSource, extraInfo);
            dispatchAd(context, "adep", null, null, "10010", errorMessage, adSource, extraInfo);
            reportFeedBi("快手", adSource, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }

    }
}
