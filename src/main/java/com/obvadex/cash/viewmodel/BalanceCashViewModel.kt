/*
 * Exposes BalanceCashModel results to the balance withdrawal screen as LiveData. The view model
 * adds no state of its own, and each call goes straight to the model created in createModel.
 */
package com.obvadex.cash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import com.obvadex.cash.bean.BalanceCashBean
import com.obvadex.cash.model.BalanceCashModel

class BalanceCashViewModel : BaseLiveDataViewModel<BalanceCashModel>() {

    override fun createModel(): BalanceCashModel {
        return BalanceCashModel()
    }

    fun onCashBalanceList(): LiveData<BalanceCashBean> {
        // The model's result is cast to LiveData<BalanceCashBean>, so a LiveData of another
        // element type would fail here at the cast.
        return mModel.getCashBalanceList() as LiveData<BalanceCashBean>
    }
    
    fun beginnerGuideGuide(id: Int, type: Int, money: Double): MutableLiveData<Int> {
        return mModel.getCashPay(id, type, money)
    }

}
