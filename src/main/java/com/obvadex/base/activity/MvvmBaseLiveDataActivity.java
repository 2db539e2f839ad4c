package com.obvadex.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvadex.base.base.AppManager;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.utils.ClassUtil;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;

/**
 * A page that inflates its layout through data binding, makes the view model named by its second
 * type argument, sets the variables of geDataBindingVars and then calls initView.
 */
public abstract class MvvmBaseLiveDataActivity<V extends ViewDataBinding, VM extends BaseLiveDataViewModel> extends AppCompatActivity {
    protected V mDataBinding;
    protected VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBinding.setLifecycleOwner(this);
        Class<? extends ViewModel> vmClass = ClassUtil.getViewModelClass(getClass(), MvvmBaseLiveDataActivity.class);
        if (vmClass != null) {
            mViewModel = (VM) new ViewModelProvider(this).get(vmClass);
        }
        DataBindingVars vars = geDataBindingVars();
        if (vars != null) {
            vars.setOn(mDataBinding);
        }
        initView();
    }

    protected abstract int getLayoutId();

    public abstract void initView();

    protected DataBindingVars geDataBindingVars() {
        return null;
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }
    }
}
