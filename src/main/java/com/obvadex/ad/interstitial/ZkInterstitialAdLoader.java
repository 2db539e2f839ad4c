/*
 * Requests one interstitial from the ZK ad manager for the list entry picked by the caller's
 * index, and relays its events. excute unpacks the parameter array into fields and builds a
 * ZkAdRequest from the entry's union position id, adding the config's annotation when one is set.
 * It then starts the load with a listener. Shown, exposed, closed and clicked events go to the
 * caller's listener, are dispatched through the inherited dispatcher and are reported to BI under
 * "直客". Errors go instead to the transfer callback, with the list and index, and to a "rade"
 * event.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;

import com.obvadex.ad.callback.InterstitialEventDispatcher;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.InterstitiaAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏
 */
public class ZkInterstitialAdLoader extends InterstitialEventDispatcher {

    /**
     * Host activity, used for the load call and for every dispatched event.
     */
    private Activity activity;
    /**
     * 整个对象集合数据
     */
    private Object[] params;

    /**
     * 广告配置对象
     */
    private ObvaDexAD obvaDexAd;

    /**
     * 配置的条目集合
     */
    private List<NewAdInfo.DataBean> dataList = new ArrayList<>();

    /**
     * 监听集合
     */
    private ObvaDexAdNative.ObvadexInterstitialADListener adListener;

    /**
     * 正在轮询的是那个条目
     */
    private int index;

    /**
     * Gets load errors together with dataList and index; it may be null, and then errors are only
     * dispatched and reported.
     */
    private DnAdTransferCallBack transferCallBack;
    /**
     * The entry's extra info, forwarded unchanged with every dispatched event.
     */
    private String extraInfo;

    /**
     * 广告TypeP
     */
    private String adTag;

    /**
     * 当前条目配置（根据对象中的index获取的数据）
     */
    private NewAdInfo.DataBean adData;

    /**
     * Rebuilt on each excute from the current entry.
     */
    private ZkAdRequest zkRequest;


    /**
     * Loads one Zk interstitial entry. params has the same seven-slot layout as the other loaders,
     * [Activity, ObvaDexAD, list, listener, Integer index, transfer callback, tag]. Any failure to
     * read it goes to the catch with 10011.
     */
    @Override
    public void excute(String type, Object object) {

        LogUtils2.logDebug("执行调用多牛插屏广告:" + System.currentTimeMillis());

        try {
            //对象参数处理
            Object[] objects = (Object[]) object;
            params = objects;

            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];

            dataList = (List<NewAdInfo.DataBean>) params[2];
            adListener = (ObvaDexAdNative.ObvadexInterstitialADListener) params[3];
            index = (int) params[4];

            transferCallBack = (DnAdTransferCallBack) params[5];
            adTag = (String) params[6];

            // An index outside dataList throws here and lands in the catch with 10011.
            adData = dataList.get(index);
            extraInfo = adData.getExtra_info();//回传参数

            // The annotation is set on the builder only when the config has one; both branches use
            // the entry's union position id, not obvaDexAd's position id.
            if (obvaDexAd.getAnnotation() != null) {
                zkRequest = new ZkAdRequest.Builder()
                        .setPositionId(adData.getUnionInfo().getPositionId())//填写广告后台Id
                        .setAnnotation(obvaDexAd.getAnnotation())//配置的配置注解id，用于广告平台分析
                        .build();
            } else {
                zkRequest = new ZkAdRequest.Builder()
                        .setPositionId(adData.getUnionInfo().getPositionId())//填写广告后台Id
                        .build();
            }


            // A new native object is created for every call, and the listener's handlers read the
            // loader's fields when they fire.
            ZKAdManagerHolder.get().createZKAdNative().loadInterstitiaAd(
                    activity,
                    zkRequest,
                    new InterstitiaAdListener() {
                        @Override
                        public void onAdError(int i, String s) {
                            LogUtils2.logDebug("多牛插屏广告 onAdError:" + s);
                            try {
                                if (transferCallBack != null) {
                                    // The SDK's error code i is passed through unchanged to both
                                    // this callback and the "rade" event, unlike the Gdt loader's
                                    // direct path, which dispatches 10003.
                                    transferCallBack.onErrorInterstitial(dataList, index, i, s, adTag, obvaDexAd.getPositionid());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, i + "", s, adTag, extraInfo);
                            reportInterstitialBI("直客", adTag, obvaDexAd, "rade", s);
                        }

                        @Override
                        public void onAdExposed() {
                            LogUtils2.logDebug("多牛插屏广告 onAdExposed");
                            // Exposure, close, click and show all follow the same order: the
                            // caller's listener, then the dispatcher, then the BI report with the
                            // matching event code.
                            notifyInterstitialExposure(adListener);
                            dispatchInterstitialEvent(activity, "exads", obvaDexAd, adData, "", "", adTag, extraInfo);
                            reportInterstitialBI("直客", adTag, obvaDexAd, "exads", "");
                        }

                        @Override
                        public void onAdClosed() {
                            LogUtils2.logDebug("多牛插屏广告 onAdClosed");
                            notifyInterstitialClosed(adListener);
                            dispatchInterstitialEvent(activity, "adclose", obvaDexAd, adData, "", "", adTag, extraInfo);
                            reportInterstitialBI("直客", adTag, obvaDexAd, "adclose", "");
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils2.logDebug("多牛插屏广告 onAdClicked");
                            notifyInterstitialClicked(adListener);
                            dispatchInterstitialEvent(activity, "ckads", obvaDexAd, adData, "", "", adTag, extraInfo);
                            reportInterstitialBI("直客", adTag, obvaDexAd, "ckads", "");
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils2.logDebug("多牛插屏广告 onAdShow");

                            notifyInterstitialShow(adListener);
                            dispatchInterstitialEvent(activity, "rads", obvaDexAd, adData, "", "", adTag, extraInfo);
                            reportInterstitialBI("直客", adTag, obvaDexAd, "rads", "");
                        }

                    });

            // Dispatched once loadInterstitiaAd returns without throwing; the load's outcome comes
            // through the handlers above.
            dispatchInterstitialEvent(activity, "radac", obvaDexAd, adData, "", "", adTag, extraInfo);
            reportInterstitialBI("直客", adTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            // The stack trace text goes to the transfer callback and to the "adep" event, while
            // "rade" and BI get the fixed message.
            String message = StorageUtils.getStackTrace(e);
            LogUtils2.logWarn("多牛插屏广告异常:" + message);
            try {
                if (transferCallBack != null) {
                    // This reads obvaDexAd directly. If the failure was a null or miscast obvaDexAd,
                    // the throw is caught by the inner catch, and the events below are still
                    // dispatched.
                    transferCallBack.onErrorInterstitial(dataList, index, 10011, message, adTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            dispatchInterstitialEvent(activity, "rade", obvaDexAd, adData, "10011", "获取广告发生了异常错误！", adTag, extraInfo);
            // Passes null for the config and entry, while the "rade" event above passes whatever
            // was read before the throw.
            dispatchInterstitialEvent(activity, "adep", null, null, "10011", message, adTag, extraInfo);
            reportInterstitialBI("直客", adTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }


}
