package com.obvadex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.login.R;

/**
 * Binding for the login_bind_phone_activity layout: no bound views and no variables.
 */
public abstract class LoginBindPhoneActivityBinding extends ViewDataBinding {
  protected LoginBindPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBindPhoneActivityBinding>inflateInternal(inflater, R.layout.login_bind_phone_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginBindPhoneActivityBinding>inflateInternal(inflater, R.layout.login_bind_phone_activity, null, false, component);
  }

  public static LoginBindPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBindPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginBindPhoneActivityBinding)bind(component, view, R.layout.login_bind_phone_activity);
  }
}
