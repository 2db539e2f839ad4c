/*
 * Shows today's ranking. The view model fetches the list, and the observed result fills the header
 * binding with the profile entry and the adapter with the rows. initView hands this activity to
 * the view model before binding, so its click handlers can open dialogs and finish the screen,
 * then starts the fetch.
 */
package com.obvadex.ranking.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.ranking.R;
import com.obvadex.ranking.adapter.RankingAdapter;
import com.obvadex.ranking.bean.RankingBean;
import com.obvadex.ranking.databinding.RankingListBinding;
import com.obvadex.ranking.viewModel.RankingViewModel;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 排行榜
 *
 */
@Route(path = "/Rank/rankListActivity")
public class RankingListActivity extends MvvmBaseLiveDataActivity<RankingListBinding, RankingViewModel> {

    private RankingAdapter adapter;

    @Override
    protected int getLayoutId() {
        // Runs inside getLayoutId, so the full-screen setup with the navigation bar hidden is
        // applied whenever the base class asks for the layout.
        ImmersionBar.with(this)
                .autoDarkModeEnable(true, 1f)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();
        return R.layout.ranking_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the 375-unit design width applies from the start of
        // creation.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mViewModel.activity = this;
        mDataBinding.setViewModel(mViewModel);
        adapter = new RankingAdapter();
        mDataBinding.recycleView.setHasFixedSize(true);
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recycleView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Observing with the activity as owner stops updates once it is destroyed, and each
        // getRankingList call starts a separate request.
        mViewModel.getRankingList().observe(this, rankingListBean -> {
            // RankingModel posts null on a failed request. Profile and list are then checked
            // separately, so either can update without the other.
            if (rankingListBean == null) {
                return;
            }
            if (rankingListBean.getProfile() != null) {
                mDataBinding.setRankingBean(rankingListBean.getProfile());
            }
            if (rankingListBean.getList() != null) {
                adapter.setNewData(rankingListBean.getList());
            }
        });
    }

    private ArrayList<RankingBean> getList() {
        ArrayList<RankingBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            RankingBean rankingBean = new RankingBean();
            rankingBean.setId(i);
            rankingBean.setNickname("用户名" + i);
            rankingBean.setQaNum(10 + i);
            rankingBean.setMoney(0.80 + i);
            list.add(rankingBean);
        }
        return list;
    }



}
