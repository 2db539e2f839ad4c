/*
 * Loads self-rendered feed ads through NativeUnifiedAD for one entry of the configured bean list
 * and hands them back either one at a time or as a list. excute unpacks the argument array into
 * fields, initialises GDTADManager with the entry's app id, builds the ad object with an anonymous
 * listener and asks it for count ads. The listener's callbacks read the same fields, so all of
 * them are set before loadData is called. A requestAdType above 1 routes each result and failure
 * through the transfer callback; otherwise a success goes to the natives listener and a failure to
 * onErrorInformation. Every path also dispatches an event and reports it through reportFeedBi.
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
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdLoader extends FeedEventBase {
    private NativeUnifiedAD nativeUnifiedAd;
    private Context context;
    private Object[] params;
    private ObvaDexAdNative.ObvaDexNativesListener nativesListener;
    private String extraInfo;
    private String positionId;
    private NewAdInfo.DataBean dataBean;
    private ObvaDexAD obvaDexAd;
    /**
     * Number of ads passed to loadData and expected back; in per-ad mode it is also the failure
     * count sent when the load is refused or excute throws.
     */
    private int count;
    /**
     * Set in onADLoaded to count minus the number of ads delivered.
     */
    private int missingCount;
    private int index;
    private List<NewAdInfo.DataBean> dataBeans;
    private DnAdTransferCallBack transferCallBack;
    private String adTag;
    /**
     * Defaults to 1, so if excute throws before slot 8 is read, the catch takes the
     * onErrorInformation branch.
     */
    private int requestAdType = 1;

    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行优量汇信息流自渲染广告:" + System.currentTimeMillis());
        try {
            // args must be an Object[] of at least nine slots, with the same positions
            // ZkFeedAdLoader uses; a wrong type or short array throws into the catch, and fields
            // assigned before that point keep their new values.
            params = (Object[]) args;
            adTag = (String) params[6];
            index = (int) params[4];
            count = (int) params[7];
            context = (Context) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            requestAdType = (int) params[8];
            dataBeans = (List) params[2];
            transferCallBack = (DnAdTransferCallBack) params[3];
            nativesListener = (ObvaDexAdNative.ObvaDexNativesListener) params[5];
            LogUtils2.logDebugIf(true, "GDT自渲染信息流广告 requestAdType：" + requestAdType);
            // index selects the configured entry; an out-of-range index throws here, before any
            // load starts.
            dataBean = dataBeans.get(index);
            positionId = dataBean.getUnionInfo().getPositionId();
            extraInfo = dataBean.getExtra_info();
            String appId = dataBean.getUnionInfo().getAppId();
            // The SDK manager is initialised with this entry's app id on every call, before the ad
            // object is created.
            GDTADManager.getInstance().initWith(context, appId);
            nativeUnifiedAd = new NativeUnifiedAD(context, positionId, new NativeADUnifiedListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // A null adError leaves an empty message and error code 0 for the callbacks
                    // and reports below.
                    String msg = "";
                    int errorCode = 0;
                    if (adError != null) {
                        msg = adError.getErrorMsg();
                        errorCode = adError.getErrorCode();
                    }
                    LogUtils2.logDebugIf(true, "优量汇信息流自渲染广告 errMsg:" + msg);
                    // Callback failures are caught so that the event dispatch and report after
                    // this block still run.
                    try {
                        if (requestAdType > 1) {
                            if (transferCallBack != null) {
                                transferCallBack.onFeedError(count, "" + msg);
                            }
                        } else {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorInformation(dataBeans, index, errorCode, msg, adTag);
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchAd(context, "rade", obvaDexAd, dataBean, "10003", msg, adTag, extraInfo);
                    reportFeedBi("广点通", adTag, obvaDexAd, "rade", msg);
                }

                @Override
                public void onADLoaded(List<NativeUnifiedADData> data) {
                    LogUtils2.logDebugIf(true, "优量汇信息流自渲染广告list:" + data.size());
                    // The value is negative when more ads arrive than were asked for; no failures
                    // are then sent.
                    missingCount = count - data.size();

                    List<ObvaDexAdNativeData> list = new ArrayList<>();
                    for (NativeUnifiedADData unifiedADData : data) {
                        GdtNativeAd nativeAd = new GdtNativeAd(context, unifiedADData, obvaDexAd, dataBean, adTag);
                        list.add(nativeAd);
                    }
                    if (requestAdType > 1) {
                        for (ObvaDexAdNativeData data1 : list) {
                            transferCallBack.onFeedScuccess(data1);
                        }
                        // report each ad that was requested but not returned as failed
                        if (missingCount > 0) {
                            // For example, count 3 with one ad loaded gives missingCount 2, so one
                            // onFeedScuccess call followed by two onFeedError(1, ...) calls.
                            for (int i = 0; i < missingCount; i++) {
                                transferCallBack.onFeedError(1, "优量汇自渲染返回少了一条数据！");
                            }
                        }
                    } else {
                        nativesListener.Success(list);
                    }
                    dispatchAd(context, "rads", obvaDexAd, dataBean, "", "", adTag, extraInfo);
                    reportFeedBi("广点通", adTag, obvaDexAd, "rads", "");
                }
            });
            // The 'radac' event and report below are sent as soon as loadData returns, whatever
            // the later result is.
            nativeUnifiedAd.loadData(count);
            dispatchAd(context, "radac", obvaDexAd, dataBean, "", "", adTag, extraInfo);
            reportFeedBi("广点通", adTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            String errorMessage = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("优量汇信息流自渲染广告 异常:" + errorMessage);
            // Fixed message given to the callbacks; the full stack trace is kept for the 'adep'
            // event.
            String msg = "获取自渲染信息流广告广告发生了错误!";
            try {
                if (requestAdType > 1) {
                    if (transferCallBack != null) {
                        transferCallBack.onFeedError(count, msg);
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
            // the per-ad event and report above use the fixed message.
            dispatchAd(context, "adep", null, null, "10010", errorMessage, adTag, extraInfo);
            reportFeedBi("广点通", adTag, obvaDexAd, "rade", reportMsg);
        }
    }
}
