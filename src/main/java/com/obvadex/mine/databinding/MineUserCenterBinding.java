/*
 * Declares the typed view handles and the single bindable UserInfoBean variable for the
 * mine_user_center layout, plus static factories that build an instance either by inflating that
 * layout or by attaching to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind, so the concrete subclass chosen there fills the view fields once, in the
 * constructor. Callers then pass data in through setUserInfoBean, which a subclass implements to
 * store the value in mUserInfoBean and schedule a rebind.
 */
package com.obvadex.mine.databinding;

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

import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.common.views.CircleImageView;
import com.obvadex.mine.R;

/**
 * The view fields are final and assigned only in the constructor, so each instance stays tied to
 * the one view tree it was built from.
 */
public abstract class MineUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUserinfoLogo;

  @NonNull
  public final View rlLineView;

  @NonNull
  public final RelativeLayout rlUserinfoLogo;

  @NonNull
  public final RelativeLayout rlUserinfoMobile;

  @NonNull
  public final RelativeLayout rlUserinfoName;

  @NonNull
  public final RelativeLayout rlUserinfoWachat;

  @NonNull
  public final RelativeLayout rlUserinfoYaoqingCode;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvUserinfoMobile;

  @NonNull
  public final TextView tvUserinfoName;

  @NonNull
  public final TextView tvUserinfoWachat;

  @NonNull
  public final TextView tvUserinfoYaoqingCode;

  /**
   * Holds the last value given to the setter; it is null until one is set and may be set back to
   * null. It is marked bindable so the setter's property-change notification refers to this
   * property.
   */
  @Bindable
  protected UserInfoBean mUserInfoBean;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observable slots the base class tracks, which the subclass passes as 2.
   */
  protected MineUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivUserinfoLogo, View rlLineView, RelativeLayout rlUserinfoLogo,
      RelativeLayout rlUserinfoMobile, RelativeLayout rlUserinfoName,
      RelativeLayout rlUserinfoWachat, RelativeLayout rlUserinfoYaoqingCode, BaseTitleBar titleBar,
      TextView tvCopy, TextView tvInvitationCode, TextView tvUserinfoMobile,
      TextView tvUserinfoName, TextView tvUserinfoWachat, TextView tvUserinfoYaoqingCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserinfoLogo = ivUserinfoLogo;
    this.rlLineView = rlLineView;
    this.rlUserinfoLogo = rlUserinfoLogo;
    this.rlUserinfoMobile = rlUserinfoMobile;
    this.rlUserinfoName = rlUserinfoName;
    this.rlUserinfoWachat = rlUserinfoWachat;
    this.rlUserinfoYaoqingCode = rlUserinfoYaoqingCode;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvInvitationCode = tvInvitationCode;
    this.tvUserinfoMobile = tvUserinfoMobile;
    this.tvUserinfoName = tvUserinfoName;
    this.tvUserinfoWachat = tvUserinfoWachat;
    this.tvUserinfoYaoqingCode = tvUserinfoYaoqingCode;
  }

  public abstract void setUserInfoBean(@Nullable UserInfoBean userInfoBean);

  @Nullable
  public UserInfoBean getUserInfoBean() {
    return mUserInfoBean;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * view is not yet added to it.
   */
  @NonNull
  public static MineUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MineUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineUserCenterBinding>inflateInternal(inflater, R.layout.mine_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static MineUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MineUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent-supplied layout
    // parameters; the caller must add it to a view tree.
    return ViewDataBinding.<MineUserCenterBinding>inflateInternal(inflater, R.layout.mine_user_center, null, false, component);
  }

  /**
   * The view must be the root of an inflated mine_user_center layout; the cast assumes the binding
   * found for it is of this type.
   */
  public static MineUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MineUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineUserCenterBinding)bind(component, view, R.layout.mine_user_center);
  }
}
