/*
 * Wraps two ticket requests in LiveData. Each call creates a new MutableLiveData, starts an
 * uncached EasyHttp request and returns at once, before any response. The callback posts the
 * parsed bean on success and null on an ApiException, so observers must treat null as failure.
 * hasTicket sends the type as a GET query parameter, and getRewardCoupon sends it in a JSON POST
 * body.
 */
package com.obvadex.threered.model

import androidx.lifecycle.MutableLiveData
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.exception.ApiException
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.threered.api.ThreeApi
import com.obvadex.threered.bean.ThreeCouponBean
import com.obvadex.threered.bean.ThreeHasTicket
import org.json.JSONException
import org.json.JSONObject

/**
 * model
 */

class ThreeModel {

    companion object {

        /**
         * 是否有提现券
         */
        fun hasTicket(intType: Int): MutableLiveData<ThreeHasTicket> {
            val liveData = MutableLiveData<ThreeHasTicket>()
            EasyHttp.get(ThreeApi.RED_HAS_COUPON)
                    .params("type", intType)
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(object : SimpleCallBack<ThreeHasTicket>() {
                        override fun onError(e: ApiException) {
                            // postValue hands the value to the main thread, so this callback may
                            // run on any thread.
                            liveData.postValue(null)
                        }

                        override fun onSuccess(bean: ThreeHasTicket) {
                            liveData.postValue(bean)
                        }
                    })
            return liveData
        }

        /**
         * 获取奖券
         */
        fun getRewardCoupon(intType: Int): MutableLiveData<ThreeCouponBean> {
            val liveData = MutableLiveData<ThreeCouponBean>()
            // Starts empty; if building the JSON throws, the request is still sent with this empty
            // body.
            var data = ""
            try {
                val jsonObject = JSONObject()
                jsonObject.put("type", intType)
                // For intType 10 this yields the body {"type":10}.
                data = jsonObject.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            EasyHttp.post(ThreeApi.RED_GET_COUPON)
                    .upJson(data)
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(object : SimpleCallBack<ThreeCouponBean>() {
                        override fun onError(e: ApiException) {
                            liveData.postValue(null)
                        }

                        override fun onSuccess(bean: ThreeCouponBean) {
                            liveData.postValue(bean)
                        }
                    })
            // Returned empty; it gets a value only after the request finishes.
            return liveData
        }
    }


}
