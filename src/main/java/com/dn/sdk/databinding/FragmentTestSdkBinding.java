package com.dn.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dn.sdk.R;

/**
 * Binding for fragment_test_sdk: no views by id, no variables.
 */
public abstract class FragmentTestSdkBinding extends ViewDataBinding {
  protected FragmentTestSdkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTestSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentTestSdkBinding>inflateInternal(inflater, R.layout.fragment_test_sdk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTestSdkBinding bind(@NonNull View view) {
    return (FragmentTestSdkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_test_sdk);
  }
}
