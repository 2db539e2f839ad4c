package com.obvadex.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.sign.R;
import com.obvadex.sign.bean.SignItemBean;
import com.obvadex.sign.viewModel.SignViewModel;

/**
 * Binding for R.layout.sign_item_layout: a task's title and progress, and its reward button that
 * runs vm.onAwardView(signItemBean).
 */
public abstract class SignItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashRewardView;

  @Bindable
  protected SignItemBean mSignItemBean;

  @Bindable
  protected SignViewModel mVm;

  protected SignItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashRewardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashRewardView = cashRewardView;
  }

  public abstract void setSignItemBean(@Nullable SignItemBean signItemBean);

  @Nullable
  public SignItemBean getSignItemBean() {
    return mSignItemBean;
  }

  public abstract void setVm(@Nullable SignViewModel vm);

  @Nullable
  public SignViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignItemLayoutBinding>inflateInternal(inflater, R.layout.sign_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignItemLayoutBinding>inflateInternal(inflater, R.layout.sign_item_layout, null, false, component);
  }

  public static SignItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignItemLayoutBinding)bind(component, view, R.layout.sign_item_layout);
  }
}
