package com.obvadex.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.integral.R;

/**
 * Data-binding holder for R.layout.integral_dialog_gift: the GIF, the list of apps (llData, in a
 * RelativeLayout), the hints, the coupon total and the close button.
 */
public abstract class IntegralDialogGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGifBg;

  @NonNull
  public final LinearLayout llCompleteHint;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvAllowHint;

  @NonNull
  public final TextView tvTotalCouponNum;

  protected IntegralDialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivGifBg, LinearLayout llCompleteHint, LinearLayout llData, TextView tvAllowHint, TextView tvTotalCouponNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGifBg = ivGifBg;
    this.llCompleteHint = llCompleteHint;
    this.llData = llData;
    this.tvAllowHint = tvAllowHint;
    this.tvTotalCouponNum = tvTotalCouponNum;
  }

  @NonNull
  public static IntegralDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogGiftBinding>inflateInternal(inflater, R.layout.integral_dialog_gift, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogGiftBinding>inflateInternal(inflater, R.layout.integral_dialog_gift, null, false, component);
  }

  public static IntegralDialogGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDialogGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntegralDialogGiftBinding)bind(component, view, R.layout.integral_dialog_gift);
  }
}
