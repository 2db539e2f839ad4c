/*
 * Fetches the coupon-center data and claims a draw ticket through EasyHttp, with caching off for
 * both requests. Each call creates its own MutableLiveData and returns it at once. The request
 * callback later fills it with postValue, which delivers to observers on the main thread. Failures
 * arrive as null rather than as an exception. Each request's Disposable goes to the base class
 * through addDisposable.
 */
package com.obvadex.coupon.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.coupon.bean.CouponCenterBean;
import com.obvadex.coupon.bean.CouponGetBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class CouponModel extends BaseLiveDataModel {
    /**
     * 请求卡券中心数据
     */
    public MutableLiveData<CouponCenterBean> getCouponCenterData() {
        // A fresh LiveData per call, so each caller observes only the result of its own request.
        MutableLiveData<CouponCenterBean> liveData = new MutableLiveData<>();
        Disposable disposable = EasyHttp.get("https://api.example/wall/v2/ticket/list")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<CouponCenterBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors become a null value, so observers must null-check before reading
                        // the bean.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(CouponCenterBean couponCenterBean) {
                        liveData.postValue(couponCenterBean);
                    }
                });
        // The subscription is registered before the LiveData is returned, so the base class holds
        // it even if the caller never observes.
        addDisposable(disposable);
        return liveData;
    }

    /**
     * 领取抽奖券
     */
    public MutableLiveData<CouponGetBean> getRewardCoupon() {
        MutableLiveData<CouponGetBean> liveData = new MutableLiveData<>();
        // The body starts empty and becomes {"type":2} once the JSONObject is built, since put
        // then toString gives exactly that text.
        String jsonData = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            jsonData = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same pattern as the center request: a JSON body, no cache, and null posted on failure.
        Disposable disposable = EasyHttp.post("https://api.example/wall/v2/drawTicket")
                .upJson(jsonData)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<CouponGetBean>() {
                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(CouponGetBean bean) {
                        liveData.postValue(bean);
                    }
                });
        addDisposable(disposable);
        return liveData;
    }

}
