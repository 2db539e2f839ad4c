/*
 * Wraps two withdrawal HTTP calls, each returning a new MutableLiveData that the request callback
 * fills later through postValue, which works from any thread. getGradeWithdraw fetches the
 * withdrawal task list and posts either the parsed bean or null. withdraw sends a JSON body and
 * posts an integer result: 0 for success, or the server's error code. Each call starts a new
 * request, and the returned LiveData holds no value until the callback fires.
 */
package com.obvadex.integral.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.integral.bean.GradeWithdrawBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.base.UtilsConfig;

import org.json.JSONObject;

/**
 * 描述: 提现.
 */
public class GradeWithdrawModel extends BaseLiveDataModel {

    /**
     * 获取提现任务
     */
    public MutableLiveData<GradeWithdrawBean> getGradeWithdraw() {
        MutableLiveData<GradeWithdrawBean> liveData = new MutableLiveData<GradeWithdrawBean>();
        // NO_CACHE makes every call go to the network, so a stored response is never reused.
        EasyHttp.get("https://award.api.example/wall/v2/deposit/list")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<GradeWithdrawBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Null is the only failure signal, so observers must null-check before
                        // reading the bean.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(GradeWithdrawBean bean) {
                        liveData.postValue(bean);
                    }
                });
        return liveData;
    }

    public MutableLiveData<Integer> withdraw(int id, String money) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // Money is sent as the string the caller passed, not converted to a number.
            jsonObject.put("money", money);
        } catch (Exception e) {
        }
        EasyHttp.post("https://award.api.example/wall/v2/pay")
                .upJson(jsonObject.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .isShowToast(false)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // These error codes are handled by the caller without a toast
                        if (e.getCode() != 101 && e.getCode() != 102 && e.getCode() != 104
                                && e.getCode() != 106 && e.getCode() != 201
                                && e.getCode() != 112
                                && e.getCode() != 113) {
                            // The toast appears only for codes outside the listed set. For
                            // example, code 101 gets no toast, but 101 is still posted below for
                            // the caller to handle.
                            ToastUtil.show(UtilsConfig.getApplication(), e.getMessage());
                        }
                        // Every failure posts its code, so an observer tells outcomes apart by the
                        // posted value.
                        liveData.postValue(e.getCode());
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        liveData.postValue(0);
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                        // This also posts 0, so an observer keyed on 0 sees success whether it is
                        // signalled through onSuccess or onCompleteOk.
                        liveData.postValue(0);
                    }
                });
        return liveData;
    }
}
