/*
 * Shows a list of withdrawal tasks fetched through the view model and turns a tap on a task whose
 * status is 3 into a withdrawal request. loadData fills the shared taskBeans list that the adapter
 * was built on, so each reload clears and refills it and then notifies the adapter. withdraw shows
 * a loading dialog, blocks overlapping requests with the withdrawRequesting flag, and maps the
 * returned result code to a success dialog, a notice dialog or a route to the binding page. The
 * flag is cleared by whichever comes first: a result, a data reload, or a five-second timer.
 */
package com.obvadex.integral.ui;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.fragmentdialog.LoadingHintDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.adapter.GradeWithdrawAdapter;
import com.obvadex.integral.bean.GradeWithdrawBean;
import com.obvadex.integral.databinding.CashGradeWithdrawBinding;
import com.obvadex.integral.viewmodel.GradeWithdrawViewModel;
import com.obvadex.integral.widget.WithdrawNotifyDialog;
import com.obvadex.integral.widget.WithdrawSuccessNotifyDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cash/gradeWithdrawActivity")
public class GradeWithdrawActivity extends
        MvvmBaseLiveDataActivity<CashGradeWithdrawBinding, GradeWithdrawViewModel> {

    /**
     * This is the same list instance the adapter holds, and it is mutated in place rather than
     * replaced so the adapter sees the new rows.
     */
    private List<GradeWithdrawBean.TaskBean> taskBeans = new ArrayList<>();

    private GradeWithdrawAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        // The status bar styling is applied as a side effect of supplying the layout id.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cash_grade_withdraw_color)
                .init();
        return R.layout.cash_grade_withdraw;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.tvRule.setOnClickListener(v -> RuleActivity.start(GradeWithdrawActivity.this));
        mDataBinding.tvWithdrawRecord.setOnClickListener(v -> WithdrawRecordActivity.start(this));
        mAdapter = new GradeWithdrawAdapter(taskBeans);
        mDataBinding.recycleView.setAdapter(mAdapter);
        // The position indexes taskBeans directly, which is valid because the adapter shows that
        // same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> adapterClick(taskBeans.get(position)));
        loadData();
    }


    private void adapterClick(GradeWithdrawBean.TaskBean bean) {
        if (bean == null) {
            return;
        }
        // Other statuses are ignored, so only tasks with status 3 start a withdrawal.
        if (bean.status == 3) {
            withdraw(bean);
        }
    }

    private LoadingHintDialog loadingHintDialog;

    /**
     * Set before the request and cleared by the result, a data reload or the delayed reset, so
     * repeated taps during a request are dropped.
     */
    private volatile boolean withdrawRequesting = false;

    private void withdraw(GradeWithdrawBean.TaskBean bean) {
        if (withdrawRequesting) {
            return;
        }


        loadingHintDialog = new LoadingHintDialog()
                .setBackGroundColor(Color.parseColor("#C6000000"))
                .setBackgroundDim(false)
                .setDescription("提现中...");
        // commitAllowingStateLoss lets the dialog be added even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(loadingHintDialog, "loading").commitAllowingStateLoss();

        withdrawRequesting = true;
        mViewModel.withdraw(bean.id, bean.money)
                .observe(this, result -> {
                    // The loading dialog is closed and taps are reopened before the code is
                    // handled, so every branch below starts from that state.
                    loadingHintDialog.disMissDialog();
                    withdrawRequesting = false;
                    switch (result) {
                        case 0:
                            //提现成功
                            loadData();
                            WithdrawSuccessNotifyDialog.showDialog(this, bean.money);
                            break;
                        case 104:
                            //金币不足
                            showWithdrawNotifyDialog(104,
                                    "当前金币不足，请参与更多活动\n赚取金币");
                            break;
                        case 101:
                            //用户微信未绑定
                            ARouteHelper.routeAccessServiceForResult("/service/login", "weChatBind", null);
                            break;
                        case 102:
                            //提现审核中
                            showWithdrawNotifyDialog(102,
                                    "提现审核中，预计\n1-3个工作日到账");
                            break;
                        // Three codes share one message, and the actual code is passed on so the
                        // dialog still receives it.
                        case 112:
                        case 106:
                        case 113:
                            //今日提现次数已用完
                            showWithdrawNotifyDialog(result, "今日提现次数已用完，\n请明日再来");
                            break;

                        case 201:
                            //提现券不足
                            showWithdrawNotifyDialog(201, "提现券不足");
                            break;
                        // Any other code only closes the loading dialog, with no message shown.
                        default:
                            break;
                    }
                });
        // Fallback that reopens taps after 5000 ms even if no result has arrived, so a request
        // that never answers cannot block withdrawals indefinitely.
        mDataBinding.tvWithdrawRecord.postDelayed(() -> {
            withdrawRequesting = false;
        }, 5000);
    }

    private void showWithdrawNotifyDialog(int code, String desc) {
        // The callback given to the dialog acts only for code 201: it opens a dialog by route
        // name, and when that dialog is cancelled it reloads the list and opens a second dialog
        // whose cancel reloads again.
        WithdrawNotifyDialog.showDialog(this, code, desc,
                () -> {
                    if (code == 201) {
                        ARouteHelper.build("com.obvadex.integral.widget.IntegralMarqueeDrawDialog").invoke(GradeWithdrawActivity.this,
                                (AbstractFragmentDialog.CancelListener) () -> {
                                    loadData();
                                    ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.showIntegralDialog").invoke(
                                            GradeWithdrawActivity.this,
                                            (AbstractFragmentDialog.CancelListener) () -> loadData(),
                                            true);
                                });
                    }
                });
    }


    private void loadData() {
        // Each call observes the LiveData the view model returns, with this activity as the
        // lifecycle owner.
        mViewModel.getGradeWithdraw().observe(this, gradeWithdrawBean -> {
            withdrawRequesting = false;
            // The binding is updated even when the bean is null, while the list is left unchanged
            // in that case.
            mDataBinding.setWithdrawBean(gradeWithdrawBean);
            if (gradeWithdrawBean == null || gradeWithdrawBean.task == null) {
                return;
            }
            taskBeans.clear();
            taskBeans.addAll(gradeWithdrawBean.task);
            mAdapter.notifyDataSetChanged();
        });
    }

}
