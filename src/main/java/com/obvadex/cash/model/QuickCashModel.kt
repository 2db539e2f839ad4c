/*
 * Supplies LiveData for the quick-cash flow: the withdraw list, quick and payhub payments, the
 * payment state and a video upload request. Every method first builds its JSON body, then starts a
 * no-cache EasyHttp request, passes the disposable to addDisposable, and returns the LiveData
 * before any response arrives. The callback fills that LiveData later through postValue. Payment
 * calls post 0 for success or the ApiException code, the state call posts the bean or null, and
 * the upload posts a Boolean. Callers must therefore observe the result rather than read the value
 * immediately.
 */
package com.obvadex.cash.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseLiveDataModel
import com.obvadex.cash.bean.CashStateBean
import com.obvadex.cash.bean.QuickCashBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utilslibrary.utils.RandomUtils
import org.json.JSONObject

class QuickCashModel : BaseLiveDataModel() {
    /**
     * getWithDrawLists
     */
    fun getCashList(): MediatorLiveData<QuickCashBean?> {
        // Errors are swallowed here, so on failure observers of this LiveData never receive a
        // value.
        val liveData = MediatorLiveData<QuickCashBean?>()
        val disposable = EasyHttp.get("https://api.example/wall/v2/withdraw/list")
            .cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<QuickCashBean>() {
            override fun onError(e: ApiException?) {
            }

            override fun onSuccess(t: QuickCashBean?) {
                liveData.postValue(t)
            }

        })
        addDisposable(disposable)
        return liveData
    }

    /**
     * quickPay
     */
    fun getCashPay(id: Int, type: Int, money: Double): MutableLiveData<Int>? {
        // Uses the same body and result codes as BalanceCashModel.getCashPay, except that this
        // request also sets isShowToast(true).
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
        val disposable =
            EasyHttp.post("https://api.example/wall/v2/quickpay").upJson(data)
                .isShowToast(true).cacheMode(CacheMode.NO_CACHE)
                .execute(object : SimpleCallBack<Any?>() {
                    override fun onError(e: ApiException) {
                        liveData.postValue(e.code)
                    }

                    override fun onSuccess(o: Any?) {
                        liveData.postValue(0)
                    }

                    override fun onCompleteOk() {
                        // Together with onSuccess this can post 0 twice; postValue delivers only
                        // the latest pending value, so observers see one zero or two.
                        super.onCompleteOk()
                        liveData.postValue(0)
                    }
                })
        addDisposable(disposable)
        return liveData
    }

    /**
     * Although the type is MutableLiveData<CashStateBean>, this posts null on any error, so
     * observers must check for null before reading the bean.
     */
    fun getCashPayState(id: Int, type: Int, money: Double): MutableLiveData<CashStateBean>? {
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

        val liveData = MutableLiveData<CashStateBean>()
        val disposable =
            EasyHttp.post("https://api.example/qa/v2/pay/state").upJson(data)
                .cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<CashStateBean>() {
                    override fun onError(e: ApiException) {
                        liveData.postValue(null)
                    }

                    // The parsed bean arrives with activity null, because Gson skips that
                    // transient field.
                    override fun onSuccess(stateBean: CashStateBean) {
                        liveData.postValue(stateBean)
                    }
                })
        addDisposable(disposable)
        return liveData
    }


    /**
     * videoUpload
     */
    fun videoUpload(): MutableLiveData<Boolean> {
        // Sends a unique_id generated on each call by RandomUtils.generateString(8), together with
        // event_name, and reports the outcome as a Boolean.
        var data = ""
        try {
            val jsonObject = JSONObject()
            jsonObject.put("unique_id", RandomUtils.generateString(8))
            jsonObject.put("event_name", "")
            data = jsonObject.toString()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        val liveData = MutableLiveData<Boolean>()
        val disposable =
            EasyHttp.post("https://api.example/wall/v2/upload/video").upJson(data)
                .cacheMode(CacheMode.NO_CACHE).execute(object : SimpleCallBack<Any?>() {
                    override fun onError(e: ApiException) {
                        liveData.postValue(false)
                    }

                    // Nothing is posted here; true comes only from onCompleteOk, and false only
                    // from onError.
                    override fun onSuccess(o: Any?) {

                    }

                    override fun onCompleteOk() {
                        liveData.postValue(true)
                    }
                })
        addDisposable(disposable)
        return liveData
    }


    /**
     * Follows the same pattern and 0-or-code results as getCashPay, but posts to payhub and adds
     * the caller's extra string to the body as given.
     */
    fun getCashPayHub(id: Int, type: Int, money: Double, extra: String): MutableLiveData<Int> {
        var data = ""
        try {
            val jsonObject = JSONObject()
            jsonObject.put("id", id)
            jsonObject.put("type", type)
            jsonObject.put("money", money)
            jsonObject.put("extra", extra)
            data = jsonObject.toString()

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        val liveData = MutableLiveData<Int>()
        val disposable =
            EasyHttp.post("https://api.example/wall/v2/payhub")
                .upJson(data).cacheMode(CacheMode.NO_CACHE)
                .execute(object : SimpleCallBack<Any?>() {
                    override fun onError(e: ApiException) {
                        liveData.postValue(e.code)
                    }

                    override fun onSuccess(o: Any?) {
                        liveData.postValue(0)
                    }

                    // As in getCashPay, 0 may be posted from both success callbacks.
                    override fun onCompleteOk() {
                        super.onCompleteOk()
                        liveData.postValue(0)
                    }
                })
        addDisposable(disposable)
        return liveData
    }
}
