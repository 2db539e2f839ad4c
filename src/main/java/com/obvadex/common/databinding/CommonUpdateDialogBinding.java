/*
 * Declares the data-binding contract for the common_update_dialog layout. The final view fields
 * are filled once by the constructor from views the subclass has already located. The two bindable
 * variables, an update bean and a click proxy, are set through abstract setters; the generated
 * implementation turns each call into dirty bits and a rebind. The inflate overloads inflate the
 * layout and build the binding in one step, while bind wraps a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil's default component, and the
 * deprecated ones take it explicitly.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.R;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.updatedialog.UpdateActivityDialog;

public abstract class CommonUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateNo;

  @NonNull
  public final Button btnUpdateSure;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final RelativeLayout rlUpdateDialogInfo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateDialogTextA;

  @NonNull
  public final TextView tvUpdateDialogTitle;

  /**
   * Holds the last value given to setUpdataBean. The getter returns this field, not anything read
   * back from the views.
   */
  @Bindable
  protected ApplyUpdataBean mUpdataBean;

  /**
   * Holds the last proxy given to setClickProxy; the button listeners forward to it.
   */
  @Bindable
  protected UpdateActivityDialog.ClickProxy mClickProxy;

  protected CommonUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdateNo, Button btnUpdateSure, ProgressBar progressBarH,
      RelativeLayout rlUpdateDialogInfo, TextView tvProgress, TextView tvUpdateDialogTextA,
      TextView tvUpdateDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateNo = btnUpdateNo;
    this.btnUpdateSure = btnUpdateSure;
    this.progressBarH = progressBarH;
    this.rlUpdateDialogInfo = rlUpdateDialogInfo;
    this.tvProgress = tvProgress;
    this.tvUpdateDialogTextA = tvUpdateDialogTextA;
    this.tvUpdateDialogTitle = tvUpdateDialogTitle;
  }

  public abstract void setUpdataBean(@Nullable ApplyUpdataBean updataBean);

  @Nullable
  public ApplyUpdataBean getUpdataBean() {
    return mUpdataBean;
  }

  public abstract void setClickProxy(@Nullable UpdateActivityDialog.ClickProxy clickProxy);

  @Nullable
  public UpdateActivityDialog.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static CommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_update_dialog and attaches it to root only when attachToRoot is true;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<CommonUpdateDialogBinding>inflateInternal(inflater, R.layout.common_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached and the caller must place it.
    return ViewDataBinding.<CommonUpdateDialogBinding>inflateInternal(inflater, R.layout.common_update_dialog, null, false, component);
  }

  public static CommonUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id; the cast holds only for views inflated from
    // common_update_dialog.
    return (CommonUpdateDialogBinding)bind(component, view, R.layout.common_update_dialog);
  }
}
