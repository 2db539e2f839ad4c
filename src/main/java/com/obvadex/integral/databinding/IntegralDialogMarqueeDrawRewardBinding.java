/*
 * Holds the icon, description and reward views of the integral_dialog_marquee_draw_reward layout,
 * so a caller can fill them without looking views up. inflate creates the layout, optionally under
 * a parent, while bind wraps a view that already shows this layout. The overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil's default component, so
 * both paths meet in ViewDataBinding.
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

public abstract class IntegralDialogMarqueeDrawRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReward;

  /**
   * Fields take the parameters in order: icon, then description, then reward text. Swapping the
   * two TextView arguments would still compile but would fill the wrong view.
   */
  protected IntegralDialogMarqueeDrawRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvDesc, TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
  }

  @NonNull
  public static IntegralDialogMarqueeDrawRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogMarqueeDrawRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogMarqueeDrawRewardBinding>inflateInternal(inflater, R.layout.integral_dialog_marquee_draw_reward, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDialogMarqueeDrawRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogMarqueeDrawRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached and the caller
    // must place it in a dialog or parent itself.
    return ViewDataBinding.<IntegralDialogMarqueeDrawRewardBinding>inflateInternal(inflater, R.layout.integral_dialog_marquee_draw_reward, null, false, component);
  }

  public static IntegralDialogMarqueeDrawRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDialogMarqueeDrawRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IntegralDialogMarqueeDrawRewardBinding)bind(component, view, R.layout.integral_dialog_marquee_draw_reward);
  }
}
