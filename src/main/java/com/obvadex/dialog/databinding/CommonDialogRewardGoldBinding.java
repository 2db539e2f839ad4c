/*
 * Exposes the reward TextView of the common_dialog_reward_gold layout as a final field of an
 * abstract ViewDataBinding subtype. Static factories either inflate that layout or wrap a view
 * already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes the
 * layout id to ViewDataBinding.
 */
package com.obvadex.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.R;

public abstract class CommonDialogRewardGoldBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReward;

  /**
   * The constructor is protected, so instances come from inflate or bind; the TextView passed here
   * is the one callers later read through tvReward.
   */
  protected CommonDialogRewardGoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReward = tvReward;
  }

  @NonNull
  public static CommonDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogRewardGoldBinding>inflateInternal(inflater, R.layout.common_dialog_reward_gold, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogRewardGoldBinding>inflateInternal(inflater, R.layout.common_dialog_reward_gold, null, false, component);
  }

  /**
   * Use this when the layout is already inflated. The view must come from
   * common_dialog_reward_gold, because that layout id is what ViewDataBinding.bind receives.
   */
  public static CommonDialogRewardGoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogRewardGoldBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogRewardGoldBinding)bind(component, view, R.layout.common_dialog_reward_gold);
  }
}
