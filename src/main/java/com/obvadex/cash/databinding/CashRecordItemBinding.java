/*
 * Abstract data-binding base for the cash_record_item layout. It holds three TextViews for a
 * record's money, time and title, plus a bindable CashRecordBean whose setter the concrete
 * subclass implements. Every static factory resolves to the cash_record_item layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take one.
 */
package com.obvadex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.cash.R;
import com.obvadex.cash.bean.CashRecordBean;

public abstract class CashRecordItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setRecordBean and returned unchanged by getRecordBean; it is null
   * until set.
   */
  @Bindable
  protected CashRecordBean mRecordBean;

  @NonNull
  public final TextView recordMoney;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordTitle;

  /**
   * Stores the three views in argument order. Callers must pass each view for its matching field,
   * or data lands in the wrong TextView.
   */
  protected CashRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recordMoney, TextView recordTime, TextView recordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordMoney = recordMoney;
    this.recordTime = recordTime;
    this.recordTitle = recordTitle;
  }

  /**
   * The implementing subclass stores the bean and schedules the view update.
   */
  public abstract void setRecordBean(@Nullable CashRecordBean recordBean);

  @Nullable
  public CashRecordBean getRecordBean() {
    return mRecordBean;
  }

  @NonNull
  public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root right away. The cast relies
    // on the mapper returning this layout's implementation.
    return (CashRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cash_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds the root view to a hierarchy itself.
    return (CashRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cash_record_item, null, false, component);
  }

  public static CashRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from cash_record_item.
    return (CashRecordItemBinding)bind(component, view, R.layout.cash_record_item);
  }
}
