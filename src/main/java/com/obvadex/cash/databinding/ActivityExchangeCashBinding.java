/*
 * Declares the typed handle for the activity_exchange_cash layout. It keeps final references to
 * twelve views and four bindable values: the balance bean, the progress integer, the progress text
 * and the cash view visibility flag. Their setters are abstract, so a concrete subclass decides
 * how changes reach the views. The static inflate and bind methods are the entry points. The short
 * overloads pass the default binding component to the deprecated overloads, which inflate or bind
 * against the same layout resource. The getters only return the last value the setters stored.
 */
package com.obvadex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.cash.R;
import com.obvadex.cash.bean.BalanceCashBean;
import com.obvadex.cash.view.WithdrawView;
import com.obvadex.common.views.ArcView;
import com.obvadex.common.views.StrokeTextView;

/**
 * Each view field is set once in the constructor and never reassigned, so callers can hold it for
 * the binding's lifetime.
 */
public abstract class ActivityExchangeCashBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WithdrawView llWithdraw;

  @NonNull
  public final NestedScrollView netScrollView;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashWithdrawTitle;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGradeHint;

  @NonNull
  public final StrokeTextView tvImmWithdraw;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final ArcView viewBg;

  /**
   * Bindable fields stay null until their setters run, and the getters return them unchanged.
   */
  @Bindable
  protected BalanceCashBean mBalanceBean;

  /**
   * The progress is kept as a boxed Integer, so it can be null before any value is set.
   */
  @Bindable
  protected Integer mProgressStr;

  @Bindable
  protected String mProgressText;

  @Bindable
  protected Boolean mIsShowCashView;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. It goes straight to
   * ViewDataBinding along with the root and the component.
   */
  protected ActivityExchangeCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgressBar, ImageView ivBack, WithdrawView llWithdraw,
      NestedScrollView netScrollView, TextView tvCash, TextView tvCashWithdrawTitle, TextView tvGold,
      TextView tvGradeHint, StrokeTextView tvImmWithdraw, TextView tvProgressTitle,
      TextView tvWithdrawRecord, ArcView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.ivBack = ivBack;
    this.llWithdraw = llWithdraw;
    this.netScrollView = netScrollView;
    this.tvCash = tvCash;
    this.tvCashWithdrawTitle = tvCashWithdrawTitle;
    this.tvGold = tvGold;
    this.tvGradeHint = tvGradeHint;
    this.tvImmWithdraw = tvImmWithdraw;
    this.tvProgressTitle = tvProgressTitle;
    this.tvWithdrawRecord = tvWithdrawRecord;
    this.viewBg = viewBg;
  }

  /**
   * Abstract: storing the value and scheduling the view refresh are left to the subclass.
   */
  public abstract void setBalanceBean(@Nullable BalanceCashBean balanceBean);

  @Nullable
  public BalanceCashBean getBalanceBean() {
    return mBalanceBean;
  }

  public abstract void setProgressStr(@Nullable Integer progressStr);

  @Nullable
  public Integer getProgressStr() {
    return mProgressStr;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  public abstract void setIsShowCashView(@Nullable Boolean isShowCashView);

  @Nullable
  public Boolean getIsShowCashView() {
    return mIsShowCashView;
  }

  /**
   * When root is non-null, attachToRoot set to true adds the inflated tree to that parent, as
   * LayoutInflater does.
   */
  @NonNull
  public static ActivityExchangeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityExchangeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_exchange_cash and returns the binding typed to this class. The
    // component may be null.
    return ViewDataBinding.<ActivityExchangeCashBinding>inflateInternal(inflater, R.layout.activity_exchange_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeCashBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityExchangeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must add it.
    return ViewDataBinding.<ActivityExchangeCashBinding>inflateInternal(inflater, R.layout.activity_exchange_cash, null, false, component);
  }

  public static ActivityExchangeCashBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, for example one set by setContentView, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated
   */
  @Deprecated
  public static ActivityExchangeCashBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against the activity_exchange_cash layout id and casts it
    // to this type.
    return (ActivityExchangeCashBinding)bind(component, view, R.layout.activity_exchange_cash);
  }
}
