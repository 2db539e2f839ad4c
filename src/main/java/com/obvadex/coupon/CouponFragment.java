/*
 * The coupon center screen. The first time it becomes visible, it wires the click handlers, route
 * binding, dialog-close observer and list adapter. refreshData fetches coupon center data from the
 * view model and fills the binding, the integral section, the task list and the activity list. It
 * runs on every resume, dialog close, videoSuccess route call and reward claim. When the adapter
 * emits true, a rewarded video plays, and a verified reward claims a coupon and refreshes again.
 */
package com.obvadex.coupon;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.coupon.adapter.CouponAdapter;
import com.obvadex.coupon.bean.CouponCenterBean;
import com.obvadex.coupon.bean.CouponGetBean;
import com.obvadex.coupon.bean.DataVideo;
import com.obvadex.coupon.databinding.CouponFragmentBinding;
import com.obvadex.coupon.viewmodel.CouponViewModel;
import com.obvadex.coupon.widget.PopupWindowToast;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.utilslibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/couponFragment")
public class CouponFragment extends MvvmLazyLiveDataFragment<CouponFragmentBinding, CouponViewModel> {
    /**
     * Shares actList by reference, so refreshData changes that list in place and then notifies.
     */
    private CouponAdapter adapter;
    private static final int WHAT_VIDEO_COUNTDOWN = 4;
    private List<DataVideo> actList;

    @Override
    public int getLayoutId() {
        return R.layout.coupon_fragment;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        mDataBinding.tvGetGiftCoupon.setOnClickListener(v -> {
            PopupWindowToast popupWindowToast = new PopupWindowToast(getContext());
            popupWindowToast.showViewTop(mDataBinding.tvGetGiftCoupon);
        });
        mDataBinding.ivBack.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });


        //绑定
        ARouteHelper.bind(this);
        // Paired with the unbind calls in onDestroy. While bound, the /voiceRed/videoSuccess
        // method below can be called through the router.
        ARouteHelper.bindRouteProvider("/voiceRed/vioceRedPacket");


        // The emitted value is ignored; any dialog close reloads the data.
        mViewModel.dialogCloseLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer closed) {
                refreshData();
            }
        });

        mViewModel.goIntegralDialog(mDataBinding.clIntegral);

        //适配器
        actList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        mDataBinding.recycle.setLayoutManager(linearLayoutManager);
        adapter = new CouponAdapter(actList);
        mDataBinding.recycle.setAdapter(adapter);
        // Only a true value starts the rewarded video; false is ignored.
        adapter.videoLiveData.observe(this, (Observer<Boolean>) aBoolean -> {
            //观看视频
            if (!aBoolean) {
                return;
            }
            lookVideoGetCoupon();
        });
    }

    @Override
    public DataBindingVars getBindingVariable() {
        return new DataBindingVars().addBindingParam(BR.vm, mViewModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is notified on every pause, not only when the view is destroyed.
        adapter.onDestoryView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ARouteHelper.unBind(this);
        ARouteHelper.unBindRouteProvider("/voiceRed/vioceRedPacket");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the counts current when the user returns to this screen.
        refreshData();
    }

    @DNMethodRoute("/voiceRed/videoSuccess")
    public void setRefreshTicket(){
        LogUtil.d("fragment===setRefreshTicket");
        refreshData();
    }

    /**
     * Each call observes a fresh LiveData from the view model, with the fragment as lifecycle
     * owner. The callback then updates the binding.
     */
    private void refreshData() {
        mViewModel.getCouponCenterData().observe(this,couponCenterBean -> {
            // Results that arrive after the binding is gone, or null data, are dropped.
            if (mDataBinding == null || couponCenterBean == null) {
                return;
            }
            mDataBinding.setCouponBean(couponCenterBean);
            // clIntegral ends up visible only if app is non-null, appLogos is non-empty and
            // IntegralDataSupply has a ticket. For example, with 3 logos but no ticket, it is
            // hidden by the check below.
            if (couponCenterBean.app != null) {
                mDataBinding.rlAppLogo.setData(couponCenterBean.app.appLogos);
                mDataBinding.clIntegral.setVisibility(View.VISIBLE);
                if (couponCenterBean.app.appLogos == null ||
                        couponCenterBean.app.appLogos.size() == 0) {
                    mDataBinding.clIntegral.setVisibility(View.GONE);
                }
            } else {
                mDataBinding.clIntegral.setVisibility(View.GONE);
            }

            if (!IntegralDataSupply.getInstance().hasTicket()) {
                mDataBinding.clIntegral.setVisibility(View.GONE);
            }

            if (couponCenterBean.task != null) {
                mDataBinding.llTask.setDataList(couponCenterBean.task.list);
            }

            // A null or empty actList keeps the items already shown instead of clearing them.
            if (couponCenterBean.actList == null || couponCenterBean.actList.isEmpty()) {
                return;
            }
            // The list is cleared and refilled in place because the adapter holds this same list
            // instance.
            actList.clear();
            actList.addAll(couponCenterBean.actList);
            adapter.notifyDataSetChanged();

        });
    }

    private DataVideo dataVideo;


    private int videoCountDown = 0;


    /**
     * 获取优惠券
     */
    private void lookVideoGetCoupon() {

        // Only onError, which shows a toast, and onRewardVerify act on the result.
        AdLoadManager.getInstance().loadRewardVideo(getActivity(), true,true, new RequestInfo("88130"), new AdVideoListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(getContext(), "视频加载失败");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // A coupon is claimed only when the reward is verified.
                if (!rewardVerify) {
                    return;
                }
                getCouponReward();
            }
        });

    }

    private void getCouponReward() {
        mViewModel.getCouponReward().observe(this, new Observer<CouponGetBean>() {
            @Override
            public void onChanged(CouponGetBean couponGetBean) {
                // A null result skips the toast, but the data is still refreshed.
                if (couponGetBean != null) {
                    ToastUtil.show(getContext(), "获得一个提现券");
                }
                refreshData();
            }
        });
    }

}
