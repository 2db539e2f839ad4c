/*
 * Wraps the integral_dialog_reward_gold layout, exposing its logo image, title text and reward
 * text as final fields. Inflating and binding both go through ViewDataBinding with
 * R.layout.integral_dialog_reward_gold. The result is cast back to this type so callers can reach
 * the three views directly.
 */
package com.obvadex.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.integral.R;

public abstract class IntegralDialogRewardGoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvReward;

  /**
   * Parameter order fixes which view each field gets: logo, then title, then reward. Both
   * TextViews share a type, so a mix-up would not be caught at compile time.
   */
  protected IntegralDialogRewardGoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoView, TextView titleView, TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.titleView = titleView;
    this.tvReward = tvReward;
  }

  @NonNull
  public static IntegralDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. The parent's layout parameters apply to
    // the dialog root, and attachToRoot true also adds the view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogRewardGoldBinding>inflateInternal(inflater, R.layout.integral_dialog_reward_gold, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogRewardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogRewardGoldBinding>inflateInternal(inflater, R.layout.integral_dialog_reward_gold, null, false, component);
  }

  public static IntegralDialogRewardGoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDialogRewardGoldBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view whose layout is integral_dialog_reward_gold can yield this binding type; the
    // cast assumes that.
    return (IntegralDialogRewardGoldBinding)bind(component, view, R.layout.integral_dialog_reward_gold);
  }
}
