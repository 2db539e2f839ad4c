/*
 * Drives the quick withdrawal screen: it loads the cash list from QuickCashModel into
 * cashLiveData, plays a reward video, and starts a payout for a chosen item. activity and
 * lifecycleOwner must be assigned before onCashList or onAdReportVideo runs, because both use
 * lifecycleOwner with !!. When the video closes, the /cashKotlin/quickVideo route reaches
 * onAdReportVideo, and a true answer from videoUpload triggers onCashList.
 */
package com.obvadex.cash.viewmodel

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dn.drouter.ARouteHelper
import com.dn.sdk.AdLoadManager
import com.dn.sdk.bean.RequestInfo
import com.dn.sdk.listener.AdVideoListener
import com.dn.drouter.annotation.DNMethodRoute
import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import com.obvadex.cash.bean.CashItemBean
import com.obvadex.cash.bean.QuickCashBean
import com.obvadex.cash.model.QuickCashModel
import com.obvadex.utilslibrary.utils.BaseToast

class QuickCashViewModel : BaseLiveDataViewModel<QuickCashModel>() {
    var activity: FragmentActivity? = null
    var lifecycleOwner: LifecycleOwner? = null
    var cashLiveData = MediatorLiveData<QuickCashBean?>()

    override fun createModel(): QuickCashModel {
        return QuickCashModel()
    }

    fun onCashList() {
        // Each call adds another observer to the LiveData returned by getCashList. Results are
        // forwarded with postValue, so cashLiveData may change after this method returns.
        mModel.getCashList().observe(lifecycleOwner!!, Observer { cashLiveData.postValue(it) })
    }

    fun onVideoView(view: View?) {
        // A watched video is reported through the route, which reloads the list.
        AdLoadManager.getInstance().loadRewardVideo(activity, RequestInfo("88130"), object : AdVideoListener {
            override fun onAdShow() {}
            override fun onAdClose() {
                ARouteHelper.build("/cashKotlin/quickVideo").invoke()
            }

            override fun onError(code: Int, errMsg: String?) {}
        })
    }

    fun onFinishView(view: View?) {
        activity?.finish()
    }

    @DNMethodRoute(value = "/cashKotlin/quickVideo")
    fun onAdReportVideo() {
        // A false answer leaves the list as it is and shows nothing to the user.
        mModel.videoUpload().observe(lifecycleOwner!!, Observer { aBoolean: Boolean -> if (aBoolean) onCashList() })
    }

    /**
     * Status 2 shows the toast and stops. Status 1 routes to the payout provider with QUICK_CASH,
     * the item id and the money. Null data or any other status does nothing.
     */
    fun onCashPay(data: CashItemBean?) {
        if (data != null && data.status == 2) {
            BaseToast.makeToast(activity)
                .setToastLongText("请先观看激励视频 ")
                .showToast()
            return
        }
        if (data != null) {
            if (data.status == 1) {
                ARouteHelper.build("com.obvadex.cash.provider.onCashPay")
                    .invoke(activity, CashRequestType.QUICK_CASH, data.id, data.money)
            }
        }
    }
}
