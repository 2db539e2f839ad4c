package com.obvadex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.utils.ClassUtil;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;

/**
 * A lazily shown page that makes the view model named by its second type argument and sets the
 * variables of getBindingVariable on its binding.
 */
public abstract class MvvmLazyLiveDataFragment<V extends ViewDataBinding, VM extends BaseLiveDataViewModel> extends LazyFragment {
    protected V mDataBinding;
    protected VM mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends ViewModel> vmClass = ClassUtil.getViewModelClass(getClass(), MvvmLazyLiveDataFragment.class);
        if (vmClass != null) {
            mViewModel = (VM) new ViewModelProvider(this).get(vmClass);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        DataBindingVars vars = getBindingVariable();
        if (vars != null) {
            vars.setOn(mDataBinding);
        }
        mDataBinding.executePendingBindings();
        markViewCreated();
    }

    public abstract int getLayoutId();

    public abstract DataBindingVars getBindingVariable();
}
