package com.obvadex.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.R;

/**
 * Binding for R.layout.common_red_shield_layout: the red packet, its close button and the banner container.
 */
public abstract class CommonRedShieldLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomRedLayout;

  @NonNull
  public final ImageView iconCloseImage;

  @NonNull
  public final ImageView iconRedBg;

  protected CommonRedShieldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomRedLayout, ImageView iconCloseImage, ImageView iconRedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRedLayout = bottomRedLayout;
    this.iconCloseImage = iconCloseImage;
    this.iconRedBg = iconRedBg;
  }

  @NonNull
  public static CommonRedShieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRedShieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRedShieldLayoutBinding>inflateInternal(inflater, R.layout.common_red_shield_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRedShieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRedShieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRedShieldLayoutBinding>inflateInternal(inflater, R.layout.common_red_shield_layout, null, false, component);
  }

  public static CommonRedShieldLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRedShieldLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonRedShieldLayoutBinding)bind(component, view, R.layout.common_red_shield_layout);
  }
}
