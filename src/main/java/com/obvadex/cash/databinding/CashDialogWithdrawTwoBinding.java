/*
 * Abstract data-binding base for the cash_dialog_withdraw_two layout. It holds final references to
 * six views and a bindable CashStateBean. The concrete subclass implements setStateBean and writes
 * bean values into the views. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with that same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.obvadex.cash.databinding;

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

import com.obvadex.cash.R;
import com.obvadex.cash.bean.CashStateBean;
import com.obvadex.common.views.StrokeTextView;

public abstract class CashDialogWithdrawTwoBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and returned unchanged by getStateBean; it is null until a
   * bean is set.
   */
  @Bindable
  protected CashStateBean mStateBean;

  @NonNull
  public final TextView cashSureView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final StrokeTextView tvBtnSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawHint;

  /**
   * Callers pass views already found in the inflated layout, and the constructor only stores them.
   * Each argument must be the view for the matching field, or later updates land on the wrong
   * view.
   */
  protected CashDialogWithdrawTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashSureView, ImageView ivClose, LinearLayout rlContent, StrokeTextView tvBtnSure,
      TextView tvTitle, TextView tvWithdrawHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashSureView = cashSureView;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvBtnSure = tvBtnSure;
    this.tvTitle = tvTitle;
    this.tvWithdrawHint = tvWithdrawHint;
  }

  public abstract void setStateBean(@Nullable CashStateBean stateBean);

  @Nullable
  public CashStateBean getStateBean() {
    return mStateBean;
  }

  @NonNull
  public static CashDialogWithdrawTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the data-binding mapper returns this class's implementation for this
    // layout id. With attachToRoot false, root only supplies layout parameters.
    return (CashDialogWithdrawTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cash_dialog_withdraw_two, root, attachToRoot, component);
  }

  @NonNull
  public static CashDialogWithdrawTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy itself.
    return (CashDialogWithdrawTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cash_dialog_withdraw_two, null, false, component);
  }

  public static CashDialogWithdrawTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashDialogWithdrawTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from cash_dialog_withdraw_two instead of inflating a new one.
    return (CashDialogWithdrawTwoBinding)bind(component, view, R.layout.cash_dialog_withdraw_two);
  }
}
