/*
 * Fetches the user's withdrawal history as a list and returns it through a new MutableLiveData on
 * each call. The GET request skips the cache. On success the parsed list is posted, and on any
 * error null is posted. Observers must therefore tell a failed load (null) apart from an empty
 * history (an empty list).
 */
package com.obvadex.integral.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.integral.bean.GradeWithdrawRecordBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import java.util.List;

/**
 * 描述: 提现记录.
 */
public class GradeWithdrawRecordModel extends BaseLiveDataModel {
    /**
     * 获取提现明细
     */
    public MutableLiveData<List<GradeWithdrawRecordBean>> getWithdrawRecord() {
        MutableLiveData<List<GradeWithdrawRecordBean>> liveData = new MutableLiveData<>();
        EasyHttp.get("https://award.api.example/wall/v2/deposit/detail")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<List<GradeWithdrawRecordBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(List<GradeWithdrawRecordBean> bean) {
                        liveData.postValue(bean);
                    }
                });
        return liveData;
    }
}
