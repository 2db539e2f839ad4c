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
 * Binding for sdk_dialog_select_horizontal_two: no views by id, no variables.
 */
public abstract class SdkDialogSelectHorizontalTwoBinding extends ViewDataBinding {
  protected SdkDialogSelectHorizontalTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SdkDialogSelectHorizontalTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SdkDialogSelectHorizontalTwoBinding>inflateInternal(inflater, R.layout.sdk_dialog_select_horizontal_two, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SdkDialogSelectHorizontalTwoBinding bind(@NonNull View view) {
    return (SdkDialogSelectHorizontalTwoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sdk_dialog_select_horizontal_two);
  }
}
