/*
 * Declares the typed handle for the activity_quick_cash layout. It holds eleven view references
 * fixed at construction and two bindable values, a QuickCashViewModel and a total string. Their
 * setters are abstract, so a concrete subclass decides how the values reach the views. The inflate
 * and bind methods work the same way: the short overloads pass the default component on to
 * deprecated overloads that inflate or bind this one layout resource.
 */
package com.obvadex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.cash.R;
import com.obvadex.cash.viewmodel.QuickCashViewModel;

/**
 * Callers reach the layout's views through these public final fields.
 */
public abstract class ActivityQuickCashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView cashVideoNumImg;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatImageView video;

  @NonNull
  public final AppCompatTextView videoHintTv;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final AppCompatTextView videoNumb;

  /**
   * Stays null until setViewModel runs; getViewModel returns whatever was stored last.
   */
  @Bindable
  protected QuickCashViewModel mViewModel;

  /**
   * The total is kept as a String, so any number formatting must happen before it is set.
   */
  @Bindable
  protected String mTotal;

  /**
   * Each view is stored once, and _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityQuickCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatImageView bg, AppCompatImageView cashVideoNumImg,
      ConstraintLayout contentLayout, RecyclerView recycleView, AppCompatTextView title,
      RelativeLayout titleLayout, AppCompatImageView video, AppCompatTextView videoHintTv,
      LinearLayout videoLayout, AppCompatTextView videoNumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bg = bg;
    this.cashVideoNumImg = cashVideoNumImg;
    this.contentLayout = contentLayout;
    this.recycleView = recycleView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.video = video;
    this.videoHintTv = videoHintTv;
    this.videoLayout = videoLayout;
    this.videoNumb = videoNumb;
  }

  /**
   * Abstract: storing the view model and scheduling the refresh belong to the subclass.
   */
  public abstract void setViewModel(@Nullable QuickCashViewModel viewModel);

  @Nullable
  public QuickCashViewModel getViewModel() {
    // Returns the stored reference directly, with no copy.
    return mViewModel;
  }

  public abstract void setTotal(@Nullable String total);

  @Nullable
  public String getTotal() {
    return mTotal;
  }

  @NonNull
  public static ActivityQuickCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated
   */
  @Deprecated
  @NonNull
  public static ActivityQuickCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_quick_cash and returns the binding typed to this class.
    return ViewDataBinding.<ActivityQuickCashBinding>inflateInternal(inflater, R.layout.activity_quick_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated
   */
  @Deprecated
  @NonNull
  public static ActivityQuickCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached.
    return ViewDataBinding.<ActivityQuickCashBinding>inflateInternal(inflater, R.layout.activity_quick_cash, null, false, component);
  }

  public static ActivityQuickCashBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_quick_cash, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated
   */
  @Deprecated
  public static ActivityQuickCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the activity_quick_cash layout id, and the result is cast to this type.
    return (ActivityQuickCashBinding)bind(component, view, R.layout.activity_quick_cash);
  }
}
