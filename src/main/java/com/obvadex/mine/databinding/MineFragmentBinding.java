/*
 * Gives typed access to the views of the R.layout.mine_fragment layout and holds three bindable
 * variables for it: a UserInfoBean user, a MineViewModel listener and a QueryBean query. Callers
 * obtain an instance through inflate or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. Because the class is
 * abstract, setUser, setListener and setQuery are implemented by the concrete subclass those calls
 * return, while getUser, getListener and getQuery here read the protected mUser, mListener and
 * mQuery fields.
 */
package com.obvadex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.CircleImageView;
import com.obvadex.mine.R;

public abstract class MineFragmentBinding extends ViewDataBinding {

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding and stores
   * the thirty-four views in final fields, so the references never change after construction. The
   * subclass must pass the views in exactly this order, because many parameters share a type
   * (TextView, ImageView, RelativeLayout) and two swapped arguments would still compile.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptInfoHint, TextView btnCopy, Button btnYaoqingcode, RelativeLayout goldMineView,
      ImageView ivCenterEmail, ImageView ivCenterMyService, ImageView ivCenterMyServiceLogo,
      ImageView ivCenterRunRecord, ImageView ivCenterSetting, ImageView ivRightcenterRunRecord,
      CircleImageView ivUserLogo, ImageView ivYaoqingFriendsArrow, ImageView ivYaoqingLogo,
      LinearLayout llGlodCount, RelativeLayout myAdContainer, RelativeLayout rlCenterInfo,
      RelativeLayout rlCenterMyService, RelativeLayout rlGlodCount,
      RelativeLayout rlGlodCountMoney, RelativeLayout rlGlodCountMoneyA,
      RelativeLayout rlRunRecord, RelativeLayout rlUserContent, RelativeLayout rlYaoqingFrends,
      TextView tvApplyMoney, TextView tvCash, TextView tvCenterMyService, TextView tvGlodCount,
      TextView tvGlodCountMoney, TextView tvGlodText, TextView tvGlodTextMoney,
      TextView tvRunRecord, TextView tvUserinfoName, TextView tvUserinfoYaoqingCode,
      TextView tvYaoqingFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptInfoHint = acceptInfoHint;
    this.btnCopy = btnCopy;
    this.btnYaoqingcode = btnYaoqingcode;
    this.goldMineView = goldMineView;
    this.ivCenterEmail = ivCenterEmail;
    this.ivCenterMyService = ivCenterMyService;
    this.ivCenterMyServiceLogo = ivCenterMyServiceLogo;
    this.ivCenterRunRecord = ivCenterRunRecord;
    this.ivCenterSetting = ivCenterSetting;
    this.ivRightcenterRunRecord = ivRightcenterRunRecord;
    this.ivUserLogo = ivUserLogo;
    this.ivYaoqingFriendsArrow = ivYaoqingFriendsArrow;
    this.ivYaoqingLogo = ivYaoqingLogo;
    this.llGlodCount = llGlodCount;
    this.myAdContainer = myAdContainer;
    this.rlCenterInfo = rlCenterInfo;
    this.rlCenterMyService = rlCenterMyService;
    this.rlGlodCount = rlGlodCount;
    this.rlGlodCountMoney = rlGlodCountMoney;
    this.rlGlodCountMoneyA = rlGlodCountMoneyA;
    this.rlRunRecord = rlRunRecord;
    this.rlUserContent = rlUserContent;
    this.rlYaoqingFrends = rlYaoqingFrends;
    this.tvApplyMoney = tvApplyMoney;
    this.tvCash = tvCash;
    this.tvCenterMyService = tvCenterMyService;
    this.tvGlodCount = tvGlodCount;
    this.tvGlodCountMoney = tvGlodCountMoney;
    this.tvGlodText = tvGlodText;
    this.tvGlodTextMoney = tvGlodTextMoney;
    this.tvRunRecord = tvRunRecord;
    this.tvUserinfoName = tvUserinfoName;
    this.tvUserinfoYaoqingCode = tvUserinfoYaoqingCode;
    this.tvYaoqingFriends = tvYaoqingFriends;
  }

  /**
   * Abstract: the concrete subclass decides how the user value is stored and reflected in the
   * views; like the other two setters it accepts null.
   */
  public abstract void setUser(@Nullable com.obvadex.common.contract.UserInfoBean user);

  /**
   * The listener is typed as MineViewModel rather than an interface, so only that class or a
   * subclass of it can be supplied.
   */
  public abstract void setListener(@Nullable com.obvadex.mine.viewModel.MineViewModel listener);

  public abstract void setQuery(@Nullable com.obvadex.mine.bean.QueryBean query);

  @NonNull
  public final TextView acceptInfoHint;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final Button btnYaoqingcode;

  @NonNull
  public final RelativeLayout goldMineView;

  @NonNull
  public final ImageView ivCenterEmail;

  @NonNull
  public final ImageView ivCenterMyService;

  @NonNull
  public final ImageView ivCenterMyServiceLogo;

  @NonNull
  public final ImageView ivCenterRunRecord;

  @NonNull
  public final ImageView ivCenterSetting;

  @NonNull
  public final ImageView ivRightcenterRunRecord;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final ImageView ivYaoqingFriendsArrow;

  @NonNull
  public final ImageView ivYaoqingLogo;

  @NonNull
  public final LinearLayout llGlodCount;

  @NonNull
  public final RelativeLayout myAdContainer;

  @NonNull
  public final RelativeLayout rlCenterInfo;

  @NonNull
  public final RelativeLayout rlCenterMyService;

  @NonNull
  public final RelativeLayout rlGlodCount;

  @NonNull
  public final RelativeLayout rlGlodCountMoney;

  @NonNull
  public final RelativeLayout rlGlodCountMoneyA;

  @NonNull
  public final RelativeLayout rlRunRecord;

  @NonNull
  public final RelativeLayout rlUserContent;

  @NonNull
  public final RelativeLayout rlYaoqingFrends;

  @NonNull
  public final TextView tvApplyMoney;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCenterMyService;

  @NonNull
  public final TextView tvGlodCount;

  @NonNull
  public final TextView tvGlodCountMoney;

  @NonNull
  public final TextView tvGlodText;

  @NonNull
  public final TextView tvGlodTextMoney;

  @NonNull
  public final TextView tvRunRecord;

  @NonNull
  public final TextView tvUserinfoName;

  @NonNull
  public final TextView tvUserinfoYaoqingCode;

  @NonNull
  public final TextView tvYaoqingFriends;

  @Bindable
  protected com.obvadex.common.contract.UserInfoBean mUser;

  @Bindable
  protected com.obvadex.mine.viewModel.MineViewModel mListener;

  @Bindable
  protected com.obvadex.mine.bean.QueryBean mQuery;

  /**
   * Adds the inflated view to root only when attachToRoot is true and root is non-null; otherwise
   * root only provides layout parameters.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_fragment, root, attachToRoot, component)
   *     instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the binding's root
   * view into a container itself.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_fragment, null, false, component)
   *     instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, the same values the one-argument overload
    // implies.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating; the cast in the deprecated overload assumes the
   * view was inflated from mine_fragment.
   */
  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }

  /**
   * Returns mUser as last assigned by the subclass, or null if no assignment has happened yet;
   * getListener and getQuery behave the same for their fields.
   */
  @Nullable
  public com.obvadex.common.contract.UserInfoBean getUser() {
    return mUser;
  }

  @Nullable
  public com.obvadex.mine.viewModel.MineViewModel getListener() {
    return mListener;
  }

  @Nullable
  public com.obvadex.mine.bean.QueryBean getQuery() {
    return mQuery;
  }
}
