package com.obvadex.ranking.model;

import androidx.lifecycle.MediatorLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;
import com.obvadex.ranking.bean.RankingListBean;
import com.obvadex.ranking.manager.RankDataSupply;
import com.obvadex.utilslibrary.base.UtilsConfig;

import org.json.JSONObject;

/**
 * <p>排行榜功能实现</p>
 *
 */
public class RankingModel extends BaseLiveDataModel {


    /**
     * 获取排行榜列表
     */
    public MediatorLiveData<RankingListBean> getRankingList(String date) {
        final MediatorLiveData<RankingListBean> liveData = new MediatorLiveData<>();
        GetRequest getRequest = EasyHttp.get("https://api.rank.example/wall/v2/aliveness/list")
                .params("date", date)
                .cacheMode(CacheMode.NO_CACHE);
        // Registered with the model so the request is disposed with it. On error null is
        // posted, so observers are told the request failed.
        addDisposable(getRequest.execute(new SimpleCallBack<RankingListBean>() {
            @Override
            public void onError(ApiException e) {
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(RankingListBean simpleData) {
                liveData.postValue(simpleData);
            }
        }));
        return liveData;
    }


    /**
     * 领取排行榜奖励
     */
    public MediatorLiveData<Boolean> getRankingAward(String issue, double money) {
        final MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();
        String addAwardDomainUrl = "https://api.rank.example/wall/v2/aliveness/pay";
        JSONObject jsonObject = new JSONObject();
        // Stays empty if building the JSON fails, and the request is still sent with that empty
        // body.
        String data = "";
        try {
            jsonObject.put("issue", issue);
            jsonObject.put("money", money);
            data = jsonObject.toString();
        } catch (Exception e) {
            // eat exception
        }
        PostRequest postRequest = EasyHttp.post(addAwardDomainUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(data.toString());
        addDisposable(postRequest.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(UtilsConfig.getApplication(), e.getMessage());
                // A refusal from the server other than code 102 still stores today's time and a
                // true status, so the daily check in RankProvider stops offering the reward. A lost
                // connection or a server failure stores nothing, so the reward is offered again.
                liveData.postValue(false);
                //错误码102（未达标）时不记录领取时间和状态
                if (e.getCode() != 102 && e.getCode() != ApiException.NETWORK_ERROR && e.getCode() / 100 != 5) {
                    RankDataSupply.getInstance().setGetYesterdayAwardTime();
                    RankDataSupply.getInstance().setRankGetYesterdayAwardStatus(true);
                }
            }

            @Override
            public void onSuccess(Object integralAdModel) {
                liveData.postValue(true);
            }

            // onSuccess and onCompleteOk can both post true, so observers may receive the value
            // twice.
            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                liveData.postValue(true);
            }
        }));
        return liveData;
    }

}
