/*
 * Exposes a routed provider whose one method decides whether to show yesterday's ranking reward
 * dialog. It first reads the stored record from RankDataSupply and skips the network when today's
 * record has a true claimed flag. Otherwise it asks RankHttp, then either opens RankingRedDialog
 * for a returned issue or records the reward as claimed for today.
 */
package com.obvadex.ranking.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.ranking.api.RankHttp;
import com.obvadex.ranking.bean.RankBean;
import com.obvadex.ranking.manager.RankDataSupply;
import com.obvadex.ranking.widgets.RankingRedDialog;
import com.obvadex.utilslibrary.utils.DateTimeUtils;

@Keep
@Route(path = "/rankProvider/rank")
public class RankProvider implements IProvider {
    @Override
    public void init(Context context) {

    }

    @DNMethodRoute("com.obvadex.ranking.provider.RankProvider.showRankYesterdayRewardDialog")
    @Keep
    public void showRankYesterdayRewardDialog(FragmentActivity activity){
        long lastTime = RankDataSupply.getInstance().getGetYesterdayAwardTime();
        // Both checks must pass to return early. A time stored today with a false flag still
        // reaches the server check, and a time from an earlier day always queries again.
        if (lastTime != 0 && DateTimeUtils.isSameDay(lastTime, System.currentTimeMillis())){
            //当日已领取，直接返回
            boolean rankGetYesterdayAwardStatus = RankDataSupply.getInstance().getRankGetYesterdayAwardStatus();
            if (rankGetYesterdayAwardStatus){
                return;
            }
        }

        RankHttp.checkYesterdayAward(new SimpleCallBack<RankBean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(RankBean rankBean) {
                // A null bean or empty issue means nothing to claim, and storing today's time with
                // a true flag stops later calls today from querying again.
                if (rankBean != null && !TextUtils.isEmpty(rankBean.getIssue())){
                    //弹出奖励弹窗
                    RankingRedDialog.showDialog(activity,rankBean,null);
                }else{
                    //没有奖励不弹，直接设置为已领取
                    RankDataSupply.getInstance().setGetYesterdayAwardTime();
                    RankDataSupply.getInstance().setRankGetYesterdayAwardStatus(true);
                }
            }
        });
    }
}
