/*
 * Gives typed access to the views of the integral_dialog_marquee layout: a close ImageView and a
 * MarqueeDrawView. Callers either inflate the layout through one of the static inflate methods or
 * wrap an already inflated view with bind. Both routes end in ViewDataBinding, which builds the
 * concrete binding and hands the two views to the protected constructor.
 */
package com.obvadex.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.integral.R;
import com.obvadex.integral.widget.marqueedraw.MarqueeDrawView;

public abstract class IntegralDialogMarqueeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MarqueeDrawView marqueeDrawView;

  /**
   * Only subclasses can call this. The two views land in final NonNull fields, so they must not be
   * null. The first three arguments go to ViewDataBinding unchanged.
   */
  protected IntegralDialogMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, MarqueeDrawView marqueeDrawView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.marqueeDrawView = marqueeDrawView;
  }

  @NonNull
  public static IntegralDialogMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned detached. With true, the view is also added to root.
    return ViewDataBinding.<IntegralDialogMarqueeBinding>inflateInternal(inflater, R.layout.integral_dialog_marquee, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDialogMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntegralDialogMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntegralDialogMarqueeBinding>inflateInternal(inflater, R.layout.integral_dialog_marquee, null, false, component);
  }

  public static IntegralDialogMarqueeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDialogMarqueeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from integral_dialog_marquee.
    return (IntegralDialogMarqueeBinding)bind(component, view, R.layout.integral_dialog_marquee);
  }
}
