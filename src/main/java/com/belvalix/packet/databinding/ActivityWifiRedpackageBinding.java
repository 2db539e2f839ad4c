/*
 * A data-binding base class for the activity_wifi_redpackage layout. It holds final references to
 * the layout's named views and declares three bindable variables: isVoluntarily, redNumb and
 * viewModel. Their setters are abstract and are implemented by a subclass that records the change
 * and schedules a rebind. The static inflate and bind methods build an instance either from the
 * layout resource or from a view already inflated from it.
 */
package com.belvalix.packet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.BaseTitleBar;
import com.belvalix.packet.R;
import com.belvalix.packet.viewmodel.WifiRedPacketViewModel;

public abstract class ActivityWifiRedpackageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView wifiLeftNumTv;

  /**
   * The m-prefixed variables are written only by the subclass setters. Each getter returns null
   * until its setter has been called.
   */
  @Bindable
  protected Boolean mIsVoluntarily;

  @Bindable
  protected Integer mRedNumb;

  @Bindable
  protected WifiRedPacketViewModel mViewModel;

  @NonNull
  public final RecyclerView wifiRedPacketRecyclerView;

  @NonNull
  public final TextView wifiRightSelfTv;

  /**
   * The view arguments come from the subclass, which fills them in from an array of views found in
   * the inflated layout.
   */
  protected ActivityWifiRedpackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, BaseTitleBar titleBar, TextView wifiLeftNumTv,
      RecyclerView wifiRedPacketRecyclerView, TextView wifiRightSelfTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
    this.wifiLeftNumTv = wifiLeftNumTv;
    this.wifiRedPacketRecyclerView = wifiRedPacketRecyclerView;
    this.wifiRightSelfTv = wifiRightSelfTv;
  }

  public abstract void setIsVoluntarily(@Nullable Boolean isVoluntarily);

  @Nullable
  public Boolean getIsVoluntarily() {
    return mIsVoluntarily;
  }

  public abstract void setRedNumb(@Nullable Integer redNumb);

  @Nullable
  public Integer getRedNumb() {
    return mRedNumb;
  }

  public abstract void setViewModel(@Nullable WifiRedPacketViewModel viewModel);

  @Nullable
  public WifiRedPacketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWifiRedpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component. Whether the result is attached to root
    // depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiRedpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource, so the result is always bound to
    // activity_wifi_redpackage.
    return ViewDataBinding.<ActivityWifiRedpackageBinding>inflateInternal(inflater, R.layout.activity_wifi_redpackage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiRedpackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiRedpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater can't apply any layout parameters from a container to the root
    // view.
    return ViewDataBinding.<ActivityWifiRedpackageBinding>inflateInternal(inflater, R.layout.activity_wifi_redpackage, null, false, component);
  }

  public static ActivityWifiRedpackageBinding bind(@NonNull View view) {
    // This binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiRedpackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from activity_wifi_redpackage.
    return (ActivityWifiRedpackageBinding)bind(component, view, R.layout.activity_wifi_redpackage);
  }
}
