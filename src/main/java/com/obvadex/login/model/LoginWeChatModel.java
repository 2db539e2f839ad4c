/*
 * Builds a JSON description of the device and app, posts it once to a remote login-check endpoint,
 * and reports the outcome through a LiveData that callers observe. The request is registered with
 * addDisposable so the base model can dispose of it. The LiveData gets false on any API error, and
 * otherwise whether the returned level matches.
 */
package com.obvadex.login.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWeChatModel extends BaseLiveDataModel {
    /**
     * 数美设备校验，风险等级为 3 时返回 true
     */
    public MutableLiveData<Boolean> checkShuMei() {
        JSONObject jsonObject = new JSONObject();
        String data = "";
        // A new LiveData is created on each call, so each caller observes only its own request's
        // result. It holds no value until the response arrives.
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        try {
            jsonObject.put("smid", DeviceUtils.getShuMeiDeviceId());
            jsonObject.put("suuid", DeviceUtils.getMyUUID());
            jsonObject.put("os", "android");
            jsonObject.put("channel", DeviceUtils.getChannelName());
            // The version code is sent as a string, not as a number.
            jsonObject.put("version_code", String.valueOf(DeviceUtils.getAppVersionCode()));
            jsonObject.put("app_name", DeviceUtils.getPackage());
            jsonObject.put("mobile", DeviceUtils.getPhone());
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addDisposable(EasyHttp.post("https://tasks.service.example/xtasks/skynet/login")
                .upJson(data)
                .cacheMode(CacheMode.NO_CACHE)
                .isShowToast(false)
                .execute(new SimpleCallBack<ShuMeiLevelBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // postValue can be called from any thread, and observers receive the value
                        // later on the main thread.
                        liveData.postValue(false);
                    }

                    @Override
                    public void onSuccess(ShuMeiLevelBean shuMeiLevelBean) {
                        liveData.postValue(shuMeiLevelBean.level == 3);
                    }
                }));
        return liveData;
    }
}
