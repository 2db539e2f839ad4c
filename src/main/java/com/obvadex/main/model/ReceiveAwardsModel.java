/*
 * Claims the bonus with an uncached GET request and reports the result through BaseModel's
 * loadSuccess and loadFail. A successful claim also clears the new-user flag on the cached user
 * info, so isIsNew returns false from then on.
 */
package com.obvadex.main.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.main.bean.BonusBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

public class ReceiveAwardsModel extends BaseModel {

    @Override
    protected void load() {
    }

    public void bonus() {
        String url = "https://award.example/award/v1/get/bonus";
        EasyHttp.get(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<BonusBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the request URL is passed to loadFail, and the new-user flag
                        // stays set.
                        loadFail(url);
                    }

                    @Override
                    public void onSuccess(BonusBean data) {
                        loadSuccess(data);
                        LoginHelp.getInstance().getUserInfoBean().setIsNew(false);
                    }
                });
    }
}
