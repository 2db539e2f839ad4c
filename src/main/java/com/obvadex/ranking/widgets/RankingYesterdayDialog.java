/*
 * Shows yesterday's ranking list in a dialog. initView sets up the list with a RankingAdapter,
 * labels the period with yesterday's date, fetches that date's list through a new RankingModel and
 * fills the adapter when rows arrive. Only the throttled close image dismisses it.
 */
package com.obvadex.ranking.widgets;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.ranking.R;
import com.obvadex.ranking.adapter.RankingAdapter;
import com.obvadex.ranking.databinding.RankingYesterdayDialogBinding;
import com.obvadex.ranking.model.RankingModel;
import com.obvadex.utilslibrary.utils.DateTimeUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * <p>昨天排行榜</p>
 *
 */
public class RankingYesterdayDialog extends AbstractBaseContentDialog<RankingYesterdayDialogBinding> {

    private RankingAdapter adapter;

    public RankingYesterdayDialog() {
        super(false, false);
    }

    /**
     * 显示对话框
     */
    public static void showIntegralDialog(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            RankingYesterdayDialog integralAdDialog = new RankingYesterdayDialog();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(integralAdDialog, "integralAdDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ranking_yesterday_dialog;
    }

    @Override
    protected void initView() {
        if (dataBinding == null) {
            return;
        }
        adapter = new RankingAdapter();
        dataBinding.recycleView.setHasFixedSize(true);
        dataBinding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.recycleView.setAdapter(adapter);
        // The same yesterday string is both the header label and the query parameter, so the title
        // always names the period whose rows are shown.
        String thisDate = DateTimeUtils.getYesterday();
        dataBinding.rankingDate.setText(String.format("%s期", thisDate));
        RankingModel rankingModel = new RankingModel();
        // A failed request posts null, and a body may lack a list. In both cases the adapter is
        // left unchanged.
        rankingModel.getRankingList(thisDate).observe(this, rankingListBean -> {
            if (rankingListBean != null && rankingListBean.getList() != null) {
                adapter.setNewData(rankingListBean.getList());
            }
        });
        // The constructor disables the back key and outside taps, so this image is the only close
        // path.
        RxView.clicks(dataBinding.closeImg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> disMissDialog());
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
