/*
 * Requests one self-rendered feed ad through the ZK ad manager for a configured entry and returns
 * it either per ad through the transfer callback or as a list through the natives listener. excute
 * unpacks the argument array and builds a ZkAdRequest for the entry's position id, then passes it
 * to loadFeedAd with an anonymous FeedAdListener. The listener reads fields set earlier in excute.
 * In per-ad mode, the remaining-count field is first the expected total and, after a success, the
 * number reported as missing. A load success, a load error and a thrown exception each dispatch an
 * event and report it through reportFeedBi.
 */
package com.obvadex.ad.nativerender;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.ad.callback.FeedEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.zkad.bean.NativeInformationAd;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.FeedAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

public class ZkFeedAdLoader extends FeedEventBase {
    private ZkAdRequest request;
    private Context context;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private int index;
    private List<NewAdInfo.DataBean> dataBeans;
    private DnAdTransferCallBack transferCallBack;
    /**
     * Expected ad count from slot 7; in per-ad mode onNativeLoad lowers it by one when it is above
     * 1, and the field keeps the lowered value.
     */
    private int remainingCount;
    private ObvaDexAdNative.ObvaDexNativesListener nativesListener;
    private String adTag;
    private String extraInfo = "";
    /**
     * Defaults to 1, so if excute throws before slot 8 is read, the catch takes the
     * onErrorInformation branch.
     */
    private int requestAdType = 1;

    @Override
    public void excute(String key, Object args) {
        try {
            LogUtils2.logDebug("执行多牛自渲染信息流广告:" + System.currentTimeMillis());
            // Slot layout: 0 context, 1 ObvaDexAD, 2 bean list, 3 transfer callback, 4 index, 5
            // natives listener, 6 tag, 7 expected count, 8 request type. A bad cast or short array
            // lands in the catch.
            final Object[] objects = (Object[]) args;
            remainingCount = (int) objects[7];
            adTag = (String) objects[6];
            index = (int) objects[4];
            context = (Context) objects[0];
            obvaDexAd = (ObvaDexAD) objects[1];
            requestAdType = (int) objects[8];
            dataBeans = (List) objects[2];
            transferCallBack = (DnAdTransferCallBack) objects[3];
            nativesListener = (ObvaDexAdNative.ObvaDexNativesListener) objects[5];
            LogUtils2.logDebugIf(true, "多牛自渲染信息流广告 requestAdType：" + requestAdType);
            // An index outside the bean list throws here and lands in the catch before any request
            // is built.
            dataBean = dataBeans.get(index);
            extraInfo = dataBean.getExtra_info();
            // The request always asks for one ad, whatever the expected count in remainingCount
            // is.
            int count = 1;
            // The annotation is added only when present; otherwise the request carries just the
            // position id and count.
            if (obvaDexAd.getAnnotation() != null) {
                request = new ZkAdRequest.Builder().setPositionId(dataBean.getUnionInfo().getPositionId()).setCount(count).setAnnotation(obvaDexAd.getAnnotation()).build();
            } else {
                request = new ZkAdRequest.Builder().setPositionId(dataBean.getUnionInfo().getPositionId()).setCount(count).build();
            }

            final FeedAdListener feedAdListener = new FeedAdListener() {
                // Exposure and click are only logged by this listener; no event is dispatched or
                // reported for them here.
                @Override
                public void onAdExposed() {
                    LogUtils2.logDebug("多牛自渲染信息流广告 onAdExposed");

                }

                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("多牛自渲染信息流广告 onAdClicked");
                }

                @Override
                public void onNativeLoad(List<NativeInformationAd> nativeADDataList) {
                    LogUtils2.logDebugIf(true, "多牛自渲染信息流广告 onNativeLoad");
                    List<ObvaDexAdNativeData> list = new ArrayList<>();
                    // Each returned ad is wrapped as an InfoFlowNativeAd that shares this call's
                    // ad, bean and tag.
                    for (NativeInformationAd nativeAd : nativeADDataList) {
                        InfoFlowNativeAd infoFlowNativeAd = new InfoFlowNativeAd(context, nativeAd, obvaDexAd, dataBean, adTag);
                        list.add(infoFlowNativeAd);
                    }
                    if (requestAdType > 1) {
                        for (ObvaDexAdNativeData data : list) {
                            transferCallBack.onFeedScuccess(data);
                        }
                        // only one ad is requested; report the rest of the expected count as failed
                        if (remainingCount > 1) {
                            // For example, an expected count of 3 becomes 2 here and leads to two
                            // onFeedError(1, ...) calls, regardless of how many ads were delivered
                            // above.
                            remainingCount = remainingCount - 1;
                            for (int i = 0; i < remainingCount; i++) {
                                transferCallBack.onFeedError(1, "多牛SDK自渲染信息流返回少了一条数据");
                            }
                        }
                    } else {
                        nativesListener.Success(list);
                    }
                    dispatchAd(context, "rads", obvaDexAd, dataBean, "", "", adTag, extraInfo);
                    reportFeedBi("直客", adTag, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdError(int errorCode, String msg) {
                    LogUtils2.logDebugIf(true, "多牛自渲染信息流广告 onAdError:" + msg);
                    // Per-ad mode reports a failure of the whole expected count. Batch mode hands the bean
                    // list and index back through onErrorInformation.
                    if (requestAdType > 1) {
                        // These calls are not wrapped in a try, so an exception from a callback
                        // skips the dispatch and report that follow.
                        if (transferCallBack != null) {
                            transferCallBack.onFeedError(remainingCount, msg);
                        }
                    } else {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorInformation(dataBeans, index, errorCode, msg, adTag);
                        }
                    }
                    // The SDK error code is sent as its decimal string, so 7 becomes "7".
                    dispatchAd(context, "rade", obvaDexAd, dataBean, errorCode + "", msg, adTag, extraInfo);
                    reportFeedBi("直客", adTag, obvaDexAd, "rade", msg);
                }
            };

            //加载信息流广告
            ZKAdManagerHolder.get().createZKAdNative().loadFeedAd(context, request, feedAdListener);
            // 'radac' is dispatched as soon as loadFeedAd returns, whatever the later result is.
            dispatchAd(context, "radac", obvaDexAd, dataBean, "", "", adTag, extraInfo);
            reportFeedBi("直客", adTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            String errorMessage = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("多牛自渲染信息流广告 异常" + errorMessage);
            String msg = "获取自渲染信息流广告广告发生了错误!";
            // Callback failures are caught so that the error dispatch and report after this block
            // still run.
            try {
                if (requestAdType > 1) {
                    if (transferCallBack != null) {
                        transferCallBack.onFeedError(remainingCount, msg);
                    }
                } else {
                    if (transferCallBack != null) {
                        transferCallBack.onErrorInformation(dataBeans, index, 10002, msg, adTag);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            String reportMsg = "获取广告发生了异常错误！";
            dispatchAd(context, "rade", obvaDexAd, dataBean, "10010", reportMsg, adTag, extraInfo);
            // The only event sent with a null ad and bean; it carries the full stack trace, while
            // the per-ad event above and the report use the fixed message.
            dispatchAd(context, "adep", null, null, "10010", errorMessage, adTag, extraInfo);
            reportFeedBi("直客", adTag, obvaDexAd, "rade", reportMsg);
        }
    }
}
