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
 * Binding for the login_mobile_activity layout: no bound views and no variables.
 */
public abstract class LoginMobileActivityBinding extends ViewDataBinding {
  protected LoginMobileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginMobileActivityBinding>inflateInternal(inflater, R.layout.login_mobile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginMobileActivityBinding>inflateInternal(inflater, R.layout.login_mobile_activity, null, false, component);
  }

  public static LoginMobileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginMobileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginMobileActivityBinding)bind(component, view, R.layout.login_mobile_activity);
  }
}
