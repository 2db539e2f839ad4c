/*
 * Wraps the red packet and coupon HTTP calls so that each returns a new MutableLiveData for the
 * caller to observe. Every method builds a request through EasyHttp with caching off and runs it
 * asynchronously. It then posts either the parsed bean or null on an ApiException, so observers
 * must treat null as failure. Each request's Disposable is handed to the base model's
 * addDisposable. The open and receive calls send a JSON body built by getJson from the packet id,
 * while both coupon calls send type 4.
 */
package com.belvalix.packet.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;
import com.belvalix.packet.bean.RedPacketCouponBean;
import com.belvalix.packet.bean.RedPacketDoubleBean;
import com.belvalix.packet.bean.RedPacketHasCouponBean;
import com.belvalix.packet.bean.RedPacketListBean;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :  红包页  Model
 */
public class WifiRedPacketModel extends BaseLiveDataModel {


    /**
     * 获取红包列表
     */
    public MutableLiveData<RedPacketListBean> getRedPacketList() {
        //1. 创建对应的 MutableLiveData
        final MutableLiveData<RedPacketListBean> liveData = new MutableLiveData<>();
        // The LiveData is returned at once without a value; the result arrives later through
        // postValue, which may be called from a non-main thread.
        GetRequest getRequest = EasyHttp.get("https://api.example/wifi/get_gold_coins");
        Disposable disposable = getRequest.cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RedPacketListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request posts null instead of leaving the LiveData empty, so
                        // the observer is still notified.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(RedPacketListBean bean) {
                        liveData.postValue(bean);
                    }
                });
        addDisposable(disposable);
        return liveData;
    }


    /**
     * 开启红包
     */
    public MutableLiveData<Object> getOpenRedPacket(int id) {
        //1. 创建对应的 MutableLiveData
        final MutableLiveData<Object> liveData = new MutableLiveData<>();
        PostRequest postRequest = EasyHttp.post("https://api.example/wifi/open_gold_coins");
        // If getJson cannot build the body it yields an empty string, and that empty body is still
        // sent.
        Disposable disposable = postRequest.upJson(getJson(id))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        liveData.postValue(bean);
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                        // Because postValue keeps only the latest pending value, an observer may
                        // receive just this fixed string and not the bean posted in onSuccess.
                        liveData.postValue("打开成功");
                    }
                });
        addDisposable(disposable);
        return liveData;
    }

    /**
     * Builds the body text, e.g. id 7 gives {"id":7}; any Throwable is swallowed and the empty
     * string is returned instead.
     */
    private String getJson(int id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            return jsonObject.toString();
        } catch (Throwable tr) {
        }
        return "";
    }


    /**
     * 领取红包
     */
    public MutableLiveData<RedPacketDoubleBean> getReceiveRedPacket(int id) {
        //1. 创建对应的 MutableLiveData
        final MutableLiveData<RedPacketDoubleBean> liveData = new MutableLiveData<>();
        PostRequest postRequest = EasyHttp.post("https://api.example/wifi/draw_gold_coins");
        Disposable disposable = postRequest.upJson(getJson(id))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RedPacketDoubleBean>() {
                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(RedPacketDoubleBean bean) {
                        liveData.postValue(bean);
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                    }
                });
        addDisposable(disposable);
        return liveData;
    }



    /**
     * 开抢领取 -- 得到卡券
     */
    public MutableLiveData<RedPacketCouponBean> getRewardCoupon() {
        //1. 创建对应的 MutableLiveData
        final MutableLiveData<RedPacketCouponBean> liveData = new MutableLiveData<>();
        // Starts empty, so a JSONException while building {"type":4} leaves an empty body, which
        // is still posted.
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 4);
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest postRequest = EasyHttp.post("https://coupon.example/wall/v2/drawTicket");
        Disposable disposable = postRequest.upJson(params)
                .cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<RedPacketCouponBean>() {
                    // This is per-request state: each call creates its own callback, so separate
                    // draws never share it.
                    private RedPacketCouponBean received;

                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(RedPacketCouponBean bean) {
                        received = bean;
                        liveData.postValue(bean);
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                        // A null is posted after completion only when no coupon was received,
                        // so a drawn coupon is not replaced.
                        if (received == null) {
                            liveData.postValue(null);
                        }
                    }
                });
        addDisposable(disposable);
        return liveData;
    }

    /**
     * 是否还有卡券
     */
    public MutableLiveData<RedPacketHasCouponBean> hasTicket() {
        //1. 创建对应的 MutableLiveData
        final MutableLiveData<RedPacketHasCouponBean> liveData = new MutableLiveData<>();
        // Unlike drawTicket, type 4 goes here as a query parameter of a GET, not in a JSON body.
        GetRequest getRequest = EasyHttp.get("https://coupon.example/wall/v2/hasTicket");
        Disposable disposable = getRequest
                .params("type", 4)
                .cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<RedPacketHasCouponBean>() {
                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(RedPacketHasCouponBean bean) {
                        liveData.postValue(bean);
                    }
                });
        // Success and error each post once here, and no completion handler adds a further value.
        addDisposable(disposable);
        return liveData;
    }


}
