/*
 * Makes four views of the game_dialog_withdraw_notify layout, the ImageViews ivBg and ivClose and
 * the TextViews tvBtn and tvDesc, available as final fields, and supplies static factories to
 * inflate the layout or bind to a view from it. Component-free overloads obtain
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that pass
 * R.layout.game_dialog_withdraw_notify to ViewDataBinding.
 */
package com.obvadex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.R;

public abstract class GameDialogWithdrawNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  protected GameDialogWithdrawNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivClose, TextView tvBtn, TextView tvDesc) {
    // The language requires the superclass call first; the four references are then stored without
    // any null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static GameDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still shapes the layout params, but the caller must add the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameDialogWithdrawNotifyBinding>inflateInternal(inflater, R.layout.game_dialog_withdraw_notify, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogWithdrawNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the layout params of the root element unresolved until the
    // view is added to a container.
    return ViewDataBinding.<GameDialogWithdrawNotifyBinding>inflateInternal(inflater, R.layout.game_dialog_withdraw_notify, null, false, component);
  }

  public static GameDialogWithdrawNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameDialogWithdrawNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is game_dialog_withdraw_notify.
    return (GameDialogWithdrawNotifyBinding)bind(component, view, R.layout.game_dialog_withdraw_notify);
  }
}
