/*
 * Provides typed fields for seven views of the game_dialog_pass_success layout, two ImageViews,
 * four TextViews and the FrameLayout flDoubleGet, and static factories to produce them. A call to
 * inflate or bind without a component picks up DataBindingUtil.getDefaultComponent() and goes
 * through a deprecated overload that gives ViewDataBinding the layout id
 * R.layout.game_dialog_pass_success. Code using the binding then writes text or images through
 * these fields.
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

public abstract class GameDialogPassSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDoubleGet;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivSuccessBg;

  @NonNull
  public final TextView tvBlindHint;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNext;

  protected GameDialogPassSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDoubleGet, ImageView ivCoupon, ImageView ivSuccessBg,
      TextView tvBlindHint, TextView tvCurrentLevel, TextView tvGold, TextView tvNext) {
    // Calling the superclass first is required by the language; each of the seven view arguments
    // is then kept as the corresponding final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDoubleGet = flDoubleGet;
    this.ivCoupon = ivCoupon;
    this.ivSuccessBg = ivSuccessBg;
    this.tvBlindHint = tvBlindHint;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvGold = tvGold;
    this.tvNext = tvNext;
  }

  @NonNull
  public static GameDialogPassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A caller such as a dialog can pass its container here with attachToRoot false so the layout
    // params are created from that parent without adding the view twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogPassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameDialogPassSuccessBinding>inflateInternal(inflater, R.layout.game_dialog_pass_success, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogPassSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogPassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout params stay unresolved until the view is placed
    // somewhere.
    return ViewDataBinding.<GameDialogPassSuccessBinding>inflateInternal(inflater, R.layout.game_dialog_pass_success, null, false, component);
  }

  public static GameDialogPassSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameDialogPassSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // bind only fits a view whose layout is game_dialog_pass_success; otherwise the cast does not
    // hold.
    return (GameDialogPassSuccessBinding)bind(component, view, R.layout.game_dialog_pass_success);
  }
}
