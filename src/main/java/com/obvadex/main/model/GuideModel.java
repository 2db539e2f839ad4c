/*
 * Fetches the guide list with an uncached GET request and hands the result to the caller through a
 * LiveData created for each call. On error the LiveData receives null instead of a list, so
 * observers must treat null as failure.
 */
package com.obvadex.main.model;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import java.util.List;

public class GuideModel extends BaseLiveDataModel {


    /**
     * Returns at once with an empty LiveData. The value arrives later from the request callback,
     * so postValue is used rather than setValue.
     */
    public MutableLiveData<List<String>> getGuideList() {
        MutableLiveData<List<String>> listMutableLiveData = new MutableLiveData<>();
        String url = "https://award.example/wall/v2/guide/list";
        EasyHttp.get(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<List<String>>() {
                    @Override
                    public void onError(ApiException e) {
                        listMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(List<String> data) {
                        listMutableLiveData.postValue(data);
                    }
                });
        return listMutableLiveData;
    }
}
