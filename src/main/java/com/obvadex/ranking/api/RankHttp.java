/*
 * Asks with an uncached GET whether a ranking award from the previous day is available, passing
 * BuildConfig.DEBUG as the toast flag, and forwards a successful RankBean to the caller's
 * callback.
 */
package com.obvadex.ranking.api;

import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.ranking.BuildConfig;
import com.obvadex.ranking.bean.RankBean;

public class RankHttp {

    public static void checkYesterdayAward(SimpleCallBack<RankBean> callBack) {
        EasyHttp.get(RankingApi.RANK_CHECK_YESTERDAY_AWARD)
                .cacheMode(CacheMode.NO_CACHE)
                .isShowToast(BuildConfig.DEBUG)
                .execute(new SimpleCallBack<RankBean>() {
                    // Errors are dropped here, so the caller's callback gets no call when the
                    // request fails.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(RankBean tRankBean) {
                        // A null callBack is allowed, and the result is then discarded.
                        if (callBack != null) {
                            callBack.onSuccess(tRankBean);
                        }
                    }
                });
    }
}
