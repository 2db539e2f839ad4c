/*
 * Loads one banner through the Jad SDK for a single entry of a mediation list and relays its
 * lifecycle to the host banner listener and to event and BI reporting. excute unpacks the argument
 * array into fields and initialises the SDK with the entry's app id. It then sizes the placement
 * from the ObvaDexAD and starts a BannerAd whose anonymous JadListener reads those same fields
 * when callbacks arrive. Load failures go to transferCallback when one is set, otherwise to the
 * banner listener. Any exception thrown during setup is reported with code 10009.
 */
package com.obvadex.ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.callback.BannerEvent;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.StorageUtils;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.banner.BannerAd;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.List;

public class JdBannerAd extends BannerEvent {

    /**
     * Kept in a field because onAdRenderSuccess calls showAd on it; it is assigned before loadAd,
     * so it is set by the time any callback can use it.
     */
    private BannerAd bannerAd;
    private DnAdTransferCallBack transferCallback;
    private ObvaDexAdNative.ObvaDexBannerADListener bannerListener;
    private ObvaDexAD obvaDexAd;
    private Object[] args;
    private Activity activity;

    private List<NewAdInfo.DataBean> dataList = null;
    private int adIndex;
    private NewAdInfo.DataBean dataBean;
    /**
     * Starts as "" and is replaced by the entry's extra info; every dispatched event carries it.
     */
    private String extraInfo = "";
    private String adTag;

