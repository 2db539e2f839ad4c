package com.obvadex.integral.databinding;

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

import com.obvadex.integral.R;

/**
 * Data-binding holder for R.layout.integral_dialog_coupon_reward: the GIF, the light, the coupons
 * won for one app, the open-app block and the get and close buttons.
 */
public abstract class IntegralDialogCouponRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOpenApp;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGifBg;

  @NonNull
  public final ImageView ivIconGet;

  @NonNull
  public final ImageView ivIconOpenTaste;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCouponNum;

  protected IntegralDialogCouponRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOpenApp, ImageView ivAppLogo, ImageView ivClose, ImageView ivGifBg, ImageView ivIconGet, ImageView ivIconOpenTaste, ImageView ivLight, RelativeLayout rlData, TextView tvAppName, TextView tvCouponNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOpenApp = clOpenApp;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.ivGifBg = ivGifBg;
    this.ivIconGet = ivIconGet;
    this.ivIconOpenTaste = ivIconOpenTaste;
    this.ivLight = ivLight;
    this.rlData = rlData;
    this.tvAppName = tvAppName;
    this.tvCouponNum = tvCouponNum;
  }

  @NonNull
  public static IntegralDialogCouponRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogCouponRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogCouponRewardBinding>inflateInternal(inflater, R.layout.integral_dialog_coupon_reward, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDialogCouponRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogCouponRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogCouponRewardBinding>inflateInternal(inflater, R.layout.integral_dialog_coupon_reward, null, false, component);
  }

  public static IntegralDialogCouponRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDialogCouponRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntegralDialogCouponRewardBinding)bind(component, view, R.layout.integral_dialog_coupon_reward);
  }
}
