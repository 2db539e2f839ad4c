/*
 * Binds four views of the game_dialog_pass_fail layout, two TextViews, an ImageView and the
 * FrameLayout flDoubleGet, to final fields, and supplies static factories that inflate that layout
 * or attach to a view inflated from it. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which reach
 * ViewDataBinding with R.layout.game_dialog_pass_fail.
 */
package com.obvadex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.R;

public abstract class GameDialogPassFailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDoubleGet;

  @NonNull
  public final ImageView ivSuccessBg;

  @NonNull
  public final TextView tvDoubleDesc;

  @NonNull
  public final TextView tvNext;

  protected GameDialogPassFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDoubleGet, ImageView ivSuccessBg, TextView tvDoubleDesc, TextView tvNext) {
    // The four view references are assigned only after ViewDataBinding has been given the
    // component, root view and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDoubleGet = flDoubleGet;
    this.ivSuccessBg = ivSuccessBg;
    this.tvDoubleDesc = tvDoubleDesc;
    this.tvNext = tvNext;
  }

  @NonNull
  public static GameDialogPassFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogPassFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent for layout params unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return ViewDataBinding.<GameDialogPassFailBinding>inflateInternal(inflater, R.layout.game_dialog_pass_fail, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogPassFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the overload reached inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogPassFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameDialogPassFailBinding>inflateInternal(inflater, R.layout.game_dialog_pass_fail, null, false, component);
  }

  public static GameDialogPassFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameDialogPassFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from game_dialog_pass_fail.
    return (GameDialogPassFailBinding)bind(component, view, R.layout.game_dialog_pass_fail);
  }
}
