/*
 * Holds typed, final references to nine views of the common_double_dialog layout: a
 * RelativeLayout, a ConstraintLayout, three ImageViews and four TextViews. Static factories build
 * the binding. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins. Those twins pass
 * R.layout.common_double_dialog to ViewDataBinding, so the returned binding always matches that
 * layout.
 */
package com.obvadex.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.R;

public abstract class CommonDoubleDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adRelativeLayout;

  @NonNull
  public final ConstraintLayout clDouble;

  @NonNull
  public final ImageView ivDoubleBg;

  @NonNull
  public final ImageView ivIconCoupon;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final TextView tvAnswerDouble;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvMoney;

  /**
   * Each view argument is stored unchanged in its matching final field, so the references stay
   * fixed for the life of the binding. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding untouched.
   */
  protected CommonDoubleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adRelativeLayout, ConstraintLayout clDouble, ImageView ivDoubleBg,
      ImageView ivIconCoupon, ImageView ivIconVideo, TextView tvAnswerDouble, TextView tvCouponNum,
      TextView tvGiveUp, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRelativeLayout = adRelativeLayout;
    this.clDouble = clDouble;
    this.ivDoubleBg = ivDoubleBg;
    this.ivIconCoupon = ivIconCoupon;
    this.ivIconVideo = ivIconVideo;
    this.tvAnswerDouble = tvAnswerDouble;
    this.tvCouponNum = tvCouponNum;
    this.tvGiveUp = tvGiveUp;
    this.tvMoney = tvMoney;
  }

  /**
   * When root is non-null, its layout params apply to the inflated view, and attachToRoot decides
   * whether the view is also added to root.
   */
  @NonNull
  public static CommonDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDoubleDialogBinding>inflateInternal(inflater, R.layout.common_double_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by passing null and false to inflateInternal, so the returned root
   * is detached and the caller must add it somewhere, for example as a dialog's content view.
   */
  @NonNull
  public static CommonDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDoubleDialogBinding>inflateInternal(inflater, R.layout.common_double_dialog, null, false, component);
  }

  public static CommonDoubleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDoubleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of common_double_dialog; a view inflated from
    // another layout does not produce this type.
    return (CommonDoubleDialogBinding)bind(component, view, R.layout.common_double_dialog);
  }
}
