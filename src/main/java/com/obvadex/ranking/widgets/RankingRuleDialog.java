/*
 * Shows the ranking rules in a dialog that only its close and acknowledge images dismiss, each
 * throttled to one accepted tap per 500 ms.
 */
package com.obvadex.ranking.widgets;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.ranking.R;
import com.obvadex.ranking.databinding.RankingRuleDialogBinding;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * <p>排行榜排名规则</p>
 *
 */
public class RankingRuleDialog extends AbstractBaseContentDialog<RankingRuleDialogBinding> {

    public RankingRuleDialog() {
        super(false, false);
    }

    /**
     * 显示对话框
     */
    public static void showIntegralDialog(FragmentActivity activity) {
        // Does nothing when the activity is null or finishing, so a late call from a closing
        // screen adds no fragment.
        if (activity != null && !activity.isFinishing()) {
            RankingRuleDialog integralAdDialog = new RankingRuleDialog();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(integralAdDialog, "integralAdDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ranking_rule_dialog;
    }

    @Override
    protected void initView() {
        // isUseDataBinding returns true, so the base class sets dataBinding before initView, and
        // this check only guards that path.
        if (dataBinding == null) {
            return;
        }
        RxView.clicks(dataBinding.closeImg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> disMissDialog());
        RxView.clicks(dataBinding.knowImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> disMissDialog());

    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
