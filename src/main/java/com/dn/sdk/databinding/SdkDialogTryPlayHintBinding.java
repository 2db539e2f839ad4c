/*
 * Binds the sdk_dialog_try_play_hint layout, holding a content TextView and give-up and go-on
 * TextViews as final fields assigned in the constructor. It declares no bindable variables, only
 * these view references. The inflate overloads create a fresh view tree with its binding, and bind
 * wraps an existing one; the overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated variants.
 */
package com.dn.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dn.sdk.R;

/**
 * Suppresses the deprecation warnings raised because the non-deprecated overloads call the
 * deprecated component variants.
 */
@SuppressWarnings("deprecation")
public abstract class SdkDialogTryPlayHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvGoOn;

  protected SdkDialogTryPlayHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvGiveUp, TextView tvGoOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvGiveUp = tvGiveUp;
    this.tvGoOn = tvGoOn;
  }

  @NonNull
  public static SdkDialogTryPlayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SdkDialogTryPlayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // params, and it may be null.
    return ViewDataBinding.<SdkDialogTryPlayHintBinding>inflateInternal(inflater, R.layout.sdk_dialog_try_play_hint, root, attachToRoot, component);
  }

  @NonNull
  public static SdkDialogTryPlayHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SdkDialogTryPlayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SdkDialogTryPlayHintBinding>inflateInternal(inflater, R.layout.sdk_dialog_try_play_hint, null, false, component);
  }

  public static SdkDialogTryPlayHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkDialogTryPlayHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (SdkDialogTryPlayHintBinding)bind(component, view, R.layout.sdk_dialog_try_play_hint);
  }
}
