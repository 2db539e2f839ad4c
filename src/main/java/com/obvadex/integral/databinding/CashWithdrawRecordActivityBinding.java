package com.obvadex.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.integral.R;

/**
 * Data-binding holder for R.layout.cash_withdraw_record_activity: the title bar and the list of
 * tiered withdraws made.
 */
public abstract class CashWithdrawRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final BaseTitleBar titleBar;

  protected CashWithdrawRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CashWithdrawRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashWithdrawRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashWithdrawRecordActivityBinding>inflateInternal(inflater, R.layout.cash_withdraw_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CashWithdrawRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashWithdrawRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashWithdrawRecordActivityBinding>inflateInternal(inflater, R.layout.cash_withdraw_record_activity, null, false, component);
  }

  public static CashWithdrawRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashWithdrawRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CashWithdrawRecordActivityBinding)bind(component, view, R.layout.cash_withdraw_record_activity);
  }
}
