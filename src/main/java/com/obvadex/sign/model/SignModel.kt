/*
 * Issues the two sign-in network requests and returns a new LiveData per call that receives the
 * outcome. Each request is registered with addDisposable, so the base model can dispose of it.
 * Results are posted from the network callbacks, so they may arrive off the main thread. The list
 * request yields a SignBean, or null on error. The claim request yields true or false.
 */
package com.obvadex.sign.model

import androidx.lifecycle.MutableLiveData

import com.obvadex.base.model.BaseLiveDataModel
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.sign.api.SignApi
import com.obvadex.sign.bean.SignBean

import org.json.JSONObject

class SignModel : BaseLiveDataModel() {

    /**
     * 获取列表
     */
    fun getSignListData(day: Int): MutableLiveData<SignBean> {
        // Callers must observe this returned instance; every call creates a separate one.
        val liveData = MutableLiveData<SignBean>()
        addDisposable(
            EasyHttp.get(SignApi.SIGN_LIST)
                .params("day", day)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : SimpleCallBack<SignBean>() {
                    override fun onSuccess(t: SignBean?) {
                        liveData.postValue(t)
                    }

                    override fun onError(e: ApiException?) {
                        // Null tells observers that the request failed; a null body on success
                        // also reaches them as null.
                        liveData.postValue(null)
                    }
                })
        )
        return liveData
    }

    /**
     * 签到领取
     */
    fun getSignTaskData(day: Int, type: Int): MutableLiveData<Boolean?> {
        val liveData = MutableLiveData<Boolean?>()
        // The request body looks like {"day":3,"type":1}.
        val jsonStr = JSONObject()
        jsonStr.put("day", day)
        jsonStr.put("type", type)
        addDisposable(
            EasyHttp.post(SignApi.SIGN_TASK_DAY)
                .upJson(jsonStr.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : SimpleCallBack<Any>() {
                    override fun onSuccess(t: Any?) {
                        liveData.postValue(true)
                    }

                    override fun onError(e: ApiException?) {
                        liveData.postValue(false)
                    }

                    // Completion also posts true, separately from onSuccess.
                    override fun onCompleteOk() {
                        super.onCompleteOk()
                        liveData.postValue(true)
                    }
                })
        )
        return liveData
    }
}
