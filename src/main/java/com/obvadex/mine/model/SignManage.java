/*
 * Wraps the two sign-in network calls used by SettingModel: querySign fetches a SignBean and hands
 * it to a callback, and switchSign posts a JSON body built by getSignStr. Both skip the cache.
 * Each logs the error code and message, then reports the failure to the given BaseModel through
 * loadFail. Both return their Disposable so the caller can cancel.
 */
package com.obvadex.mine.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.mine.bean.SignBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.LogUtil;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SignManage {
    /**
     * Success goes only to signCallBack, which leaves loadSuccess to the caller. model must not be
     * null, because onError calls it directly.
     */
    public static Disposable querySign(BaseModel model, ISSignCallBack signCallBack) {
        return EasyHttp.get("https://xtasks.example/xtasks/sign/query").cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<SignBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.i(e.getCode() + e.getMessage());
                        model.loadFail(e.getMessage() + "");
                    }

                    @Override
                    public void onSuccess(SignBean signBean) {
                        signCallBack.setSignInfo(signBean);
                    }
                });
    }

    /**
     * The response body is ignored; onCompleted then signals loadComplete to the model.
     */
    public static Disposable switchSign(String jsonStr, BaseModel model) {
        return EasyHttp.post("https://xtasks.example/xtasks/sign/remind").upJson(jsonStr)
                .cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<BaseCustomViewModel>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.i(e.getCode() + e.getMessage());
                        model.loadFail(e.getMessage() + "");
                    }

                    @Override
                    public void onSuccess(BaseCustomViewModel signBean) {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        model.loadComplete();
                    }
                });
    }

    /**
     * Produces a body such as {"remind":1}; if building the JSON throws, the initial empty data is
     * returned.
     */
    public static String getSignStr(int remind) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("remind", remind);
            data = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return data;
    }
}
