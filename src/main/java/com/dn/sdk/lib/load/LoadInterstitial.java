/*
 * Loads an interstitial ad by trying configured ad IDs in order, moving to the next ID whenever
 * the chosen SDK controller reports an error. loadInterstitial fetches the ID queue and starts the
 * chain; loadAd consumes it until an ad loads or the queue empties, when the caller gets onError
 * once. Show, close and click events pass straight to the caller's callback.
 */
package com.dn.sdk.lib.load;

import android.app.Activity;

import com.dn.sdk.api.AdConfigSupply;
import com.dn.sdk.bean.AdConfigBean;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdType;
import com.dn.sdk.lib.SdkManager;
import com.dn.sdk.listener.IAdCallBack;
import com.dn.sdk.utils.SdkLogUtils;

import java.util.LinkedList;

public class LoadInterstitial {
    private final Activity activity;
    private final RequestInfo requestInfo;
    private final IAdCallBack callBack;
    /**
     * Remaining ad IDs; each attempt polls its head, so the queue only shrinks during a load.
     */
    LinkedList<AdConfigBean.AdID> adIdS;

    /**
     * 插屏加载类
     *
     * @param activity    用于校准sdk的上下文
     * @param requestInfo 请求数据包装类 {@link RequestInfo}
     * @param callBack    广告回调 {@link IAdCallBack}
     */
    public LoadInterstitial(Activity activity, RequestInfo requestInfo, IAdCallBack callBack) {
        this.activity = activity;
        this.requestInfo = requestInfo;
        this.callBack = callBack;
        // Set here because loadInterstitial looks up the ID list by this type.
        this.requestInfo.adType = AdType.INTERSTITIAL;
    }

    public void loadInterstitial() {
        adIdS = AdConfigSupply.getInstance().getAdIdList(requestInfo.adType);
        SdkLogUtils.i("sdkLog", "");
        loadAd();
    }

    private void loadAd() {
        if (adIdS.isEmpty()) {
            if (callBack != null) callBack.onError("加载失败");
            return;
        }
        AdConfigBean.AdID adID = adIdS.poll();
        AdConfigSupply.getInstance().wrapperRequestInfo(adID, requestInfo);
        SdkManager.getInstance().getAdController(requestInfo.getSdkType()).loadInterstitial(activity, requestInfo, new IAdCallBack() {
            @Override
            public void onError(String s) {
                // Every retry after a failure runs with usePassId false.
                requestInfo.usePassId = false;
                loadAd();
            }

            @Override
            public void onShow() {
                if (callBack != null) callBack.onShow();
            }

            @Override
            public void onClose() {
                if (callBack != null) callBack.onClose();
            }

            @Override
            public void OnClick() {
                if (callBack != null) callBack.OnClick();
            }
        });
    }
}
