/*
 * Thin view model that forwards both data requests to CouponModel and handles two click actions
 * from the layout. One action opens the integral dialog and the other routes to the withdraw page.
 * Dialog closing is reported to the UI through dialogCloseLiveData.
 */
package com.obvadex.coupon.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.coupon.bean.CouponCenterBean;
import com.obvadex.coupon.bean.CouponGetBean;
import com.obvadex.coupon.model.CouponModel;
import com.obvadex.integral.IntegralManager;

public class CouponViewModel extends BaseLiveDataViewModel<CouponModel> {

    /**
     * Receives 0 each time the integral dialog closes; the value never varies, so observers treat
     * each emission as the close event.
     */
    public MutableLiveData<Integer> dialogCloseLiveData = new MutableLiveData<>();

    @Override
    public CouponModel createModel() {
        return new CouponModel();
    }

    /**
     * 请求卡券中心数据
     */
    public MutableLiveData<CouponCenterBean> getCouponCenterData() {
        return mModel.getCouponCenterData();
    }

    /**
     * 显示积分弹窗，关闭时通知 dialogCloseLiveData
     */
    public void goIntegralDialog(View view) {
        // The view's context is cast to FragmentActivity; any other context type throws
        // ClassCastException here.
        IntegralManager.getInstance().showIntegralDialog((FragmentActivity) view.getContext(),
                () -> dialogCloseLiveData.postValue(0));
    }

    /**
     * 跳转提现页面
     */
    public void goWithdraw(View view) {
        ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
        // Finishing runs after the route call, and only when the context is an Activity. Otherwise
        // the cast exception is swallowed and the current screen stays open.
        try {
            Activity activity = (Activity) view.getContext();
            activity.finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * 领取抽奖券
     */
    public MutableLiveData<CouponGetBean> getCouponReward() {
        return mModel.getRewardCoupon();
    }

}
