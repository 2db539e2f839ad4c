/*
 * Exposes the background image, close image, button text and description text of the
 * integral_dialog_withdraw_notify layout as final fields. Callers obtain an instance from inflate,
 * which creates the views, or from bind, which wraps views already on screen. Every overload
 * without a component passes DataBindingUtil's default component to the deprecated variant.
 * ViewDataBinding then constructs the binding for that layout id.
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

public abstract class IntegralDialogWithdrawNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * Four views are stored in parameter order: background, close, button, description. ivBg and
   * ivClose are both ImageViews and tvBtn and tvDesc are both TextViews, so misordered arguments
   * compile silently.
   */
  protected IntegralDialogWithdrawNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivClose, TextView tvBtn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static IntegralDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogWithdrawNotifyBinding>inflateInternal(inflater, R.layout.integral_dialog_withdraw_notify, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout parameters from a container apply and the view is returned
    // unattached.
    return ViewDataBinding.<IntegralDialogWithdrawNotifyBinding>inflateInternal(inflater, R.layout.integral_dialog_withdraw_notify, null, false, component);
  }

  public static IntegralDialogWithdrawNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDialogWithdrawNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks the binding up by the layout id, so the view passed in must come from
    // integral_dialog_withdraw_notify.
    return (IntegralDialogWithdrawNotifyBinding)bind(component, view, R.layout.integral_dialog_withdraw_notify);
  }
}
