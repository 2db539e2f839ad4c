/*
 * Binds the main_activity_receive_awards layout, which holds a gold-reward screen with an unopened
 * panel, an opened panel and finish/close controls. Thirteen views are exposed as final fields.
 * Two bindable variables are also held: a ReceiveAwardsViewModel and a BonusBean. Their setters
 * are abstract, so the subclass decides whether setting a value triggers a redraw. The getters
 * return whatever was last stored. The inflate and bind overloads mirror each other: the short
 * forms add DataBindingUtil's default component and delegate to the long forms, which pass this
 * layout id to the base class.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;
import com.obvadex.main.bean.BonusBean;
import com.obvadex.main.viewmodel.ReceiveAwardsViewModel;

public abstract class MainActivityReceiveAwardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final FrameLayout frameUserOpen;

  @NonNull
  public final TextView goldLeftText;

  @NonNull
  public final TextView goldRightText;

  @NonNull
  public final ImageView ivNewUserGlodOpen;

  @NonNull
  public final TextView newsGoldText;

  @NonNull
  public final TextView openFinishView;

  @NonNull
  public final LinearLayout receiverAwardsBack;

  @NonNull
  public final RelativeLayout rlNewUserGlod;

  @NonNull
  public final RelativeLayout rlNewUserOpen;

  @NonNull
  public final ImageView shutDownFinishView;

  @NonNull
  public final TextView tvNewUserGlodText;

  @NonNull
  public final TextView tvNewUserGlodTextDesc;

  /**
   * Stored by the subclass's setViewModel. getViewModel returns it unchanged, and it is null until
   * it is set.
   */
  @Bindable
  protected ReceiveAwardsViewModel mViewModel;

  /**
   * Stored by setBonusBean. The subclass reads it when it writes text into the layout's bound
   * views.
   */
  @Bindable
  protected BonusBean mBonusBean;

  /**
   * The thirteen view arguments are assigned by position. A subclass that passes them in a
   * different order would leave fields pointing at the wrong views, and the casts there would
   * fail.
   */
  protected MainActivityReceiveAwardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameUser, FrameLayout frameUserOpen, TextView goldLeftText,
      TextView goldRightText, ImageView ivNewUserGlodOpen, TextView newsGoldText,
      TextView openFinishView, LinearLayout receiverAwardsBack, RelativeLayout rlNewUserGlod,
      RelativeLayout rlNewUserOpen, ImageView shutDownFinishView, TextView tvNewUserGlodText,
      TextView tvNewUserGlodTextDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameUser = frameUser;
    this.frameUserOpen = frameUserOpen;
    this.goldLeftText = goldLeftText;
    this.goldRightText = goldRightText;
    this.ivNewUserGlodOpen = ivNewUserGlodOpen;
    this.newsGoldText = newsGoldText;
    this.openFinishView = openFinishView;
    this.receiverAwardsBack = receiverAwardsBack;
    this.rlNewUserGlod = rlNewUserGlod;
    this.rlNewUserOpen = rlNewUserOpen;
    this.shutDownFinishView = shutDownFinishView;
    this.tvNewUserGlodText = tvNewUserGlodText;
    this.tvNewUserGlodTextDesc = tvNewUserGlodTextDesc;
  }

  /**
   * Implementations may or may not request a rebind. Callers should not assume that setting a view
   * model updates the screen.
   */
  public abstract void setViewModel(@Nullable ReceiveAwardsViewModel viewModel);

  @Nullable
  public ReceiveAwardsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted. The layout's expression must then fall back to a default value.
   */
  public abstract void setBonusBean(@Nullable BonusBean bonusBean);

  @Nullable
  public BonusBean getBonusBean() {
    return mBonusBean;
  }

  @NonNull
  public static MainActivityReceiveAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityReceiveAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity_receive_awards under root. When attachToRoot is true, the view is
    // also added to root.
    return ViewDataBinding.<MainActivityReceiveAwardsBinding>inflateInternal(inflater, R.layout.main_activity_receive_awards, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityReceiveAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityReceiveAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached with no parent layout params.
    return ViewDataBinding.<MainActivityReceiveAwardsBinding>inflateInternal(inflater, R.layout.main_activity_receive_awards, null, false, component);
  }

  public static MainActivityReceiveAwardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityReceiveAwardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only matches a view whose binding was built from main_activity_receive_awards.
    return (MainActivityReceiveAwardsBinding)bind(component, view, R.layout.main_activity_receive_awards);
  }
}
