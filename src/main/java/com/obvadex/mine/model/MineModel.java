/*
 * Supplies the mine screen's data through the BaseModel callbacks. getQuery fetches a QueryBean
 * from the score query endpoint without cache and passes it to loadSuccess. getRefresh sends the
 * user info already held by LoginHelp down the same loadSuccess path.
 */
package com.obvadex.mine.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.mine.bean.QueryBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class MineModel extends BaseModel {
    /**
     * Holds only the latest query subscription; a second getQuery overwrites it, so cancel stops
     * only the most recent request.
     */
    private Disposable disposable;

    @Override
    protected void load() {

    }

    public void getQuery() {
        disposable = EasyHttp.get("https://xtasks.example/xtasks/score/query").cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<QueryBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(QueryBean queryBean) {
                        loadSuccess(queryBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

    public void getRefresh() {
        loadSuccess(LoginHelp.getInstance().getUserInfoBean());
    }
}
