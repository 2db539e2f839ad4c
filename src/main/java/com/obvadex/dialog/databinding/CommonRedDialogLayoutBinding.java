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
 * Binding for R.layout.common_red_dialog_layout: the red packet, its close button and the banner container.
 */
public abstract class CommonRedDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomRedLayout;

  @NonNull
  public final ImageView iconCloseImage;

  @NonNull
  public final ImageView iconRedBg;

  protected CommonRedDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomRedLayout, ImageView iconCloseImage, ImageView iconRedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRedLayout = bottomRedLayout;
    this.iconCloseImage = iconCloseImage;
    this.iconRedBg = iconRedBg;
  }

  @NonNull
  public static CommonRedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRedDialogLayoutBinding>inflateInternal(inflater, R.layout.common_red_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRedDialogLayoutBinding>inflateInternal(inflater, R.layout.common_red_dialog_layout, null, false, component);
  }

  public static CommonRedDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRedDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonRedDialogLayoutBinding)bind(component, view, R.layout.common_red_dialog_layout);
  }
}
