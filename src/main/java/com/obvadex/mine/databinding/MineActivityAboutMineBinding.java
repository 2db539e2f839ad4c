/*
 * Gives typed access to the views of the about-screen layout R.layout.mine_activity_about_mine.
 * Access is created either by inflating that layout or by binding to a view already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id. The class is abstract, so each instance is a subclass that hands its views to the
 * protected constructor.
 */
package com.obvadex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.mine.R;

public abstract class MineActivityAboutMineBinding extends ViewDataBinding {

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then keeps
   * each view in a final field, so the references stay fixed for the life of the binding.
   */
  protected MineActivityAboutMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llBackDoor, BaseTitleBar titleBar, TextView tvPrivacy,
      TextView tvSlas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llBackDoor = llBackDoor;
    this.titleBar = titleBar;
    this.tvPrivacy = tvPrivacy;
    this.tvSlas = tvSlas;
  }

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBackDoor;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSlas;

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static MineActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_activity_about_mine, root, attachToRoot, component)
   *     instead.
   */
  @Deprecated
  @NonNull
  public static MineActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_about_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.mine_activity_about_mine, null, false, component)
   *     instead.
   */
  @Deprecated
  @NonNull
  public static MineActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_about_mine, null, false, component);
  }

  public static MineActivityAboutMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static MineActivityAboutMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout inflated from mine_activity_about_mine.
    return (MineActivityAboutMineBinding)bind(component, view, R.layout.mine_activity_about_mine);
  }
}
