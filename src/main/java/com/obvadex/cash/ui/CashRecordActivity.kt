/*
 * Shows the withdrawal-record screen. getLayoutId styles the status and navigation bars before
 * returning the layout, and initView sets up the title bar, then issues a GET whose list result is
 * bound to the RecyclerView through CashRecordAdapter.
 */
package com.obvadex.cash.ui

import com.obvadex.base.activity.MvvmBaseLiveDataActivity
import com.obvadex.base.model.BaseLiveDataModel
import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import com.obvadex.cash.R
import com.obvadex.cash.adapter.CashRecordAdapter
import com.obvadex.cash.bean.CashRecordBean
import com.obvadex.cash.databinding.ActivityCashRecordBinding
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.gyf.immersionbar.ImmersionBar

class CashRecordActivity : MvvmBaseLiveDataActivity<ActivityCashRecordBinding, BaseLiveDataViewModel<BaseLiveDataModel>>() {

    override fun getLayoutId(): Int {
        // Bar styling is applied as a side effect each time the layout id is requested.
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_main_them)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init()
        return R.layout.activity_cash_record
    }

    override fun initView() {
        mDataBinding.titleBar.setTitle("提现记录")
        mDataBinding.titleBar.setBackImageView(R.drawable.cash_quick_back_img)
        mDataBinding.titleBar.setTitleTextColor("#FFFFFF")
        mDataBinding.titleBar.setTitleBarBackgroundColor("#6FB9FF")

        // NO_CACHE makes every run of initView fetch the records again instead of reading a cached
        // copy.
        EasyHttp.get("https://api.example/qa/v2/balance/detail")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : SimpleCallBack<List<CashRecordBean>>() {
                    override fun onError(e: ApiException?) {

                    }

                    override fun onSuccess(t: List<CashRecordBean>?) {
                        // A null response reaches the adapter as null; the safe calls skip binding
                        // if the binding or its view is absent.
                        mDataBinding?.recycleView?.adapter = CashRecordAdapter(t?.toMutableList())
                    }

                })

    }

}
