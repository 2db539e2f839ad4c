/*
 * The routed screen that tints the status bar and hosts a single CouponFragment in fl_container.
 */
package com.obvadex.coupon;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.coupon.databinding.CouponActivityBinding;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/coupon/couponActivity")
public class CouponActivity extends MvvmBaseLiveDataActivity<CouponActivityBinding, BaseLiveDataViewModel> {
    @Override
    protected int getLayoutId() {
        // This runs in getLayoutId, so the status bar is styled when the layout is resolved.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.coupon_theme).init();
        return R.layout.coupon_activity;
    }

    @Override
    public void initView() {
        // If the container already holds a fragment, such as one restored after recreation, no
        // duplicate is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        CouponFragment couponFragment = new CouponFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,couponFragment).commitAllowingStateLoss();
    }

}