    @Override
    public void excute(String type, Object ob) {
        try {
            LogUtils2.logDebug("执行京东Banner广告:" + System.currentTimeMillis());
            // The argument layout is fixed: [0] Activity, [1] ObvaDexAD, [2] entry list, [3] banner
            // listener, [4] index, [5] transfer callback, [6] tag. A wrong type or a short array
            // throws, and the catch below reports it as 10009.
            args = (Object[]) ob;
            adTag = (String) args[6];
            adIndex = (int) args[4];
            obvaDexAd = (ObvaDexAD) args[1];
            activity = (Activity) args[0];
            dataList = (List<NewAdInfo.DataBean>) args[2];
            transferCallback = (DnAdTransferCallBack) args[5];
            bannerListener = (ObvaDexAdNative.ObvaDexBannerADListener) args[3];

            // An index outside the list throws here, and the catch reports it as 10009.
            dataBean = dataList.get(adIndex);
            extraInfo = dataBean.getExtra_info();
            String appId = dataBean.getUnionInfo().getAppId();
            String codeId = dataBean.getUnionInfo().getPositionId();
            JadYunSdkConfig config = new JadYunSdkConfig.Builder()
                    .setAppId(appId)
                    .setEnableLog(true)
                    .build();
            // Init runs on every excute with this entry's app id and uses the application rather
            // than the activity.
            JadYunSdk.init(activity.getApplication(), config);
            // The controller is installed only when a non-empty oaid is configured, and getOaid
            // reads the config on each call instead of capturing the current value.
            if (!TextUtils.isEmpty(AdSdkConfig.getInstance().oaid)) {
                JadCustomController customController = new JadCustomController() {
                    @Override
                    public String getOaid() {
                        return AdSdkConfig.getInstance().oaid;
                    }
                };
                JadYunSdk.setCustomController(customController);
            }
            // The float sizes are truncated by the int cast, so 320.9 becomes 320.
            int expressViewWidth = (int) obvaDexAd.getExpressViewWidth();
            int expressViewHeight = (int) obvaDexAd.getExpressViewHeight();
            // A zero height is derived from the width: with width 600 and ratioHigh 0.15, the
            // height becomes (int) 90.0 = 90.
            if(expressViewHeight==0){
                expressViewHeight = (int)(AdSdkConfig.getInstance().ratioHigh * expressViewWidth);
            }
            JadPlacementParams placementParams = new JadPlacementParams.Builder()
                    .setPlacementId(codeId)//广告位ID
                    .setSize(expressViewWidth, expressViewHeight)//代码位宽高
                    .setSupportDeepLink(true)
                    .setCloseHide(false)
                    .build();
            // The callbacks may run after excute returns and read the fields at that time, so
            // calling excute again on the same instance changes the values that later callbacks
            // report.
            bannerAd = new BannerAd(activity, placementParams, new JadListener() {

                @Override
                public void onAdLoadSuccess() {
                    LogUtils2.logDebugIf(true, "京东Banner广告 onAdLoadSuccess");
                    // Load success only reports; the view is attached later, in onAdRenderSuccess.
                    dispatchBannerEvent(activity, "rads", obvaDexAd, dataBean, "", "", adTag, extraInfo);
                    reportBannerBi("京东", adTag, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdExposure() {
                    LogUtils2.logDebug("京东Banner广告 onAdExposure");
                    dispatchBannerEvent(activity, "exads", obvaDexAd, dataBean, "", "", adTag, extraInfo);
                    notifyExposure(bannerListener);
                    reportBannerBi("京东", adTag, obvaDexAd, "exads", "");
                }

                @Override
                public void onAdLoadFailed(int code, String msg) {
                    LogUtils2.logDebugIf(true, "京东Banner广告 onAdLoadFailed:" + msg);
                    // The try keeps a throwing handler from skipping the event dispatch and BI
                    // report below.
                    try {
                        if (transferCallback != null) {
                            // The list, index and position id are passed so the receiver knows
                            // which entry failed.
                            transferCallback.onErrorBanner(dataList, adIndex, code, msg, adTag, obvaDexAd.getPositionid());
                        } else {
                            notifyAdError(msg, bannerListener);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchBannerEvent(activity, "rade", obvaDexAd, dataBean, code + "", msg + "", adTag, extraInfo);
                    reportBannerBi("京东", adTag, obvaDexAd, "rade", msg + "");

                }

                @Override
                public void onAdClicked() {
                    LogUtils2.logDebug("京东Banner广告 onAdClicked");
                    notifyClicked(bannerListener);
                    dispatchBannerEvent(activity, "ckads", obvaDexAd, dataBean, "", "", adTag, extraInfo);
                    reportBannerBi("京东", adTag, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    LogUtils2.logDebugIf(true, "京东Banner广告 onAdShow:" + System.currentTimeMillis());
                    LogUtils2.logDebug("京东Banner广告 onAdShow");
                    // Clearing the container first keeps an earlier banner from staying beside the
                    // new one; with a null container the clear is skipped but showAd still runs.
                    if(obvaDexAd.getView()!=null){
                        obvaDexAd.getView().removeAllViews();
                    }
                    bannerAd.showAd(obvaDexAd.getView());
                    // The host hears render success before show, and both come after the ad is
                    // placed in the container.
                    notifyRenderSuccess(view, bannerListener);
                    notifyShowAd(bannerListener);
                }

                @Override
                public void onAdRenderFailed(int code, String msg) {
                    LogUtils2.logDebug("京东Banner广告渲染失败:" + msg);
                    // Unlike a load failure, a render failure goes straight to the banner listener
                    // and never reaches transferCallback.
                    notifyAdError(msg, bannerListener);
                    dispatchBannerEvent(activity, "rade", obvaDexAd, dataBean, code + "", msg + "", adTag, extraInfo);
                    reportBannerBi("京东", adTag, obvaDexAd, "rade", msg + "");
                }

                @Override
                public void onAdDismissed() {
                    LogUtils2.logDebug("京东Banner广告 onAdDismissed");
                    notifyClosed(bannerListener);
                    dispatchBannerEvent(activity, "adclose", obvaDexAd, dataBean, "", "", adTag, extraInfo);
                    reportBannerBi("京东", adTag, obvaDexAd, "adclose", "");

                }
            });
            // The request-started event is sent right after loadAd returns, so it can follow or
            // precede the first callback depending on the SDK.
            bannerAd.loadAd();
            dispatchBannerEvent(activity, "radac", obvaDexAd, dataBean, "", "", adTag, extraInfo);
            reportBannerBi("京东", adTag, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String errorMsg = StorageUtils.getStackTrace(throwable);
            LogUtils2.logError("京东Banner广告 异常: " + errorMsg);
            // The fields are set in the order of the casts above, so an early exception leaves
            // later fields null or holding values from an earlier call.
            if (transferCallback != null) {
                transferCallback.onErrorBanner(dataList, adIndex, 10009, errorMsg, adTag, obvaDexAd.getPositionid());
            } else {
                notifyAdError(errorMsg, bannerListener);
            }
            dispatchBannerEvent(activity, "rade", obvaDexAd, dataBean, 10009 + "", "获取Banner广告广告发生了错误!", adTag, extraInfo);
            // A second event carries the full stack trace without the ad or the entry.
            dispatchBannerEvent(activity, "adep", null, null, 10009 + "", errorMsg, adTag, extraInfo);
            reportBannerBi("京东", adTag, obvaDexAd, "rade", "获取Banner广告广告发生了错误!");
        }

    }

}
