/*
 * Typed binding for coupon_act_layout: public final references to the row's image and four text
 * views, plus one bindable DataVideo whose setter is left to the implementing class. The static
 * inflate and bind factories create instances; each short form passes DataBindingUtil's default
 * component to its deprecated counterpart.
 */
package com.obvadex.coupon.databinding;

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

import com.obvadex.coupon.R;
import com.obvadex.coupon.bean.DataVideo;

public abstract class CouponActLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvLookVideoCouponNum;

  @NonNull
  public final TextView tvLookVideoGetCoupon;

  @NonNull
  public final TextView tvLookVideoHint;

  @NonNull
  public final TextView tvLookVideoTitle;

  /**
   * Set only through the subclass's setBean; getBean returns it, and it is null until then.
   */
  @Bindable
  protected DataVideo mBean;

  /**
   * _localFieldCount is the number of observable values the binding tracks; the implementation
   * passes 1, for the bean.
   */
  protected CouponActLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideo, TextView tvLookVideoCouponNum, TextView tvLookVideoGetCoupon,
      TextView tvLookVideoHint, TextView tvLookVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideo = ivVideo;
    this.tvLookVideoCouponNum = tvLookVideoCouponNum;
    this.tvLookVideoGetCoupon = tvLookVideoGetCoupon;
    this.tvLookVideoHint = tvLookVideoHint;
    this.tvLookVideoTitle = tvLookVideoTitle;
  }

  public abstract void setBean(@Nullable DataVideo bean);

  @Nullable
  public DataVideo getBean() {
    return mBean;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false the root
   * only supplies layout parameters.
   */
  @NonNull
  public static CouponActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponActLayoutBinding>inflateInternal(inflater, R.layout.coupon_act_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view unattached; the caller must add it
    // to a parent.
    return ViewDataBinding.<CouponActLayoutBinding>inflateInternal(inflater, R.layout.coupon_act_layout, null, false, component);
  }

  public static CouponActLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponActLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the registered mappers, so a root whose tag is not
    // "layout/coupon_act_layout_0" makes DataBinderMapperImpl.getDataBinder throw.
    return (CouponActLayoutBinding)bind(component, view, R.layout.coupon_act_layout);
  }
}
