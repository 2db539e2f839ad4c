package com.obvadex.main.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.main.BR;
import com.obvadex.main.R;
import com.obvadex.main.databinding.MainActivityReceiveAwardsBinding;
import com.obvadex.main.viewmodel.ReceiveAwardsViewModel;

/**
 * 新人福利：领取新人红包
 */
@Route(path = "/newbie/first")
public class ReceiveAwardsActivity extends MvvmBaseActivity<MainActivityReceiveAwardsBinding, ReceiveAwardsViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.initModel(this);
        viewModel.setDataBinding(viewDataBinding);
        viewModel.bonus();
    }

    @Override
    protected ReceiveAwardsViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ReceiveAwardsViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_receive_awards;
    }
}
