/*
 * Quick-withdraw screen that lists cash items in a RecyclerView backed by QuickCashViewModel.
 * initView binds the route providers and the view model, gives the view model this activity as
 * both activity and lifecycle owner, and requests the list. It then observes cashLiveData to
 * update the remain/total text and the adapter's items. onDestroy unbinds the same three
 * registrations.
 */
package com.obvadex.cash.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.drouter.ARouteHelper
import com.obvadex.base.activity.MvvmBaseLiveDataActivity
import com.obvadex.cash.R
import com.obvadex.cash.adapter.CashQuickAdapter
import com.obvadex.cash.databinding.ActivityQuickCashBinding
import com.obvadex.cash.viewmodel.QuickCashViewModel
import com.obvadex.common.adapter.ScreenAutoAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * 快速提现
 */
@Route(path = "/cashKotlin/quickCash")
class QuickCashActivity : MvvmBaseLiveDataActivity<ActivityQuickCashBinding, QuickCashViewModel>() {
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .autoDarkModeEnable(true, 1.0f)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_quick_cash
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate, so it is in place before any of the base class's creation
        // work.
        ScreenAutoAdapter.match(this, 375.0f)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        ARouteHelper.bindRouteProvider("/dialog/dialogPage")
        ARouteHelper.bindRouteProvider("/cashKotlin/payment")
        // Paired with ARouteHelper.unBind in onDestroy, which uses the same view model instance.
        ARouteHelper.bind(mViewModel)
        mViewModel.activity = this
        mViewModel.lifecycleOwner = this
        mDataBinding.viewModel = mViewModel
        mDataBinding.recycleView.setHasFixedSize(true)
        mDataBinding.recycleView.layoutManager = LinearLayoutManager(this)
        val adapter = CashQuickAdapter(mViewModel)
        /*加载数据*/
        mViewModel.onCashList()
        // A null emission is ignored. The total text is only set while remain is below total: 3
        // and 5 gives "3/5", but 5 of 5 leaves the earlier text unchanged. The list is copied into
        // a new mutable list, or passed as null when absent.
        mViewModel.cashLiveData.observe(this, Observer {
            /*更新进度值*/
            it?.let {
                if (it.remain < it.total) {
                    mDataBinding.total = String.format("%s/%s", it.remain, it.total)
                }
                adapter.setNewData(it.list?.toMutableList())
            }
        })

        // The adapter is attached after the observer is registered. Any data it already received
        // through setNewData shows once it is attached.
        mDataBinding.recycleView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        ARouteHelper.unBind(mViewModel)
        ARouteHelper.unBindRouteProvider("/dialog/dialogPage")
        ARouteHelper.unBindRouteProvider("/cashKotlin/payment")
    }
}
