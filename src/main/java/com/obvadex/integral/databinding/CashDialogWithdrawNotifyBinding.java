/*
 * Gives typed access to the four views of the cash_dialog_withdraw_notify layout (two ImageViews,
 * two TextViews) and static factories that build the binding by inflating that layout or by
 * wrapping a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin does the work
 * through ViewDataBinding helpers keyed by the layout id. The constructor runs the superclass
 * setup first and then stores the views in final fields, so they stay fixed for the binding's
 * life.
 */
package com.obvadex.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.integral.R;

public abstract class CashDialogWithdrawNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * _localFieldCount is passed unchanged to the superclass, which uses it to size its tracking of
   * observable fields.
   */
  protected CashDialogWithdrawNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivClose, TextView tvBtn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static CashDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<CashDialogWithdrawNotifyBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw_notify, root, attachToRoot, component);
  }

  @NonNull
  public static CashDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a view with no parent and no layout parameters taken from
    // one.
    return ViewDataBinding.<CashDialogWithdrawNotifyBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw_notify, null, false, component);
  }

  public static CashDialogWithdrawNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashDialogWithdrawNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a plain ViewDataBinding for this view and layout id, so the cast narrows
    // it to this type.
    return (CashDialogWithdrawNotifyBinding)bind(component, view, R.layout.cash_dialog_withdraw_notify);
  }
}
