/*
 * Binds the five views of the cash_dialog_withdraw_sucess_notify layout, a background and close
 * ImageView plus left, right and description TextViews, and offers static factories to inflate
 * that layout or wrap a view already inflated from it. The short inflate and bind overloads fill
 * in DataBindingUtil's default component and forward to their deprecated counterparts. Those
 * counterparts call ViewDataBinding helpers with this layout's id. The constructor hands the
 * component, root and field count to the superclass before storing the views, which are final.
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

public abstract class CashDialogWithdrawSucessNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvDesc;

  /**
   * The view parameters arrive in the same order as the fields are assigned below;
   * _localFieldCount goes straight to the superclass.
   */
  protected CashDialogWithdrawSucessNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivClose, TextView tvBtnLeft,
      TextView tvBtnRight, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static CashDialogWithdrawSucessNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawSucessNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null the new view is added to root; otherwise
    // root, if given, only provides layout parameters.
    return ViewDataBinding.<CashDialogWithdrawSucessNotifyBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw_sucess_notify, root, attachToRoot, component);
  }

  @NonNull
  public static CashDialogWithdrawSucessNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawSucessNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot yield a detached view, left for the caller to place, for
    // example as dialog content.
    return ViewDataBinding.<CashDialogWithdrawSucessNotifyBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw_sucess_notify, null, false, component);
  }

  public static CashDialogWithdrawSucessNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashDialogWithdrawSucessNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass helper yields a generic ViewDataBinding for the view and layout id, hence the
    // cast to this binding type.
    return (CashDialogWithdrawSucessNotifyBinding)bind(component, view, R.layout.cash_dialog_withdraw_sucess_notify);
  }
}
