/*
 * Binds the sdk_cash_hint_dialog layout, keeping its title TextView and OK Button plus two
 * bindable strings for the title and button text. The static inflate overloads create the view
 * tree and its binding together, while bind wraps a view already inflated from this layout. The
 * shorter overloads supply DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding with this layout id. Pushing the texts into the views is left to a
 * concrete subclass through the abstract setters.
 */
package com.dn.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dn.sdk.R;

@SuppressWarnings("deprecation")
public abstract class SdkCashHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView mineCashTitle;

  @NonNull
  public final Button ok;

  @Bindable
  protected String mTitleName;

  @Bindable
  protected String mOkName;

  protected SdkCashHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mineCashTitle, Button ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineCashTitle = mineCashTitle;
    this.ok = ok;
  }

  public @Nullable String getTitleName() {
    return mTitleName;
  }

  public @Nullable String getOkName() {
    return mOkName;
  }

  /**
   * Abstract, so a subclass must store the value and push it into the bound views.
   */
  public abstract void setTitleName(@Nullable String titleName);

  public abstract void setOkName(@Nullable String okName);

  @NonNull
  public static SdkCashHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SdkCashHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SdkCashHintDialogBinding>inflateInternal(inflater, R.layout.sdk_cash_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SdkCashHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SdkCashHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, leaving the caller to add it to
    // a parent.
    return ViewDataBinding.<SdkCashHintDialogBinding>inflateInternal(inflater, R.layout.sdk_cash_hint_dialog, null, false, component);
  }

  public static SdkCashHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkCashHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SdkCashHintDialogBinding)bind(component, view, R.layout.sdk_cash_hint_dialog);
  }
}
