/*
 * Abstract data-binding base for the cash_quick_item_layout list item. It holds final references
 * to eight views, including a ProgressBar and its text label, plus a bindable CashItemBean that
 * the concrete subclass observes and renders. Every static inflate and bind factory resolves to
 * that one layout id. The simpler overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.obvadex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.cash.R;
import com.obvadex.cash.bean.CashItemBean;

public abstract class CashQuickItemLayoutBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItemBean, which also registers the bean for change events.
   * getItemBean returns this field, which is null before any bean is set.
   */
  @Bindable
  protected CashItemBean mItemBean;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView cashMineGoldBtn;

  @NonNull
  public final ImageView cashMineImage;

  @NonNull
  public final RelativeLayout cashMineLeftLayout;

  @NonNull
  public final TextView cashMineMoney;

  @NonNull
  public final TextView cashMineTitle;

  @NonNull
  public final ProgressBar circleProgressBar1;

  @NonNull
  public final TextView progressText;

  /**
   * Only stores the eight views, which the subclass picks from its mapped array. A swapped
   * argument would bind data to the wrong view.
   */
  protected CashQuickItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionLayout, TextView cashMineGoldBtn, ImageView cashMineImage,
      RelativeLayout cashMineLeftLayout, TextView cashMineMoney, TextView cashMineTitle,
      ProgressBar circleProgressBar1, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.cashMineGoldBtn = cashMineGoldBtn;
    this.cashMineImage = cashMineImage;
    this.cashMineLeftLayout = cashMineLeftLayout;
    this.cashMineMoney = cashMineMoney;
    this.cashMineTitle = cashMineTitle;
    this.circleProgressBar1 = circleProgressBar1;
    this.progressText = progressText;
  }

  /**
   * The implementation below also accepts null and then binds zero and null values into the views.
   */
  public abstract void setItemBean(@Nullable CashItemBean itemBean);

  @Nullable
  public CashItemBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static CashQuickItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashQuickItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because the binding mapper returns the matching implementation for this
    // layout id. With attachToRoot false, root only supplies layout parameters.
    return (CashQuickItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cash_quick_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CashQuickItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashQuickItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy itself.
    return (CashQuickItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cash_quick_item_layout, null, false, component);
  }

  public static CashQuickItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashQuickItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from cash_quick_item_layout rather than inflating a new one.
    return (CashQuickItemLayoutBinding)bind(component, view, R.layout.cash_quick_item_layout);
  }
}
