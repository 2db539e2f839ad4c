/*
 * Declares the binding surface for the coupon_fragment layout: typed references to its views, plus
 * two bindable variables. The variables are a CouponViewModel that supplies click handlers and a
 * CouponCenterBean that supplies displayed values. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding using R.layout.coupon_fragment. Subclasses implement
 * setVm and setCouponBean to store the value and schedule a rebind, and the getters return
 * whatever those setters last stored. Create the binding through inflate or bind before setting
 * either variable.
 */
package com.obvadex.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.coupon.R;
import com.obvadex.coupon.bean.CouponCenterBean;
import com.obvadex.coupon.viewmodel.CouponViewModel;
import com.obvadex.coupon.widget.FoldIconView;
import com.obvadex.coupon.widget.TaskLinearLayout;

public abstract class CouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIntegral;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconGift;

  @NonNull
  public final TaskLinearLayout llTask;

  @NonNull
  public final ProgressBar proCoupon;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final FoldIconView rlAppLogo;

  @NonNull
  public final RelativeLayout rlWithdraw;

  @NonNull
  public final TextView tvCurrentCanWithdraw;

  @NonNull
  public final TextView tvGetGiftCoupon;

  @NonNull
  public final TextView tvGetGiftCouponTitle;

  @NonNull
  public final TextView tvGetWithdrawCoupon;

  @NonNull
  public final TextView tvGiftCouponNum;

  @NonNull
  public final TextView tvGoTaste;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvNeedExpendCoupon;

  @NonNull
  public final TextView tvTasteCompleteTitle;

  @NonNull
  public final TextView tvTasteCouponNum;

  @NonNull
  public final TextView tvTasteTitle;

  @NonNull
  public final TextView tvWithdrawCouponProgress;

  /**
   * Holds the view model that setVm stores, and executeBindings reads it to build the two click
   * listeners; null means no listeners are attached.
   */
  @Bindable
  protected CouponViewModel mVm;

  /**
   * Holds the bean that setCouponBean stores, which is the source of the money, progress and
   * ticket values shown in the views.
   */
  @Bindable
  protected CouponCenterBean mCouponBean;

  /**
   * The _localFieldCount value tells the base class how many observable slots to track for change
   * notifications; each view argument is stored in the field of the same name, in the order given.
   */
  protected CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIntegral, ImageView ivBack, ImageView ivIconGift, TaskLinearLayout llTask,
      ProgressBar proCoupon, RecyclerView recycle, FoldIconView rlAppLogo, RelativeLayout rlWithdraw,
      TextView tvCurrentCanWithdraw, TextView tvGetGiftCoupon, TextView tvGetGiftCouponTitle,
      TextView tvGetWithdrawCoupon, TextView tvGiftCouponNum, TextView tvGoTaste, TextView tvHint1,
      TextView tvNeedExpendCoupon, TextView tvTasteCompleteTitle, TextView tvTasteCouponNum,
      TextView tvTasteTitle, TextView tvWithdrawCouponProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIntegral = clIntegral;
    this.ivBack = ivBack;
    this.ivIconGift = ivIconGift;
    this.llTask = llTask;
    this.proCoupon = proCoupon;
    this.recycle = recycle;
    this.rlAppLogo = rlAppLogo;
    this.rlWithdraw = rlWithdraw;
    this.tvCurrentCanWithdraw = tvCurrentCanWithdraw;
    this.tvGetGiftCoupon = tvGetGiftCoupon;
    this.tvGetGiftCouponTitle = tvGetGiftCouponTitle;
    this.tvGetWithdrawCoupon = tvGetWithdrawCoupon;
    this.tvGiftCouponNum = tvGiftCouponNum;
    this.tvGoTaste = tvGoTaste;
    this.tvHint1 = tvHint1;
    this.tvNeedExpendCoupon = tvNeedExpendCoupon;
    this.tvTasteCompleteTitle = tvTasteCompleteTitle;
    this.tvTasteCouponNum = tvTasteCouponNum;
    this.tvTasteTitle = tvTasteTitle;
    this.tvWithdrawCouponProgress = tvWithdrawCouponProgress;
  }

  /**
   * The implementation stores the value into mVm and schedules a rebind, so getVm reflects the
   * change right away while the views update later.
   */
  public abstract void setVm(@Nullable CouponViewModel vm);

  @Nullable
  public CouponViewModel getVm() {
    return mVm;
  }

  public abstract void setCouponBean(@Nullable CouponCenterBean couponBean);

  @Nullable
  public CouponCenterBean getCouponBean() {
    return mCouponBean;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates coupon_fragment under root, adding it to root only when attachToRoot is true, and
    // returns the binding attached to the inflated view.
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from coupon_fragment; the layout id passed below lets the base
   * class check the view and pick the matching binding.
   */
  public static CouponFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponFragmentBinding)bind(component, view, R.layout.coupon_fragment);
  }
}
