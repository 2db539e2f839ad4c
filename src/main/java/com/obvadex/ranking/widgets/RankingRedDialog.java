/*
 * Shows yesterday's ranking reward and lets the user claim it. showDialog adds a new instance
 * holding the RankBean, and initView binds the bean and throttles taps on the claim image. Each
 * accepted tap sends the issue and amount through RankingModel. A true result notifies the
 * listener, stores today's claim record in RankDataSupply and shows a toast, and the dialog closes
 * after any result.
 */
package com.obvadex.ranking.widgets;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.common.utils.SpannableUtils;
import com.obvadex.ranking.R;
import com.obvadex.ranking.bean.RankBean;
import com.obvadex.ranking.databinding.RankingRedDialogBinding;
import com.obvadex.ranking.manager.RankDataSupply;
import com.obvadex.ranking.model.RankingModel;
import com.obvadex.utilslibrary.utils.BaseToast;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * <p>排行榜奖励</p>
 *
 */
public class RankingRedDialog extends AbstractBaseContentDialog<RankingRedDialogBinding> {

    private SureListener sureListener;
    private RankBean rankBean;

    public RankingRedDialog() {
        // Neither the back key nor an outside tap closes it, so a claim attempt is the only way
        // out.
        super(false, false);
    }

    /**
     * 显示对话框
     */
    public static void showDialog(FragmentActivity activity, RankBean bean, SureListener listener) {
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, where commit would throw.
        if (activity != null && !activity.isFinishing()) {
            RankingRedDialog integralRedDialog = new RankingRedDialog();
            integralRedDialog.setSureListener(listener);
            integralRedDialog.setRankBean(bean);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(integralRedDialog, "rankDialog")
                    .commitAllowingStateLoss();
        }
    }

    public void setSureListener(SureListener listener) {
        this.sureListener = listener;
    }

    private void setRankBean(RankBean rankBean) {
        this.rankBean = rankBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ranking_red_dialog;
    }

    @Override
    protected void initView() {
        // Without a bean (e.g. after recreation) there is nothing to claim, so the dialog closes.
        if (rankBean == null) {
            disMissDialog();
            return;
        }
        if (dataBinding == null || rankBean == null) {
            return;
        }
        dataBinding.setRankBean(rankBean);
        // Taps within 500 ms of an accepted tap are dropped, so a quick double tap sends one claim
        // request.
        RxView.clicks(dataBinding.knowImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> onRankAward());
        dataBinding.contentTv.setText(rankBean.getHintStr());
        int color = Color.parseColor("#FFFFFF");
        // Passes the issue as the part of the hint text to color white.
        SpannableUtils.setPositionParamColor(dataBinding.contentTv, String.valueOf(rankBean.getIssue()), color);
    }

    private void onRankAward() {
        if (rankBean == null) {
            return;
        }
        RankingModel rankingModel = new RankingModel();
        // Observed with the dialog as owner. A failed request posts false, so the dialog still
        // closes, and RankingModel decides whether that failure is recorded as claimed.
        rankingModel.getRankingAward(rankBean.getIssue(), rankBean.getMoney()).observe(this, isSuccess -> {
            if (isSuccess) {
                if (sureListener != null) {
                    sureListener.onSure();
                }

                RankDataSupply.getInstance().setGetYesterdayAwardTime();
                RankDataSupply.getInstance().setRankGetYesterdayAwardStatus(true);

                BaseToast.makeToast(getActivity()).setToastLongText("恭喜领取成功").showToast();
            }
            disMissDialog();
        });
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
