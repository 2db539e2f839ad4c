/*
 * Exposes the integral module to other modules through a router provider. init forwards the
 * context to the IntegralManager singleton, and each @DNMethodRoute method lets callers show
 * dialogs, request a coupon or trigger an interstitial ad by a string route. The two interstitial
 * triggers read the ad-control config cached in IntegralDataSupply. When no config is cached, they
 * only request it, so that call shows no ad. showInterstitial keeps at most one pending ad load on
 * a main-thread Handler, replacing any load scheduled earlier.
 */
package com.obvadex.integral.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.drouter.annotation.DNMethodRoute;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.integral.IntegralManager;
import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.AdControlBean;
import com.obvadex.integral.bean.GetCouponBean;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.integral.util.IntegralLogUtils;
import com.obvadex.integral.widget.IntegralGoldRewardDialog;
import com.obvadex.integral.widget.IntegralMarqueeDrawDialog;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.base.UtilsConfig;

/**
 * IntegralProvider
 */
@Keep
@Route(path = "/integerProvider/integral")
public class IntegralProvider implements IProvider {


    /**
     * Holds the currently scheduled ad load, so a later call can cancel it before scheduling its
     * own.
     */
    Runnable runnable = null;
    /**
     * Bound to the main looper, so the delayed ad load runs on the UI thread whichever thread
     * calls in.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context) {
        IntegralLogUtils.i("integralLog", "init");
        IntegralManager.getInstance().init(context);
    }

    /**
     * 显示积分bottomsheet
     */
    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.showIntegralDialog")
    public void showIntegralDialog(FragmentActivity activity, AbstractFragmentDialog.CancelListener listener, boolean isShowBack) {
        IntegralManager.getInstance().showIntegralDialog(activity, listener, isShowBack);
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.showGoldRewardDialog")
    public void showGoldRewardDialog(FragmentActivity activity, int goldNum) {
        IntegralGoldRewardDialog.showDialog(activity, goldNum);
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.showRewardDialog")
    public void showRewardDialog(FragmentActivity activity, int goldNum, int rewardType) {
        IntegralGoldRewardDialog.showDialog(activity, goldNum, rewardType);
    }

    @DNMethodRoute("com.obvadex.integral.widget.IntegralMarqueeDrawDialog")
    public void showGoldRewardDialog(FragmentActivity activity, AbstractFragmentDialog.CancelListener listener) {
        IntegralMarqueeDrawDialog.showDialog(activity, listener);
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.getCoupon")
    public void getCoupon(int info) {
        IntegralHttp.getRewardCouponCommon(info, new SimpleCallBack<GetCouponBean>() {
            @Override
            public void onError(ApiException e) {
                // A failure reaches the user as a toast only when info is 5. For other values it
                // is silent, and a successful result is ignored as well.
                if (info == 5) {
                    ToastUtil.show(UtilsConfig.getApplication(), e.getMessage());
                }
            }

            @Override
            public void onSuccess(GetCouponBean getCouponBean) {

            }
        });
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.giftCloseAfterShowInterstitial")
    public void giftCloseAfterShowInterstitial(FragmentActivity activity) {
        AdControlBean adControlBean = IntegralDataSupply.getInstance().getAdControlBean();
        if (adControlBean == null) {
            // Requests the config for later calls without waiting for it, so this call shows no
            // interstitial.
            IntegralHttp.getAdControlConfig();
        } else {
            // A false flag disables the ad after the gift closes.
            if (!adControlBean.giftAfterShowInterstitial) {
                return;
            }
            showInterstitial(activity, adControlBean.giftAfterShowInterstitialDelay);
        }
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.backHomeShowInterstitial")
    public void backHomeShowInterstitial(FragmentActivity activity) {
        AdControlBean adControlBean = IntegralDataSupply.getInstance().getAdControlBean();
        if (adControlBean == null) {
            // As in the gift trigger, this only fetches the config for later calls when none is
            // cached.
            IntegralHttp.getAdControlConfig();
        } else {
            if (!adControlBean.backHomeShowInterstitial) {
                return;
            }
            // Uses giftAfterShowInterstitialDelay as the delay here as well.
            showInterstitial(activity, adControlBean.giftAfterShowInterstitialDelay);
        }
    }

    private void showInterstitial(FragmentActivity activity, long delay) {
        try {
            // Cancelling first collapses rapid calls into one load. For example, calls at 0 ms and
            // 500 ms with a delay of 2000 ms produce a single load at 2500 ms.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // The lambda captures the activity it was given, and the request id is passed
            // unchanged to the ad loader.
            runnable = () -> AdLoadManager.getInstance().loadInterstitial(activity, new RequestInfo(
                    "88135"
            ));
            if (handler != null) {
                // postDelayed reads the delay in milliseconds, so the config value is used as
                // milliseconds.
                handler.postDelayed(runnable, delay);
            }
        } catch (Exception e) {
        }

    }


}
