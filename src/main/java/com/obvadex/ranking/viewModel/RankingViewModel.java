/*
 * Links the ranking screen to RankingModel. Data calls pass straight through, with today's date
 * supplied for the list, and the click handlers open the yesterday and rule dialogs or close the
 * screen through the activity field.
 */
package com.obvadex.ranking.viewModel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.ranking.bean.RankingListBean;
import com.obvadex.ranking.model.RankingModel;
import com.obvadex.ranking.widgets.RankingRuleDialog;
import com.obvadex.ranking.widgets.RankingYesterdayDialog;
import com.obvadex.utilslibrary.utils.DateTimeUtils;

/**
 * <p>排行榜</p>
 *
 */
public class RankingViewModel extends BaseLiveDataViewModel<RankingModel> {

    /**
     * Set by RankingListActivity in initView. The dialog helpers and onFinishView do nothing while
     * it is null.
     */
    public FragmentActivity activity;

    @Override
    public RankingModel createModel() {
        return new RankingModel();
    }

    /**
     * 显示排行
     */
    public MediatorLiveData<RankingListBean> getRankingList() {
        // Each call returns a new LiveData backed by a fresh request.
        return mModel.getRankingList(DateTimeUtils.getNowShot());
    }

    /**
     * 领奖
     */
    public MediatorLiveData<Boolean> getRankingAward(String issue, double money) {
        return mModel.getRankingAward(issue, money);
    }

    /**
     * 昨日排行榜
     */
    public void onYesterdayView(View view) {
        RankingYesterdayDialog.showIntegralDialog(activity);
    }

    /**
     * 排行规则
     */
    public void onRuleView(View view) {
        RankingRuleDialog.showIntegralDialog(activity);
    }

    /**
     * 关闭
     */
    public void onFinishView(View view) {
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
