/*
 * Declares the typed view fields and the two bindable strings, title and ok hint, for the withdraw
 * dialog layout, plus static factories that inflate or bind that layout. The subclass implements
 * the setters, and the getters here return whatever was last stored. Every overload ends in
 * inflateInternal or bind with R.layout.cash_dialog_withdraw, using DataBindingUtil's default
 * component when none is passed.
 */
package com.obvadex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.cash.R;

public abstract class CashDialogWithdrawBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvWithdrawHint;

  /**
   * mTitle and mOkHint are written only by the subclass setters and stay null until those run.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mOkHint;

  /**
   * Each view reference is assigned once here and is final afterwards; the count goes unchanged to
   * the parent constructor.
   */
  protected CashDialogWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivClose, TextView tvBtn, TextView tvWithdrawHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvWithdrawHint = tvWithdrawHint;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOkHint(@Nullable String OkHint);

  @Nullable
  public String getOkHint() {
    return mOkHint;
  }

  @NonNull
  public static CashDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so binding adapters configured there apply
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<CashDialogWithdrawBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static CashDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached anywhere and
    // receives no layout params from a parent.
    return ViewDataBinding.<CashDialogWithdrawBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw, null, false, component);
  }

  public static CashDialogWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashDialogWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view, and the result is
    // cast to this class.
    return (CashDialogWithdrawBinding)bind(component, view, R.layout.cash_dialog_withdraw);
  }
}
