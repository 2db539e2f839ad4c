/*
 * Fetches the balance list and submits quick payments: each call starts a no-cache EasyHttp
 * request, registers its disposable with the base model, and returns a LiveData straight away that
 * the callback fills later through postValue.
 */
package com.obvadex.cash.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseLiveDataModel
import com.obvadex.cash.bean.BalanceCashBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.exception.ApiException
import com.obvadex.network.callback.SimpleCallBack
import org.json.JSONObject

class BalanceCashModel : BaseLiveDataModel() {

    /**
     * balanceList
     */
    fun getCashBalanceList(): MediatorLiveData<BalanceCashBean?> {
        // A failed request leaves this LiveData without any value, because onError posts nothing.
        val liveData = MediatorLiveData<BalanceCashBean?>()
        val disposable = EasyHttp.get("https://api.example/qa/v2/balance/list")
            .cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<BalanceCashBean>() {
                override fun onError(e: ApiException?) {
                }

                override fun onSuccess(t: BalanceCashBean?) {
                    liveData.postValue(t)
                }

            })
        addDisposable(disposable)
        return liveData
    }

    /**
     * Emits 0 for success or the ApiException code for failure, so observers tell the outcome
     * apart by that Int.
     */
    fun getCashPay(id: Int, type: Int, money: Double): MutableLiveData<Int> {
        var data = ""
        try {
            val jsonObject = JSONObject()
            jsonObject.put("id", id)
            jsonObject.put("type", type)
            jsonObject.put("money", money)
            data = jsonObject.toString()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        val liveData = MutableLiveData<Int>()
        val disposable = EasyHttp.post("https://api.example/wall/v2/quickpay")
            .upJson(data).cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<Any?>() {
                override fun onError(e: ApiException) {
                    liveData.postValue(e.code)
                }

                override fun onSuccess(o: Any?) {
                    liveData.postValue(0)
                }

                // Success can post 0 from both onSuccess and here; postValue keeps only the latest
                // pending value, so observers may see one emission or two.
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    liveData.postValue(0)
                }
            })
        addDisposable(disposable)
        return liveData
    }

}
