/*
 * Fetches the H5 game ad-control config over HTTP and hands it to the caller as LiveData that the
 * request callback fills in later. Each call builds a fresh LiveData and a fresh uncached request,
 * and registers the request through addDisposable.
 */
package com.obvadex.h5game.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dn.sdk.BuildConfig;
import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.h5game.api.H5GameApi;
import com.obvadex.h5game.bean.H5AdConfigBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

public class H5GameModel extends BaseLiveDataModel {
    private static final String TAG = "H5GameModel";

    /**
     * 获取游戏H5广告配置信息
     */
    public MutableLiveData<H5AdConfigBean> getAdControlConfig() {
        // A new LiveData is made on each call, so observers of an earlier call never see the
        // results of later calls.
        MutableLiveData<H5AdConfigBean> liveData = new MutableLiveData<>();
        addDisposable(EasyHttp.get(H5GameApi.getAdControlUrl())
                .cacheMode(CacheMode.NO_CACHE)
                .isShowToast(false)
                .isShowToast(BuildConfig.DEBUG)
                .execute(new SimpleCallBack<H5AdConfigBean>() {
                    @Override
                    public void onError(ApiException e) {
                        //只有输出
                        Log.e(TAG, "onError " + e.getMessage());

                    }

                    @Override
                    public void onSuccess(H5AdConfigBean adControlBean) {
                        if (adControlBean != null) {
                            // postValue may be called from any thread, and a null body is dropped
                            // just like an error.
                            liveData.postValue(adControlBean);
                        }
                    }
                }));
        return liveData;
    }
}
