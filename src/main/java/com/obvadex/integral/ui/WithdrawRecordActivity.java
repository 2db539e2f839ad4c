/*
 * Shows the user's withdrawal records in a list. initView styles the title bar, attaches an
 * adapter built on beanList and calls loadData. loadData observes the record LiveData from the
 * view model and adds each delivered list to beanList before notifying the adapter. A null
 * delivery leaves the list as it is.
 */
package com.obvadex.integral.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.integral.R;
import com.obvadex.integral.adapter.GradeWithdrawRecordAdapter;
import com.obvadex.integral.bean.GradeWithdrawRecordBean;
import com.obvadex.integral.databinding.CashWithdrawRecordActivityBinding;
import com.obvadex.integral.viewmodel.GradeWithdrawRecordViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends
        MvvmBaseLiveDataActivity<CashWithdrawRecordActivityBinding, GradeWithdrawRecordViewModel> {

    /**
     * This list is shared with the adapter, so changes made here appear once notifyDataSetChanged
     * is called.
     */
    private List<GradeWithdrawRecordBean> beanList = new ArrayList<>();

    private GradeWithdrawRecordAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cash_grade_withdraw_color)
                .init();
        return R.layout.cash_withdraw_record_activity;
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.setTitle("提现记录");
        // Both colours are parsed from hex strings on each call to initView.
        mDataBinding.titleBar.getBackGroundView().setBackgroundColor(Color.parseColor("#FDB12E"));
        mDataBinding.titleBar.getTitleView().setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.titleBar.getTitleView().getPaint().setFakeBoldText(true);
        mDataBinding.titleBar.setBackImageView(R.drawable.cash_icon_back);
        mAdapter = new GradeWithdrawRecordAdapter(beanList);
        mDataBinding.recycleView.setAdapter(mAdapter);
        loadData();
    }


    private void loadData() {
        mViewModel.getWithdrawRecord().observe(this, recordList -> {
            if (recordList == null) {
                return;
            }
            // Records are added after whatever beanList already holds; nothing here clears it
            // first.
            beanList.addAll(recordList);
            mAdapter.notifyDataSetChanged();
        });
    }

}
