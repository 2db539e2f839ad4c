/*
 * Starts one TT full-screen video load from a packed argument array and reports the outcome.
 * excute unpacks the arguments into fields, picks the data bean at the given index and hands it to
 * a new FullScreenVideoManager, then sends the radac request report. Load failures and exceptions
 * both go back to the transfer callback with the bean list and index, using code 10001 for a
 * failed load and 10017 for an exception. The exception path also sends rade and adep reports.
 */
package com.obvadex.ad.fullscreen;

import android.app.Activity;

import com.obvadex.ad.callback.FullScreenVideoEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import java.util.List;

/**
 * <p>头条全屏视频广告加载器</p>
 */
public class TtFullScreenAdLoader extends FullScreenVideoEventBase {
    /**
     * These fields hold the arguments of the latest excute call. The load callback reads the
     * fields when it fires instead of capturing values, so it sees whatever the most recent call
     * stored.
     */
    private Activity activity;
    private ObvaDexAD obvaDexAD;
    private List<NewAdInfo.DataBean> dataBeans;
    private ObvaDexAdNative.FullSreenVideoListener videoListener;
    private int index;
    private DnAdTransferCallBack transferCallBack;
    private String adSource;
    private NewAdInfo.DataBean currentDataBean;
    private Object[] params;
    private DnAdNative adNative;
    private String extraInfo;

    @Override
    public void excute(String key, Object args) {
        LogUtils2.logDebug("执行头条全屏视频广告:" + System.currentTimeMillis());
        try {
            // args must be an Object[] in this order: activity, ObvaDexAD, data bean list,
            // listener, Integer index, transfer callback, ad source, ad native. A wrong type, a
            // short array or an out-of-range index lands in the catch and is reported as 10017.
            Object[] objs = (Object[]) args;
            params = objs;
            activity = (Activity) params[0];
            obvaDexAD = (ObvaDexAD) params[1];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            videoListener = (ObvaDexAdNative.FullSreenVideoListener) params[3];
            // Unboxing a null Integer throws NullPointerException, which ends up as a 10017
            // report.
            index = (int) params[4];
            transferCallBack = (DnAdTransferCallBack) params[5];
            adSource = (String) params[6];
            adNative = (DnAdNative) params[7];
            currentDataBean = dataBeans.get(index);
            extraInfo = currentDataBean.getExtra_info();
            //调用头条全屏视频广告的管理类进行广告数据的加载
            new FullScreenVideoManager().loadFullScreenVideo(activity, obvaDexAD, currentDataBean, adSource, adNative, videoListener, new DnCacheCallBack() {
                @Override
                public void fail(String msg) {
                    LogUtils2.logDebugIf(true, "头条全屏视频广告 缓存失败:" + msg);
                    try {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorFullScreen(dataBeans, index, 10001,
                                    msg, adSource, obvaDexAD.getPositionid(), videoListener, adNative);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void success() {
                    // Success only logs; the transfer callback is not called.
                    LogUtils2.logDebugIf(true, "头条全屏视频广告 缓存成功！");
                }
            });
            //上报广告请求
            dispatchAd(activity, "radac", obvaDexAD, currentDataBean, "", "", adSource, extraInfo);
            reportFullScreenVideoBi("穿山甲", adSource, obvaDexAD, "radac", "");

        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.logWarn("头条全屏视频广告 异常:" + StorageUtils.getStackTrace(e));
            // Guarded separately so a throwing transfer callback cannot skip the rade and adep
            // reports below. When a cast fails early, obvaDexAD may be null; the inner catch
            // absorbs that too.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorFullScreen(dataBeans, index, 10017,
                            "获取广告发生了异常错误！", adSource, obvaDexAD.getPositionid(), videoListener, adNative);
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            // currentDataBean and extraInfo may be null here, or hold a previous call's values,
            // when the exception came before the bean was picked.
            dispatchAd(activity, "rade", obvaDexAD, currentDataBean, "10017",
                    "获取广告发生了异常错误！", adSource, extraInfo);

            // adep carries no ObvaDexAD or data bean, only the code, message, source and extra
            // info.
            dispatchAd(activity, "adep", null, null, "10017",
                    "获取广告发生了异常错误！", adSource, extraInfo);

            reportFullScreenVideoBi("穿山甲", adSource, obvaDexAD, "rade", "获取广告发生了异常错误！");
        }
    }
}
