/*
 * Holds the sign-in dialog's data and actions. Requests to SignModel return one-off LiveData,
 * which this view model observes on the host activity and forwards into liveData for the dialog.
 * mDay is set by the dialog and is the day used when a task reward is claimed; after a claim, that
 * day's list is reloaded. activity must be assigned before any request.
 */
package com.obvadex.sign.viewModel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dn.drouter.ARouteHelper
import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import com.obvadex.sign.bean.SignBean
import com.obvadex.sign.bean.SignItemBean
import com.obvadex.sign.model.SignModel
import com.obvadex.utilslibrary.utils.BaseToast
import com.obvadex.utilslibrary.utils.LogUtil

class SignViewModel : BaseLiveDataViewModel<SignModel>() {
    var liveData: MutableLiveData<SignBean> = MutableLiveData<SignBean>()
    var activity: FragmentActivity? = null
    var mDay = 0

    override fun createModel(): SignModel {
        return SignModel()
    }

    fun getSignListData(day: Int) {
        val liveData = mModel.getSignListData(day)
        // Each call attaches a fresh observer that removes itself on the first value, so repeated
        // calls don't pile up observers. postValue delivers the result to the dialog's observer on
        // the main thread.
        liveData.observe(activity!!, object : Observer<SignBean?> {
            override fun onChanged(signBean: SignBean?) {
                liveData.removeObserver(this)
                this@SignViewModel.liveData.postValue(
                    signBean
                )
            }
        })
    }

    /**
     * 点击提现按钮的处理
     *
     * @param progress
     */
    fun onCashPay(progress: Int) {
        // Withdrawal needs progress of at least 100. Below that, only a toast is shown.
        if (progress < 100) {
            BaseToast.makeToast(activity).setToastLongText("签到任务未完成,不可提现").showToast()
            return
        }
        ARouteHelper.build("com.obvadex.cash.provider.onCashPayHub")
            .invoke(activity, 1, 0, 0, "", true)
    }

    /**
     * 领取奖励
     *
     * @param signItemBean
     */
    fun onAwardView(signItemBean: SignItemBean) {
        // Only items with status 2 can be claimed.
        if (signItemBean.status != 2) {
            return
        }
        LogUtil.d("data mDay =$mDay")
        val liveData = mModel.getSignTaskData(mDay, signItemBean.type)
        liveData.observe(activity!!, object : Observer<Boolean?> {
            override fun onChanged(receive: Boolean?) {
                liveData.removeObserver(this)
                // After a successful claim, the same day's list is fetched again so the dialog
                // shows the new state.
                if (receive != true) {
                    return
                }
                getSignListData(mDay)
            }
        })
    }
}
