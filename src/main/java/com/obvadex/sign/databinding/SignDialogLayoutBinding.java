package com.obvadex.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.sign.R;
import com.obvadex.sign.bean.SignBean;
import com.obvadex.sign.viewModel.SignViewModel;

/**
 * Binding for R.layout.sign_dialog_layout: the seven-day strip, the task list, the progress of
 * signBean and the cash button that runs viewModel.onCashPay(progress).
 */
public abstract class SignDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout linearDayView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView titleHintTv;

  @Bindable
  protected SignBean mSignBean;

  @Bindable
  protected SignViewModel mViewModel;

  protected SignDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, LinearLayout linearDayView, RecyclerView recycleView, TextView textHint,
      TextView titleHintTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.linearDayView = linearDayView;
    this.recycleView = recycleView;
    this.textHint = textHint;
    this.titleHintTv = titleHintTv;
  }

  public abstract void setSignBean(@Nullable SignBean signBean);

  @Nullable
  public SignBean getSignBean() {
    return mSignBean;
  }

  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignDialogLayoutBinding>inflateInternal(inflater, R.layout.sign_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignDialogLayoutBinding>inflateInternal(inflater, R.layout.sign_dialog_layout, null, false, component);
  }

  public static SignDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignDialogLayoutBinding)bind(component, view, R.layout.sign_dialog_layout);
  }
}
