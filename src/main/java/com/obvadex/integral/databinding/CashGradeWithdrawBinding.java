/*
 * Binds the cash_grade_withdraw screen: final fields expose its back and coupon images, a
 * RecyclerView and seven TextViews, and a @Bindable GradeWithdrawBean field carries the data shown
 * in it. Static inflate and bind factories create the binding from the cash_grade_withdraw layout
 * or from a view already inflated from it. The short overloads add DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding helpers keyed by the
 * layout id. Callers supply data through setWithdrawBean and read the current bean back with
 * getWithdrawBean.
 */
package com.obvadex.integral.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.integral.R;
import com.obvadex.integral.bean.GradeWithdrawBean;

public abstract class CashGradeWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvCurrentWithdrawCouponTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTotalStepTitle;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final TextView tvX;

  @Bindable
  protected GradeWithdrawBean mWithdrawBean;

  /**
   * All ten views are required and stored after the superclass constructor runs; _localFieldCount
   * is only forwarded.
   */
  protected CashGradeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCoupon, RecyclerView recycleView, TextView tvCouponNum,
      TextView tvCurrentWithdrawCouponTitle, TextView tvFeedback, TextView tvRule,
      TextView tvTotalStepTitle, TextView tvWithdrawRecord, TextView tvX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCoupon = ivCoupon;
    this.recycleView = recycleView;
    this.tvCouponNum = tvCouponNum;
    this.tvCurrentWithdrawCouponTitle = tvCurrentWithdrawCouponTitle;
    this.tvFeedback = tvFeedback;
    this.tvRule = tvRule;
    this.tvTotalStepTitle = tvTotalStepTitle;
    this.tvWithdrawRecord = tvWithdrawRecord;
    this.tvX = tvX;
  }

  /**
   * Because the class is abstract, every object the factories return is a concrete subclass, and
   * that subclass decides how the bean is stored and applied to the views.
   */
  public abstract void setWithdrawBean(@Nullable GradeWithdrawBean withdrawBean);

  /**
   * Only reads mWithdrawBean; it returns null while no bean has been assigned and does not refresh
   * any view.
   */
  @Nullable
  public GradeWithdrawBean getWithdrawBean() {
    return mWithdrawBean;
  }

  @NonNull
  public static CashGradeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashGradeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated view to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CashGradeWithdrawBinding>inflateInternal(inflater, R.layout.cash_grade_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static CashGradeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashGradeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a parentless view that the caller must attach, for example as an
    // activity's content view.
    return ViewDataBinding.<CashGradeWithdrawBinding>inflateInternal(inflater, R.layout.cash_grade_withdraw, null, false, component);
  }

  public static CashGradeWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashGradeWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass helper returns a generic ViewDataBinding for this view and layout id, so the
    // cast narrows it to this class.
    return (CashGradeWithdrawBinding)bind(component, view, R.layout.cash_grade_withdraw);
  }
}
